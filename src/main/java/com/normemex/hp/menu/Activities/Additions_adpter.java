/*
 * Shows a list of Additions_Model items in a RecyclerView, each row with a name, a price and a
 * check icon, and toggles an item's check flag when it is tapped. The constructor reads lang and
 * clientId once from the "myPref" SharedPreferences and picks a typeface from them. Binding then
 * chooses icons and colours from the same client_id, and each holder sets its background from it.
 * A tap flips the model's check between 0 and 1 and reports the item and its new state to a static
 * get_add, on DetailsActivity when the context is that activity and on DetailsFragment otherwise.
 * It then rebinds the row.
 */
package com.normemex.hp.menu.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.normemex.hp.menu.R;

import java.util.ArrayList;
import java.util.Locale;

public class Additions_adpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so taps change check on the very model objects the caller passed in.
     */
    private ArrayList<Additions_Model> additions;
    private final Context mContext;
    GET_DATA fragment;
    ConnectionDetection connectionDetection;
    /**
     * Read once in the constructor. Later changes to the preferences do not reach an adapter that
     * already exists.
     */
    String client_id,lang;
    /**
     * This stays null when lang is neither "en" nor "ar". In that case setTypeface is called with
     * null.
     */
    Typeface typeface;
    public static final String FILE = "myPref";

    public Additions_adpter(Context mContext, ArrayList<Additions_Model> additions) {
        this.additions = additions;
        this.mContext = mContext;
        SharedPreferences pref = mContext.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        connectionDetection = new ConnectionDetection(mContext);
        lang = pref.getString("lang", "en");
        client_id = pref.getString("clientId", "");
        // The font depends on both the language and whether client_id equals MyConstants.LOBERA.
        // The en and ar branches differ only in which font resources they load.
        if (lang.equals("en")) {
            if (client_id.equals(MyConstants.LOBERA)) {
                typeface = ResourcesCompat.getFont(mContext, R.font.amaranth_regular);

            } else {
                typeface = ResourcesCompat.getFont(mContext, R.font.amaranth_bold);

            }

        }
        if (lang.equals("ar")) {
            if (client_id.equals(MyConstants.LOBERA)) {
                typeface = ResourcesCompat.getFont(mContext, R.font.stcregular);

            } else {
                typeface = ResourcesCompat.getFont(mContext, R.font.bein_black);

            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the item root's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.meal_addition_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        connectionDetection = new ConnectionDetection(mContext);
        Additions_Model model = additions.get(position);
        if (model.getAddition_name() != null) {
            ((MyViewHolder) holder).name.setText(model.getAddition_name());
            ((MyViewHolder) holder).name.setTypeface(typeface);

        }
        if (model.getAddition_price() != null)

        {
            // The price is parsed with parseFloat and printed with three decimals under
            // Locale.ENGLISH, so "1.5" becomes "1.500" in either language, followed by a
            // language-specific suffix. A non-numeric price throws NumberFormatException here.
            if (lang.equals("en")) {
                ((MyViewHolder) holder).price.setText(String.format(Locale.ENGLISH, "%.3f", (Float.parseFloat(model.getAddition_price()))) + "  BD ");
            } else {
                ((MyViewHolder) holder).price.setText(String.format(Locale.ENGLISH, "%.3f", (Float.parseFloat(model.getAddition_price()))) + "  د.ب ");
            }
            ((MyViewHolder) holder).price.setTypeface(typeface);
        }
        // check 0 means unselected and any other value counts as selected. Each listed client_id
        // has its own pair of icons, and every other client uses the unselected and selected
        // defaults.
        if (model.getCheck() == 0) {
            if (client_id.equals("9")) {
                ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.greycircle));
            } else if (client_id.equals("12")) {
                ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bluecircle));
            } else if (client_id.equals("18")) {
                ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.yellow_circle));
            } else if (client_id.equals("22")) {
                ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.beit_add));
            } else if (client_id.equals("33")) {
                ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dot));
            } else {
                ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unselected));
            }
        } else {
            if (client_id.equals("9")) {
                ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.checkk));
            } else if (client_id.equals("12")) {
                ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.success));
            } else if (client_id.equals("18")) {
                ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.checkkkk));

            } else if (client_id.equals("22")) {
                ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.beit_checkk));
            } else if (client_id.equals("33")) {
                ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dragonchecked));

            } else {
                ((MyViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected));
            }
        }
        // Colours are applied on every bind. Since client_id is fixed for the adapter, each row
        // gets the same treatment.
        if (client_id.equals("9")) {
            ((MyViewHolder) holder).name.setTextColor(mContext.getResources().getColor(R.color.white));
            ((MyViewHolder) holder).price.setTextColor(mContext.getResources().getColor(R.color.white));

        }
     // This runs after the icon has been chosen, so for MyConstants.LOBERA hiding the check and
     // the grey name colour override the choices made above.
     if (client_id.equals(MyConstants.LOBERA)) {
            ((MyViewHolder) holder).check.setVisibility(View.GONE);
            ((MyViewHolder) holder).name.setTextColor(Color.parseColor("#7b7b7b"));

        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return additions.size();
    }

    /**
     * MyViewHolder is an inner class so that it can read the adapter's client_id, additions and
     * mContext directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView price, name;

        ImageView check;
        RelativeLayout rel;


        public View view;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            name = this.view.findViewById(R.id.name);
            check = this.view.findViewById(R.id.check);
            price = this.view.findViewById(R.id.price);


            rel = view.findViewById(R.id.rel);
            // The background is set once per holder because client_id never changes. Clients not
            // listed keep the layout's own background.
            if (client_id.equals("12")) {
                rel.setBackgroundColor(Color.parseColor("#FFFBE7"));

            } else if (client_id.equals("18")) {
                rel.setBackgroundColor(Color.parseColor("#FFFDE7"));

            }
            else if (client_id.equals("22")) {
                rel.setBackgroundColor(Color.parseColor("#FFFFFF"));

            } else if (client_id.equals(MyConstants.LOBERA)) {
                rel.setBackgroundColor(0x00000000);

            }
            // The listener is attached once per holder and reads getLayoutPosition only at tap
            // time, so a recycled holder acts on the item it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is flipped before get_add is called, so the receiver sees the model
                    // already in its new state together with the matching 1 or 0.
                    if (additions.get(getLayoutPosition()).getCheck() == 0) {
                        additions.get(getLayoutPosition()).setCheck(1);
                        // Only a DetailsActivity context routes to that activity. Any other
                        // context, including an activity that hosts the fragment, goes to
                        // DetailsFragment.get_add.
                        if (mContext instanceof DetailsActivity) {
                            DetailsActivity.get_add(additions.get(getLayoutPosition()), 1);
                        }
                        else {
                            DetailsFragment.get_add(additions.get(getLayoutPosition()), 1);

                             }

                        // Rebinding the row makes onBindViewHolder redraw the icon for the new
                        // flag. Without this call the old icon stays until the row is rebound for
                        // another reason.
                        notifyItemChanged(getLayoutPosition());

                    } else {
                        additions.get(getLayoutPosition()).setCheck(0);
                        if (mContext instanceof DetailsActivity) {
                            DetailsActivity.get_add(additions.get(getLayoutPosition()), 0);
                        }else {
                            DetailsFragment.get_add(additions.get(getLayoutPosition()), 0);

                        }

                        notifyItemChanged(getLayoutPosition());
                    }

                }
            });


        }
    }
}
