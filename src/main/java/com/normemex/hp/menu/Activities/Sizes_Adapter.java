package com.normemex.hp.menu.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.normemex.hp.menu.R;

import java.util.ArrayList;

public class Sizes_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * The adapter keeps the caller's list without copying it, so check flags set by row clicks can
     * be seen by whoever owns the list.
     */
    private ArrayList<SubCategorySizes> sizes;
    /**
     * Stays null when the saved language is neither "en" nor "ar", because no branch below assigns
     * it then.
     */
    Typeface typeface;
    ConnectionDetection connectionDetection;
    /**
     * Both are read once in the constructor, so a language or client change saved later only takes
     * effect in a new adapter.
     */
    String lang , client_id;

    public static final String FILE = "myPref";

    public Sizes_Adapter(Context context, ArrayList<SubCategorySizes> sizes) {
        this.sizes = sizes;
        this.mContext = context;
        SharedPreferences settings;
        settings = mContext.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        connectionDetection = new ConnectionDetection(mContext);
        // With no saved values, the language is "en" and the client id is the empty string, which
        // matches none of the client-specific branches.
        lang = settings.getString("lang", "en");
        client_id = settings.getString("clientId" ,"");
        // For example, lang "en" with a client other than LOBERA gives amaranth_bold, while lang
        // "ar" with LOBERA gives stcregular.
        if (lang.equals("en")) {

            if (client_id.equals(MyConstants.LOBERA)){
                typeface = ResourcesCompat.getFont(context, R.font.amaranth_regular);
            }else {
                typeface = ResourcesCompat.getFont(context, R.font.amaranth_bold);
            }
        }
        if (lang.equals("ar")) {
            if (client_id.equals(MyConstants.LOBERA)){
                typeface = ResourcesCompat.getFont(context, R.font.stcregular);
            }else {
                typeface = ResourcesCompat.getFont(context, R.font.bein_black);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view ;
        // Client ids are compared as strings, and any id not listed here falls through to the
        // default size_item layout. Every layout must contain the size, price and add views that
        // MyViewHolder looks up.
        if (client_id.equals("10")) {
             view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.shi_size_layout, parent, false);
            return new Sizes_Adapter.MyViewHolder(view);
        }else if (client_id.equals("18")){
             view = LayoutInflater.from(parent.getContext())
                     .inflate(R.layout.size_item1, parent, false);
             return new Sizes_Adapter.MyViewHolder(view);
         }else if (client_id.equals(MyConstants.FIT)){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.size_item_fit, parent, false);
            return new Sizes_Adapter.MyViewHolder(view);
        }else if (client_id.equals(MyConstants.CORNER)){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.size_item_corner, parent, false);
            return new Sizes_Adapter.MyViewHolder(view);
        }else
            {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.size_item, parent, false);
            return new Sizes_Adapter.MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        connectionDetection = new ConnectionDetection(mContext);

        // The position must be below sizes.size(), which getItemCount reports.
        SubCategorySizes item = sizes.get(position);

        // Text and typeface are set only when both name and price are non-null; otherwise both
        // views are emptied, as holders are reused.
        if (item.getSub_category_size_name() != null && item.getSub_category_size_price() != null) {
            // Even when the name is non-null, an empty name hides the size view rather than
            // showing a blank label.
            if (item.getSub_category_size_name() != null
                    && item.getSub_category_size_name().length() > 0) {
                ((MyViewHolder) holder).size.setText(item.getSub_category_size_name());
                ((MyViewHolder) holder).size.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).size.setVisibility(View.GONE);
            }

            // The currency suffix is added to the raw price string. For example, price "1.500"
            // with lang "en" shows "1.500 BD ", and any other language gets the Arabic suffix.
            if (lang.equals("en")){
                ((Sizes_Adapter.MyViewHolder) holder).price.setText(item.getSub_category_size_price() + " BD ");
            }else {
                ((Sizes_Adapter.MyViewHolder) holder).price.setText(item.getSub_category_size_price() + " د.ب ");
            }
            ((Sizes_Adapter.MyViewHolder) holder).size.setTypeface(typeface);
            ((Sizes_Adapter.MyViewHolder) holder).price.setTypeface(typeface);

        } else {
            ((Sizes_Adapter.MyViewHolder) holder).size.setText("");
            ((Sizes_Adapter.MyViewHolder) holder).price.setText("");
        }
        // Only a check value of 0 counts as unselected, so any other value shows the client's
        // selected icon.
        if (item.getCheck() == 0) {
            if (client_id.equals("9")){
                ((Sizes_Adapter.MyViewHolder) holder).add.setImageDrawable(mContext.getResources().getDrawable(R.drawable.greyadd));
            }else if (client_id.equals("12")){
                ((Sizes_Adapter.MyViewHolder) holder).add.setImageDrawable(mContext.getResources().getDrawable(R.drawable.whiteadd));
            }else if (client_id.equals("18")){
                ((Sizes_Adapter.MyViewHolder) holder).add.setImageDrawable(mContext.getResources().getDrawable(R.drawable.addd));
            }else if (client_id.equals("22")){
                ((Sizes_Adapter.MyViewHolder) holder).add.setImageDrawable(mContext.getResources().getDrawable(R.drawable.beit_addd));
            }else if (client_id.equals("33")){
                ((Sizes_Adapter.MyViewHolder) holder).add.setImageDrawable(mContext.getResources().getDrawable(R.drawable.adddragon));
            }else {
                ((Sizes_Adapter.MyViewHolder) holder).add.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add));
            }
        }
        else  {
            if (client_id.equals("9")){
                ((Sizes_Adapter.MyViewHolder) holder).add.setImageDrawable(mContext.getResources().getDrawable(R.drawable.checkk));
            }else if (client_id.equals("12")){
                ((Sizes_Adapter.MyViewHolder) holder).add.setImageDrawable(mContext.getResources().getDrawable(R.drawable.success));
            }else if (client_id.equals("18")){
                ((Sizes_Adapter.MyViewHolder) holder).add.setImageDrawable(mContext.getResources().getDrawable(R.drawable.yellow_check));
            }else if (client_id.equals("22")){
                ((Sizes_Adapter.MyViewHolder) holder).add.setImageDrawable(mContext.getResources().getDrawable(R.drawable.beit_check));
            }else if (client_id.equals("33")){
                ((Sizes_Adapter.MyViewHolder) holder).add.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dragonchecked));
            }else {
                ((Sizes_Adapter.MyViewHolder) holder).add.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected));
            }
        }

        // Only client "9" forces white text, and every other client keeps the colours from its
        // layout.
        if (client_id.equals("9")){
            ((Sizes_Adapter.MyViewHolder) holder).size.setTextColor(mContext.getResources().getColor(R.color.white));
            ((Sizes_Adapter.MyViewHolder) holder).price.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        // For these clients and for client "33" below, the add icon is hidden, so the selection
        // state is not shown by an icon.
        if (client_id.equals(MyConstants.LOBERA)||client_id.equals(MyConstants.NIGHT)|| client_id.equals(MyConstants.FIT)){
            ((MyViewHolder) holder).add.setVisibility(View.GONE);
        }

        if (client_id.equals("33")){
            ((MyViewHolder) holder).add.setVisibility(View.GONE);
        }

    }

    /**
     * Each holder caches its size, price and add views once, so binding does not repeat the
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public View view;

        TextView size,price;
        ImageView add;

        public MyViewHolder(View view) {
            super(view);

            this.view = view;
            size = this.view.findViewById(R.id.size);
            price = this.view.findViewById(R.id.price);
            add = this.view.findViewById(R.id.add);

            // Tapping a size selects it alone; tapping the selected size clears the selection.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read from the live list at the clicked row's current layout
                    // position.
                    if (sizes.get(getLayoutPosition()).getCheck()==0){
                        // Every other checked entry is cleared and its row is redrawn first, so no
                        // more than one size shows as selected after this click.
                        for (int g = 0; g < sizes.size(); g++) {
                            if (sizes.get(g).getCheck() == 1) {
                                sizes.get(g).setCheck(0);
                                notifyItemChanged(g);

                            }
                        }
                        // The flag is set before the receiver is told and before the redraw, so
                        // both see the new selection.
                        sizes.get(getLayoutPosition()).setCheck(1);
                        // The context type chooses the receiver: an activity context goes to
                        // DetailsActivity, and anything else goes to DetailsFragment.
                        if (mContext instanceof DetailsActivity){
                            DetailsActivity.getSize(sizes.get(getLayoutPosition()));
                        }else{
                            DetailsFragment.getSize(sizes.get(getLayoutPosition()));
                        }

                        notifyItemChanged(getLayoutPosition());

                    }
                    else  if (sizes.get(getLayoutPosition()).getCheck()==1){
                        // Clicking the selected size again unselects it, which leaves no size
                        // selected.
                        sizes.get(getLayoutPosition()).setCheck(0);

                        // A new object with an empty price id is sent to the receiver to signal
                        // that no size is picked.
                        SubCategorySizes subCategorySizes = new SubCategorySizes();
                        subCategorySizes.setSub_category_size_price_id("");
                        if (mContext instanceof DetailsActivity){
                            DetailsActivity.getSize(subCategorySizes);
                        }else{
                            DetailsFragment.getSize(subCategorySizes);
                        }

                        notifyItemChanged(getLayoutPosition());
                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // This is the live size of the shared list, so the owner must notify the adapter when it
        // adds or removes entries.
        return sizes.size();
    }


}
