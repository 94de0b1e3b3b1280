/*
 * Shows a list of Remove_Response items as RecyclerView rows with a name and a check icon, and
 * toggles an item when its row is tapped. The constructor reads the language and client id once
 * from the "myPref" shared preferences. The language picks the font for the name, and the client
 * id picks the row background and the unchecked/checked icon pair. A tap flips the item's check
 * value between 0 and 1 and passes the item and its new value to DetailsActivity.get_without if
 * the context is a DetailsActivity, or to DetailsFragment.get_without otherwise. It then rebinds
 * the row so the icon follows the new value.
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

public class Without_adapters extends RecyclerView.Adapter< RecyclerView.ViewHolder> {

    private final Context mContext;
    public static final String FILE = "myPref";
    /**
     * The list passed in is stored as is, and taps call setCheck on its items, so the caller's
     * Remove_Response objects carry the toggled values.
     */
    private ArrayList<Remove_Response> removes;

    Typeface typeface;
    ConnectionDetection connectionDetection;
    /**
     * Both are read once in the constructor. When no clientId is stored, the default matches none
     * of the listed ids, so rows get the fallback icons and keep the layout background.
     */
    String lang,client_id;

    public Without_adapters(Context mContext, ArrayList<Remove_Response> removes) {
        this.removes = removes;
        this.mContext = mContext;

        SharedPreferences shared = mContext.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        connectionDetection = new ConnectionDetection(mContext);

        lang = shared.getString("lang", "en");
        client_id = shared.getString("clientId", "");

        // Only "en" and "ar" pick a font. Any other stored language leaves typeface null, and
        // onBindViewHolder passes that null to setTypeface.
        if (lang.equals("en")) {
            typeface = ResourcesCompat.getFont(mContext, R.font.amaranth_bold);
        }
        if (lang.equals("ar")) {

            typeface = ResourcesCompat.getFont(mContext, R.font.bein_black);
        }

    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.meal_addition_item, parent, false);
        return new  MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {


        connectionDetection=new ConnectionDetection(mContext);
        final Remove_Response n=removes.get(position);
        if(n.getRemove_name()!=null)
        {
            ((MyViewHolder)holder).name.setText(n.getRemove_name());
            ((MyViewHolder)holder).name.setTypeface(typeface);
        }

        // Only 0 counts as unchecked, and any other value shows the checked icon. For example,
        // client "12" shows bluecircle here and success once checked, while unlisted ids use
        // unselected and selected.
        if(n.getCheck()==0)
        {
            if (client_id.equals("9"))
            {
                ((MyViewHolder)holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.greycircle));
            }
            else if (client_id.equals("12"))
            {
                ((MyViewHolder)holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bluecircle));
            }
            else if (client_id.equals("18"))
            {
                ((MyViewHolder)holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.yellow_circle));
            }
            else if (client_id.equals("22"))
            {
                ((MyViewHolder)holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.beit_add));
            }
            else if (client_id.equals("33"))
            {
                ((MyViewHolder)holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dot));
            }
            else {
                ((MyViewHolder)holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unselected));
            }

        }
        else
        {
            if (client_id.equals("9"))
            {
                ((MyViewHolder)holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.checkk));
            }
            else if (client_id.equals("12"))
            {
                ((MyViewHolder)holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.success));
            }
            else if (client_id.equals("18"))
            {
                ((MyViewHolder)holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.checkkkk));
            }
            else if (client_id.equals("22"))
            {
                ((MyViewHolder)holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.beit_checkk));
            }
            else if (client_id.equals("33"))
            {
                ((MyViewHolder)holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dragonchecked));
            }
            else {
                ((MyViewHolder)holder).check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected));
            }


        }
        // Only client "9" overrides the text color; every other client keeps the color set by the
        // meal_addition_item layout.
        if (client_id.equals("9")) {
            ((MyViewHolder) holder).name.setTextColor(mContext.getResources().getColor(R.color.white));
        }

    }


    @Override
    public int getItemCount() {
        return removes.size();
    }
    /**
     * It is non-static so the holder and its listener can read the adapter's client_id and
     * removes. Holders are only created after the constructor has set client_id.
     */
    public class MyViewHolder extends  RecyclerView.ViewHolder {

        TextView name;
        public View view;
        ImageView check;
        RelativeLayout rel ;
        public MyViewHolder(View itemView) {
            super(itemView);
            view=itemView;
            name = view.findViewById(R.id.name);

            check = view.findViewById(R.id.check);
            rel = view.findViewById(R.id.rel);

            // The background is set once per holder, not on every bind, because client_id stays
            // fixed for the adapter's lifetime. Ids other than 12, 18, 22 and 33 keep the layout's
            // background.
            if (client_id.equals("12")) {
                rel.setBackgroundColor(Color.parseColor("#FFFBE7"));
            }
            else  if (client_id.equals("18")) {
                rel.setBackgroundColor(Color.parseColor("#FFFDE7"));
            }
            else  if (client_id.equals("22")||client_id.equals("33")) {
                rel.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, not captured at bind time, so the toggle
                    // reaches the item this row shows now, even after the holder has been
                    // recycled.
                    if(removes.get(getLayoutPosition()).getCheck()==0){
                        removes.get(getLayoutPosition()).setCheck(1);
                        if (mContext instanceof DetailsActivity) {
                            DetailsActivity.get_without(removes.get(getLayoutPosition()),1);
                        }
                        else{
                            DetailsFragment.get_without(removes.get(getLayoutPosition()),1);
                        }
                        // This makes onBindViewHolder run again for this row, which redraws the
                        // icon from the new check value. Without it the icon would not change
                        // until the row was rebound.
                        notifyItemChanged(getLayoutPosition());
                    }
                    else {
                        removes.get(getLayoutPosition()).setCheck(0);
                        if (mContext instanceof DetailsActivity) {
                            DetailsActivity.get_without(removes.get(getLayoutPosition()),0);
                        }
                        else{
                            DetailsFragment.get_without(removes.get(getLayoutPosition()),0);
                        }
                        notifyItemChanged(getLayoutPosition());
                    }

                }
            });
        }

    }
}
