/*
 * Shows a list of SubCategory entries in a RecyclerView, choosing row layout, font, image
 * fallbacks and price display from the client id and language stored in the "myPref" shared
 * preferences. The constructor reads lang, client id and client image once and picks a typeface.
 * onCreateViewHolder picks a layout per client, MyViewHolder looks up the views that layout is
 * expected to hold, and onBindViewHolder fills name, description, image, sizes and, for some
 * clients, price and logo. A tap writes the chosen entry's fields into the same preferences with
 * commit() and then starts TypesActivity, SwipeActivity or DetailsActivity, which read most of
 * their data from those keys rather than from intent extras.
 */
package com.normemex.hp.menu.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.normemex.hp.menu.R;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

/**
 * Every layout, image and price choice in this class branches on client_id. Because client_id,
 * lang and client_image are read only in the constructor, changes to those preferences reach the
 * list only through a new adapter.
 */
public class SubCategoriesAdapter extends RecyclerView.Adapter<SubCategoriesAdapter.MyViewHolder> implements Serializable {
    Context context;
    /**
     * The empty list here is always replaced in the constructor by the caller's list, which is
     * stored as is, not copied. Changes the caller makes to that list change what getItemCount and
     * onBindViewHolder see.
     */
    ArrayList<SubCategory> subCategories = new ArrayList<>();
    String lang;
    /**
     * Assigned only when lang is "en" or "ar". For any other language it stays null, and every
     * setTypeface call in this class then passes null.
     */
    Typeface typeface;
    String client_id;
    String client_image;
    public static final String FILE = "myPref";
    /**
     * Read only when client_id equals MyConstants.LOBERA: 1 selects the sub_category6_2 layout,
     * and any other value selects sub_category6.
     */
    int from;

    public SubCategoriesAdapter(Context context, ArrayList<SubCategory> subCategories, int from) {
        this.context = context;
        this.subCategories = subCategories;
        this.from = from;
        // Falls back to "en" for lang and to empty strings for the client image and id. An id that
        // matches none of the listed values takes the default branch in every client check below.
        SharedPreferences preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        lang = preferences.getString("lang", "en");
        client_image = preferences.getString("client_image", "");
        client_id = preferences.getString("clientId" , "");

        // Each language gets a font, and the LOBERA client gets a different one in each. For
        // example, lang "ar" with any other client id picks bein_black.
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

    // The item layout depends on the client
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each branch inflates its layout without attaching it and returns at once. Ids not listed
        // here, including "9" and "56", which are handled elsewhere in this class, use
        // sub_category_layout. Whichever layout is picked must contain the views MyViewHolder
        // looks up and uses for every client.
        View v = null;
        if (client_id.equals("10")) {
            v = LayoutInflater.from(context).inflate(R.layout.sub_category, parent, false);
            return new MyViewHolder(v);
        }
        else if (client_id.equals("12")){
            v = LayoutInflater.from(context).inflate(R.layout.sub_category2, parent, false);
            return new MyViewHolder(v);

        }
        else if (client_id.equals(MyConstants.FIT)) {
            v = LayoutInflater.from(context).inflate(R.layout.sub_category8, parent, false);
            return new MyViewHolder(v);
        }
        else if (client_id.equals(MyConstants.CORNER)) {
            v = LayoutInflater.from(context).inflate(R.layout.sub_category9, parent, false);
            return new MyViewHolder(v);
        }
        else if (client_id.equals("18")) {
            v = LayoutInflater.from(context).inflate(R.layout.sub_category3, parent, false);
            return new MyViewHolder(v);
        }
        else if (client_id.equals("22")) {
            v = LayoutInflater.from(context).inflate(R.layout.sub_category4, parent, false);
            return new MyViewHolder(v);
        }
        else if (client_id.equals("33")) {
            v = LayoutInflater.from(context).inflate(R.layout.sub_category5, parent, false);
            return new MyViewHolder(v);
        }
        else if (client_id.equals(MyConstants.NIGHT)) {
            v = LayoutInflater.from(context).inflate(R.layout.sub_category7, parent, false);
            return new MyViewHolder(v);
        }
        else if (client_id.equals(MyConstants.LOBERA)) {

            // LOBERA is the only client with two layouts, selected by the from value passed to the
            // constructor.
            if (from ==1) {
                v = LayoutInflater.from(context).inflate(R.layout.sub_category6_2, parent, false);
                return new MyViewHolder(v);

            }else {
                v = LayoutInflater.from(context).inflate(R.layout.sub_category6, parent, false);
                return new MyViewHolder(v);
            }
        }

        else {
            v = LayoutInflater.from(context).inflate(R.layout.sub_category_layout, parent, false);
            return new MyViewHolder(v);
        }

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Every text and visibility is set again on each bind because holders are recycled.
        // Without the else branches, a row would keep the previous row's name or description
        // state.
        SubCategory category = subCategories.get(position);
        if (category.getSub_category_name() != null && category.getSub_category_name().length() > 0) {
            holder.category_name.setText(category.getSub_category_name().trim());

        } else {
            holder.category_name.setText("");
        }
        holder.category_name.setTypeface(typeface);

            if (category.getSub_category_desc() != null && category.getSub_category_desc().length() > 0) {
                holder.desc.setText(category.getSub_category_desc().trim());
                // VISIBLE is set again because a recycled holder may still be GONE from a row that
                // had no description.
                holder.desc.setVisibility(View.VISIBLE);

            } else {
                holder.desc.setVisibility(View.GONE);

            }

            holder.desc.setTypeface(typeface);

        // An entry with its own image loads it with a client-specific error drawable. An entry
        // without one loads the client image read in the constructor, using that same drawable as
        // placeholder and error image. Requests use the application context, so Glide ties them to
        // the application's lifecycle, not the activity's.
        if (category.getSub_category_image()!=null&&category.getSub_category_image().length()>0) {
            // Most branches round the corners with a 20-pixel radius. Ids "18", "22", "33" and the
            // LOBERA, FIT, CORNER and NIGHT constants also decode at a fixed 600 by 600 through
            // override.
            if (client_id.equals("9")) {
                Glide.with(context.getApplicationContext())
                        .load(category.getSub_category_image())
                        .apply(bitmapTransform(new RoundedCorners(20)))
                        .error(R.drawable.splash)
                        .into(holder.img);
            } else if (client_id.equals(MyConstants.LACASA)) {
                // For MyConstants.LACASA the image is center-cropped instead of rounded.
                Glide.with(context.getApplicationContext())
                        .load(category.getSub_category_image())
                        .apply(new RequestOptions().centerCrop().error(context.getResources().getDrawable(R.drawable.lacasa_logo)).centerCrop())
                        .error(R.drawable.lacasa_logo)
                        .into(holder.img);
            } else if (client_id.equals("10")) {
                Glide.with(context.getApplicationContext())
                        .load(category.getSub_category_image())
                        .apply(bitmapTransform(new RoundedCorners(20)))
                        .error(R.drawable.shilogo)
                        .into(holder.img);
            } else if (client_id.equals("12")) {
                Glide.with(context.getApplicationContext())
                        .load(category.getSub_category_image())
                        .apply(bitmapTransform(new RoundedCorners(20)))
                        .error(R.drawable.prince)
                        .into(holder.img);
            } else if (client_id.equals("18")) {
                Glide.with(context.getApplicationContext())
                        .load(category.getSub_category_image())
                        .apply(bitmapTransform(new RoundedCorners(20)))
                        .apply(new RequestOptions().override(600, 600))
                        .error(R.drawable.gunaydin)
                        .into(holder.img);
            } else if (client_id.equals("22")) {
                Glide.with(context.getApplicationContext())
                        .load(category.getSub_category_image())
                        .apply(bitmapTransform(new RoundedCorners(20)))
                        .apply(new RequestOptions().override(600, 600))
                        .error(R.drawable.beit_logo)
                        .into(holder.img);
            } else if (client_id.equals("33")) {
                Glide.with(context.getApplicationContext())
                        .load(category.getSub_category_image())
                        .apply(bitmapTransform(new RoundedCorners(20)))
                        .apply(new RequestOptions().override(600, 600))
                        .error(R.drawable.dragonlogo)
                        .into(holder.img);
            } else if (client_id.equals(MyConstants.LOBERA)) {
                Glide.with(context.getApplicationContext())
                        .load(category.getSub_category_image())
                        .apply(bitmapTransform(new RoundedCorners(20)))
                        .apply(new RequestOptions().override(600, 600))
                        .error(R.drawable.loberalogo)
                        .into(holder.img);
            } else if (client_id.equals(MyConstants.FIT)) {
                Glide.with(context.getApplicationContext())
                        .load(category.getSub_category_image())
                        .apply(bitmapTransform(new RoundedCorners(20)))
                        .apply(new RequestOptions().override(600, 600))
                        .error(R.drawable.fit_logo)
                        .into(holder.img);
            } else if (client_id.equals(MyConstants.CORNER)) {
                Glide.with(context.getApplicationContext())
                        .load(category.getSub_category_image())
                        .apply(bitmapTransform(new RoundedCorners(20)))
                        .apply(new RequestOptions().override(600, 600))
                        .error(R.drawable.corner_logo)
                        .into(holder.img);
            } else if (client_id.equals(MyConstants.NIGHT)) {
                Glide.with(context.getApplicationContext())
                        .load(category.getSub_category_image())
                        .apply(bitmapTransform(new RoundedCorners(20)))
                        .apply(new RequestOptions().override(600, 600))
                        .error(R.drawable.night_logo)
                        .into(holder.img);
            }else {
                // Any client id not matched above, such as "56", gets rounded corners and menuicon
                // as its error image.
                Glide.with(context.getApplicationContext())
                        .load(category.getSub_category_image())
                        .apply(bitmapTransform(new RoundedCorners(20)))
                        .error(R.drawable.menuicon)
                        .into(holder.img);

            }
        }
        else {
            // The same client order as above, but the source is the client image from preferences.
            // The placeholder shows while the load runs, and the error drawable replaces it if the
            // load fails.
            if (client_id.equals("9")) {
                Glide.with(context.getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.splash)
                        .error(R.drawable.splash)
                        .into(holder.img);
            } else if (client_id.equals(MyConstants.LACASA)) {
                Glide.with(context.getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.lacasa_logo)

                        .error(R.drawable.lacasa_logo)
                        .into(holder.img);
            } else if (client_id.equals("10")) {
                Glide.with(context.getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.shilogo)

                        .error(R.drawable.shilogo)
                        .into(holder.img);
            } else if (client_id.equals("12")) {
                Glide.with(context.getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.prince)
                        .error(R.drawable.prince)
                        .into(holder.img);
            } else if (client_id.equals("18")) {
                Glide.with(context.getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.gunaydin)
                        .error(R.drawable.gunaydin)
                        .into(holder.img);
            } else if (client_id.equals("22")) {
                Glide.with(context.getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.beit_logo)
                        .error(R.drawable.beit_logo)
                        .into(holder.img);
            } else if (client_id.equals("33")) {
                Glide.with(context.getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.dragonlogo)
                        .error(R.drawable.dragonlogo)
                        .into(holder.img);
            } else if (client_id.equals(MyConstants.LOBERA)) {
                Glide.with(context.getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.loberalogo)
                        .error(R.drawable.loberalogo)
                        .into(holder.img);
            } else if (client_id.equals(MyConstants.FIT)) {
                Glide.with(context.getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.fit_logo)
                        .error(R.drawable.fit_logo)
                        .into(holder.img);
            } else if (client_id.equals(MyConstants.CORNER)) {
                Glide.with(context.getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.corner_logo)
                        .error(R.drawable.corner_logo)
                        .into(holder.img);
            } else if (client_id.equals(MyConstants.NIGHT)) {
                Glide.with(context.getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.night_logo)
                        .error(R.drawable.night_logo)
                        .into(holder.img);
            } else {
                // Only the default branch sets no placeholder, so menuicon appears only if the
                // load fails.
                Glide.with(context.getApplicationContext())
                        .load(client_image)
                        .error(R.drawable.menuicon)
                        .into(holder.img);

            }
        }

        holder.size.setText("");
        if (category.getSub_cat_sizes()!=null && category.getSub_cat_sizes().size()>0) {
            for (int j = 0 ; j<category.getSub_cat_sizes().size(); j++) {

                // The size view is emptied above, as holders are reused. Later names are appended
                // after a " | " separator, so sizes S, M and L show as "S | M | L".
                if (j==0) {
                    // A null entry or a blank name is skipped. If the first entry is skipped, the
                    // next name still gets the separator, so sizes null and M show as " | M".
                    if (category.getSub_cat_sizes().get(j) != null && category.getSub_cat_sizes().get(j).getSub_category_size_name() != null && category.getSub_cat_sizes().get(j).getSub_category_size_name().length() > 0) {
                        holder.size.setText(category.getSub_cat_sizes().get(j).getSub_category_size_name());

                    }
                }else {
                    if (category.getSub_cat_sizes().get(j) != null && category.getSub_cat_sizes().get(j).getSub_category_size_name() != null && category.getSub_cat_sizes().get(j).getSub_category_size_name().length() > 0) {
                        holder.size.append(" | "+category.getSub_cat_sizes().get(j).getSub_category_size_name());

                    }
                }


            }
            // This only runs when the list has at least one size. With no sizes, the size view
            // stays empty.
            holder.size.setTypeface(typeface);

        }

        // Client "12" is the only one that shows both price and logo. The price is taken from the
        // first size alone; a first price of "1.500" with lang "en" shows as the price label, " :
        // 1.500" and " BD". Any other language uses the second suffix string.
        if (client_id.equals("12")) {
            if (category.getSub_cat_sizes() != null && category.getSub_cat_sizes().size() > 0) {
                if (category.getSub_cat_sizes().get(0) != null && category.getSub_cat_sizes().get(0).getSub_category_size_price() != null && category.getSub_cat_sizes().get(0).getSub_category_size_price().length() > 0) {
                    holder.price.setVisibility(View.VISIBLE);
                    if (lang.equals("en")) {
                        holder.price.setText(context.getResources().getString(R.string.price) + " : " + category.getSub_cat_sizes().get(0).getSub_category_size_price() + " BD");

                    } else {
                        holder.price.setText(context.getResources().getString(R.string.price) + " : " + category.getSub_cat_sizes().get(0).getSub_category_size_price() + " د.ب ");

                    }
                }
                else {
                    // GONE removes the price from the layout for "12", unlike the INVISIBLE used
                    // for the client group below, which keeps its space.
                    holder.price.setVisibility(View.GONE);
                }
            }
            else {
                holder.price.setVisibility(View.GONE);
            }


            // The logo URL is trimmed before loading and before the blank check, so an all-space
            // value counts as no logo. The log line prints the untrimmed value.
            if (category.getSub_category_logo() != null && category.getSub_category_logo().trim().length() > 0) {
                Glide.with(context.getApplicationContext())
                        .load(category.getSub_category_logo().trim())
                        .into(holder.logo);
                Log.d("logo",  category.getSub_category_logo()+"  ");
            } else {
                // Clearing cancels any pending load for this view and empties it, so a recycled
                // holder does not show the previous row's logo.
                Glide.with(context.getApplicationContext()).clear(holder.logo);
            }
        }

        // Binding touches price only for ids whose holder resolved it. FIT is resolved in the
        // holder's first check, and the other ids here in its second. Adding an id here without
        // adding it there would leave price null when it is used.
        if (client_id.equals("33") || client_id.equals(MyConstants.LOBERA) || client_id.equals(MyConstants.NIGHT) || client_id.equals(MyConstants.FIT) || client_id.equals("56") || client_id.equals(MyConstants.CORNER)) {
            if (category.getSub_cat_sizes() != null && category.getSub_cat_sizes().size() > 0) {
                if (category.getSub_cat_sizes().get(0) != null && category.getSub_cat_sizes().get(0).getSub_category_size_price() != null && category.getSub_cat_sizes().get(0).getSub_category_size_price().length() > 0) {
                    holder.price.setVisibility(View.VISIBLE);

                    if (lang.equals("en")) {
                        holder.price.setText(context.getResources().getString(R.string.price) + " : " + category.getSub_cat_sizes().get(0).getSub_category_size_price() + " BD");

                    } else {
                        holder.price.setText(context.getResources().getString(R.string.price) + " : " + category.getSub_cat_sizes().get(0).getSub_category_size_price() + " د.ب ");

                    }
                }
                else {
                    // INVISIBLE hides the price but keeps its space in the row. The same happens
                    // when the entry has no sizes at all.
                    holder.price.setVisibility(View.INVISIBLE);
                }
            }
            else {
                holder.price.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count always reflects the current size of the list passed to the constructor.
        return subCategories.size();
    }

    /**
     * Not static, so it reads the adapter's client_id, lang, typeface, context and subCategories.
     * Which views it resolves depends on the same client ids that chose the layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img, next;

        TextView category_name;
        TextView details;
        TextView desc, size;
        TextView price;
        ImageView logo;
        View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            // These lookups run for every client. details is used unconditionally just below, and
            // binding always uses category_name, img, desc and size, so every layout this adapter
            // inflates needs those ids.
            category_name = itemView.findViewById(R.id.category_name);
            img = itemView.findViewById(R.id.img_grid_item);
            desc = itemView.findViewById(R.id.desc);
            details = itemView.findViewById(R.id.details);
            size = itemView.findViewById(R.id.size);
            view = itemView.findViewById(R.id.view);
            // price and logo are looked up only for these ids and stay null otherwise. Binding
            // uses logo only for "12".
            if (client_id.equals("12") || client_id.equals(MyConstants.FIT)) {
                price = itemView.findViewById(R.id.price);
                price.setTypeface(typeface);
                logo = itemView.findViewById(R.id.logo);
            }
            if (client_id.equals("33") || client_id.equals(MyConstants.LOBERA) || client_id.equals(MyConstants.NIGHT) || client_id.equals("56") || client_id.equals(MyConstants.CORNER)) {
                price = itemView.findViewById(R.id.price);
                price.setTypeface(typeface);
            }
            // details gets the typeface here, once per holder, because binding never sets its text
            // or font.
            details.setTypeface(typeface);
            // Only client "9" recolours the details and size text and replaces the background of
            // the view with id view.
            if (client_id.equals("9")) {
                details.setTextColor(context.getResources().getColor(R.color.darkgrey));
                size.setTextColor(context.getResources().getColor(R.color.darkgrey));
                view.setBackgroundResource(R.drawable.vertical_yellow_shape);
            }
            // next is resolved only for these clients. With lang "ar" it is rotated 180 degrees,
            // so the arrow points the opposite way.
            if (client_id.equals("10") || client_id.equals("12") || client_id.equals("33") || client_id.equals(MyConstants.LOBERA) || client_id.equals(MyConstants.NIGHT)) {
                next = itemView.findViewById(R.id.next);
                if (lang.equals("ar")) {
                    next.setRotation(180);
                }
            }
            // One listener is set per holder. It reads getAdapterPosition at tap time, so it
            // follows the holder to whichever row it is currently bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SubCategory category = subCategories.get(getAdapterPosition());
                    // A sub type of "1" opens TypesActivity. Any other value opens SwipeActivity
                    // when the isSwipable preference equals "1", and DetailsActivity otherwise.
                    // isSwipable is read at each tap, not in the constructor.
                    if (category.getSub_type().equals("1")) {
                        Intent intent = new Intent(context, TypesActivity.class);
                        SharedPreferences.Editor editor = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit();
                        // TypesActivity gets the parent id, sub id, name and background through
                        // these preference keys. Only the "ff" value of 1 travels as an intent
                        // extra.
                        editor.putString("parent_category_id", category.getParent_category_id());
                        editor.putString("sub", category.getSub_category_id());
                        editor.putString("sub_name", category.getSub_category_name());
                        editor.putString("bg", category.getSub_category_backGround());

                        intent.putExtra("ff", 1);
                        // commit() writes the values synchronously before the activity starts. Its
                        // boolean result is not checked.
                        editor.commit();
                        context.startActivity(intent);

                    } else {
                        SharedPreferences preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
                        String isSwipable = preferences.getString("isSwipable", "");
                        if (isSwipable.equals("1")) {
                            Intent intent = new Intent(context, SwipeActivity.class);
                            SharedPreferences.Editor editor = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit();
                            // Unlike the details path, this path also stores sub_sub_id. name and
                            // sub_name both receive the entry's name.
                            editor.putString("sub_category_id", category.getSub_category_id());
                            editor.putString("sub_sub_id", category.getSub_sub_id());
                            editor.putString("parent_category_id", category.getParent_category_id());
                            editor.putString("name", category.getSub_category_name());
                            editor.putString("desc", category.getSub_category_desc());
                            editor.putString("image", category.getSub_category_image());
                            // String.valueOf stores the favourite value as text, whatever type the
                            // getter returns.
                            editor.putString("fav", String.valueOf(category.getSub_category_fav()));
                            editor.putString("sub_name", category.getSub_category_name());
                            // Gson stores each list as a JSON string under its key. A null list
                            // becomes the text "null", not an absent key.
                            editor.putString("sizes", new Gson().toJson(category.getSub_cat_sizes()));
                            editor.putString("images", new Gson().toJson(category.getImages()));
                            editor.putString("videos", new Gson().toJson(category.getVideos()));
                            editor.putString("additions", new Gson().toJson(category.getAddition()));
                            editor.putString("removes", new Gson().toJson(category.getRemoves()));

                            editor.commit();
                            // The swipe screen also receives a position. indexOf returns the first
                            // entry equal to this one, which is the tapped row unless an earlier
                            // entry is equal to it.
                            intent.putExtra("swipeposition", subCategories.indexOf(category));

                            context.startActivity(intent);

                        } else {
                            // The keys match the swipe path except that sub_sub_id is not written.
                            // No extra is added to the intent.
                            Intent intent = new Intent(context, DetailsActivity.class);
                            SharedPreferences.Editor editor = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit();
                            editor.putString("sub_category_id", category.getSub_category_id());
                            editor.putString("parent_category_id", category.getParent_category_id());
                            editor.putString("name", category.getSub_category_name());
                            editor.putString("desc", category.getSub_category_desc());
                            editor.putString("image", category.getSub_category_image());
                            editor.putString("fav", String.valueOf(category.getSub_category_fav()));
                            editor.putString("sub_name", category.getSub_category_name());
                            editor.putString("sizes", new Gson().toJson(category.getSub_cat_sizes()));
                            editor.putString("images", new Gson().toJson(category.getImages()));
                            editor.putString("videos", new Gson().toJson(category.getVideos()));
                            editor.putString("additions", new Gson().toJson(category.getAddition()));
                            editor.putString("removes", new Gson().toJson(category.getRemoves()));

                            editor.commit();
                            // The values are committed before the activity starts, so
                            // DetailsActivity can read them from the preferences.
                            context.startActivity(intent);

                        }

                    }

                }
            });
        }
    }
}
