/*
 * Feeds a ViewPager one DetailsFragment per SubCategory. Each item's data is passed not as
 * fragment arguments but by writing it to the "myPref" preferences when the page is created. Every
 * page writes the same keys, so the stored values always belong to the most recently created page,
 * which is not necessarily the one on screen.
 */
package com.normemex.hp.menu.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;

public class PagerAdapter extends FragmentStatePagerAdapter {
Context context;
    ArrayList<SubCategory> items;
    public static final String FILE = "myPref";
    public PagerAdapter(FragmentManager fm, ArrayList<SubCategory> items, Context context) {
        super(fm);
        this.items = items;
        this.context = context ;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment is created with no arguments; these preference keys are its only link to
        // items.get(position).
        Fragment detailsFragment = new DetailsFragment();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sub_category_id",items.get(position).getSub_category_id());
        editor.putString("parent_category_id",items.get(position).getParent_category_id());
        editor.putString("name",items.get(position).getSub_category_name());
        Log.d("sizeaaaaaaaaa",""+position +"  "+items.get(position).getSub_category_name());
        editor.putString("desc",items.get(position).getSub_category_desc());
        editor.putString("image",items.get(position).getSub_category_image());
        // Stored through String.valueOf, so the value becomes a string whatever its type.
        editor.putString("fav",String.valueOf(items.get(position).getSub_category_fav()));
        editor.putString("sub_name",items.get(position).getSub_category_name());
        editor.putInt("intttttttttt",position);
        // List fields are serialized to JSON with Gson and must be parsed back on read; a null
        // list is written as the text "null".
        editor.putString("sizes",new Gson().toJson(items.get(position).getSub_cat_sizes()));
        editor.putString("images",new Gson().toJson(items.get(position).getImages()));
        editor.putString("videos",new Gson().toJson(items.get(position).getVideos()));
        editor.putString("additions",new Gson().toJson(items.get(position).getAddition()));
        editor.putString("removes",new Gson().toJson(items.get(position).getRemoves()));
        // commit() writes synchronously, so the values are stored before the fragment is returned.
        editor.commit();
        return detailsFragment;
    }

    /**
     * Each page reads its item from the preferences that getItem writes, so its view is made at
     * once, before getItem runs for the next page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        finishUpdate(container);
        return page;
    }

    @Override
    public int getCount() {
        // The page count follows the list, so items must not be null.
        return items.size();
    }
}
