/*
 * Feeds the carousel one slide per drawable resource id in the list it receives, setting each id
 * directly on that slide's image view. A null or empty list gives a count of zero, and binding
 * then does nothing.
 */
package com.normemex.hp.menu.Activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.normemex.hp.menu.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class DragonSliderAdapter extends SliderViewAdapter<DragonSliderAdapter.MyViewHolder> {

    private Context context;
    private List<Integer> ads;

    public DragonSliderAdapter(Context context, List<Integer> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with no parent, so the layout_ attributes on ad_item's root view are not
        // applied here.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_item, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        if (ads != null && ads.size() > 0) {




        // The placeholder is made visible on every bind, and nothing in this adapter hides it
        // again.
        viewHolder.adItemPlaceholderImgView.setVisibility(View.VISIBLE);
            viewHolder.sliderImgView.setImageResource(ads.get(position));
    }
    }

    @Override
    public int getCount() {
        // Returns zero for a null list, matching the null guard in onBindViewHolder.
        return ads == null ? 0 : ads.size();
    }

    public class MyViewHolder extends SliderViewAdapter.ViewHolder {

        ImageView sliderImgView;
        ImageView adItemPlaceholderImgView;

        public MyViewHolder(View itemView) {
            super(itemView);
            sliderImgView = itemView.findViewById(R.id.imgview_slider_item);
            adItemPlaceholderImgView = itemView.findViewById(R.id.imgview_ad_item_placeholder);
        }
    }
}
