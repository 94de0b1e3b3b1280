/*
 * Displays parent categories in a RecyclerView. Layout, fonts, description, image fallback and
 * arrow direction are all chosen from the client id and language that the constructor reads once
 * from the "myPref" preferences. Because client_id is fixed for the adapter's lifetime, every row
 * uses the same layout and takes the same branch of each check. The holder looks up only the views
 * its client's layout has, and onBindViewHolder touches desc only for ids whose holder found it.
 * Tapping a row stores the category's id, name and background in the same preferences and opens
 * TypesActivity without extras.
 */
package com.normemex.hp.menu.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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

import java.util.ArrayList;

public class ParentCategoryAdapter extends RecyclerView.Adapter<ParentCategoryAdapter.MyViewHolder> {
    Context context;
    /**
     * The constructor replaces this with the caller's list and keeps it by reference, so changes
     * the caller makes show after a notify call.
     */
    ArrayList<ParentCategory> parentCategories = new ArrayList<>();
    public static final String FILE = "myPref";
    /**
     * Read once at construction; a clientId changed later in preferences is not seen until a new
     * adapter is made.
     */
    String client_id, lang,client_image;
    Typeface typeface;

    public ParentCategoryAdapter(Context context, ArrayList<ParentCategory> parentCategories) {
        this.context = context;
        this.parentCategories = parentCategories;

        // The same file LoginActivity writes: for a child account, clientId holds the parent's id
        // and client_image holds the parent's image.
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        lang = sharedPreferences.getString("lang", "en");
        client_image = sharedPreferences.getString("client_image","");
        client_id = sharedPreferences.getString("clientId","");
        // The LOBERA client gets the regular face of each script's font and all others the bolder
        // face; a language other than en or ar leaves typeface null.
        if (lang.equals("en")) {
            if (client_id.equals(MyConstants.LOBERA)){
                typeface = ResourcesCompat.getFont(context, R.font.amaranth_regular);
            }
            else {
                typeface = ResourcesCompat.getFont(context, R.font.amaranth_bold);
            }

        }
        if (lang.equals("ar")) {
            if (client_id.equals(MyConstants.LOBERA)){
                typeface = ResourcesCompat.getFont(context, R.font.stcregular);
            }
            else {
                typeface = ResourcesCompat.getFont(context, R.font.bein_black);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so one client id always maps to one layout for every row.
        if (client_id.equals("10")) {
            View view = LayoutInflater.from(context).inflate(R.layout.category, parent, false);
            return new MyViewHolder(view);
        }
         if (client_id.equals("12")) {
            View view = LayoutInflater.from(context).inflate(R.layout.category2, parent, false);
            return new MyViewHolder(view);
        }
         if (client_id.equals("18")) {
            View view = LayoutInflater.from(context).inflate(R.layout.category3, parent, false);
            return new MyViewHolder(view);
        }
         if (client_id.equals("22")) {
            View view = LayoutInflater.from(context).inflate(R.layout.category4, parent, false);
            return new MyViewHolder(view);
        }
         if (client_id.equals("33")) {
            View view = LayoutInflater.from(context).inflate(R.layout.category5, parent, false);
            return new MyViewHolder(view);
        }
         if (client_id.equals(MyConstants.LOBERA)) {
            View view = LayoutInflater.from(context).inflate(R.layout.category6, parent, false);
            return new MyViewHolder(view);
        }
         if (client_id.equals(MyConstants.NIGHT)){
            View view = LayoutInflater.from(context).inflate(R.layout.category7, parent, false);
            return new MyViewHolder(view);
        }
         if (client_id.equals(MyConstants.FIT)){
            View view = LayoutInflater.from(context).inflate(R.layout.category8, parent, false);
            return new MyViewHolder(view);
        }
         // This else belongs only to the CORNER check, but every earlier branch returns, so it
         // acts as the default: "9", LACASA and unlisted ids get categories_grid_item.
         if (client_id.equals(MyConstants.CORNER)){
            View view = LayoutInflater.from(context).inflate(R.layout.category9, parent, false);
            return new MyViewHolder(view);
        }
         else {
            View view = LayoutInflater.from(context).inflate(R.layout.categories_grid_item, parent, false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ParentCategory parentCategory = parentCategories.get(position);

        // A null or empty name shows blank text, which also clears text left over in a recycled
        // row.
        if (parentCategory.getParent_category_name() != null && parentCategory.getParent_category_name().length() > 0) {
            holder.category_name.setText(parentCategory.getParent_category_name().trim());
        } else {
            holder.category_name.setText("");
        }

        holder.category_name.setTypeface(typeface);
        // desc is bound only for these ids, and the holder looked it up for each of them; for
        // NIGHT, FIT, LACASA, "9" and others holder.desc stays null and is not touched.
        if (client_id.equals("12") ||
                client_id.equals("18") ||client_id.equals("22")||client_id.equals("33")||
        client_id.equals(MyConstants.LOBERA)){

            if (parentCategory.getParent_category_desc() != null && parentCategory.getParent_category_desc().length() > 0) {
                holder.desc.setText(parentCategory.getParent_category_desc().trim());
                holder.desc.setTypeface(typeface);
                holder.desc.setVisibility(View.VISIBLE);
            }
            else {
                // INVISIBLE keeps the description's space, so rows with and without text keep the
                // same layout.
                holder.desc.setVisibility(View.INVISIBLE);
            }

        }
        // When the category has an image, it is loaded with 20 px rounded corners and a
        // client-specific logo shown if loading fails; clients 18, 22, 33, LOBERA and NIGHT also
        // ask Glide for a 600x600 size. The application context ties the loads to the application
        // rather than the activity lifecycle.
        if (parentCategory.getParent_category_image() != null && parentCategory.getParent_category_image().length() > 0) {
               if (client_id.equals("9")){
                   Glide.with(context.getApplicationContext()).load(parentCategory.getParent_category_image())
                           .error(R.drawable.splash)
                           .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.img);
               }
               else if (client_id.equals(MyConstants.LACASA)) {
                   Glide.with(context.getApplicationContext()).load(parentCategory.getParent_category_image())
                           .error(R.drawable.lacasa_logo)
                           .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.img);
               }
               else if (client_id.equals(MyConstants.FIT)) {
                   Glide.with(context.getApplicationContext()).load(parentCategory.getParent_category_image())
                           .error(R.drawable.fit_logo)
                           .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.img);
               }
               else if (client_id.equals(MyConstants.CORNER)) {
                   Glide.with(context.getApplicationContext()).load(parentCategory.getParent_category_image())
                           .error(R.drawable.corner_logo)
                           .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.img);
               }
               else if (client_id.equals("10")) {
                   Glide.with(context.getApplicationContext()).load(parentCategory.getParent_category_image())
                           .error(R.drawable.shilogo)
                           .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.img);
               }

               else if (client_id.equals("12")) {
                   Glide.with(context.getApplicationContext()).load(parentCategory.getParent_category_image())
                           .error(R.drawable.prince)
                           .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.img);
               }

               else if (client_id.equals("18")) {
                   Glide.with(context.getApplicationContext()).load(parentCategory.getParent_category_image())
                           .apply(new RequestOptions().override(600, 600))
                           .error(R.drawable.gunaydin)
                           .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.img);
               }

               else if (client_id.equals("22")) {
                   Glide.with(context.getApplicationContext()).load(parentCategory.getParent_category_image())
                           .apply(new RequestOptions().override(600, 600))
                           .error(R.drawable.beit_logo)
                           .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.img);
               }
               else if (client_id.equals("33")) {
                   Glide.with(context.getApplicationContext()).load(parentCategory.getParent_category_image())
                           .apply(new RequestOptions().override(600, 600))
                           .error(R.drawable.dragonlogo)
                           .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.img);
               }

               else if (client_id.equals(MyConstants.LOBERA)) {
                   Glide.with(context.getApplicationContext()).load(parentCategory.getParent_category_image())
                           .apply(new RequestOptions().override(600, 600))
                           .error(R.drawable.loberalogo)
                           .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.img);
               }

               else if (client_id.equals(MyConstants.NIGHT)) {
                   Glide.with(context.getApplicationContext()).load(parentCategory.getParent_category_image())
                           .apply(new RequestOptions().override(600, 600))
                           .error(R.drawable.night_logo)
                           .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.img);
               }
                   
               else {
                   Glide.with(context.getApplicationContext()).load(parentCategory.getParent_category_image())
                           .error(R.drawable.menuicon)
                           .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.img);
               }

        } else {
            // With no category image, the logged-in client's image saved at login is shown
            // instead, with that client's logo as both placeholder and error image and no corner
            // rounding.
            if (client_id.equals("9")){
                Glide.with(context.getApplicationContext()).load(client_image)
                        .placeholder(R.drawable.splash)
                        .error(R.drawable.splash).into(holder.img);
            }
            else if (client_id.equals(MyConstants.LACASA)){
                Glide.with(context.getApplicationContext()).load(client_image)
                        .placeholder(R.drawable.lacasa_logo)
                        .error(R.drawable.lacasa_logo).into(holder.img);
            }
            else if (client_id.equals(MyConstants.FIT)){
                Glide.with(context.getApplicationContext()).load(client_image)
                        .placeholder(R.drawable.fit_logo)
                        .error(R.drawable.fit_logo).into(holder.img);
            }
            else if (client_id.equals(MyConstants.CORNER)){
                Glide.with(context.getApplicationContext()).load(client_image)
                        .placeholder(R.drawable.corner_logo)
                        .error(R.drawable.corner_logo).into(holder.img);
            }
            else if (client_id.equals("10")){
                Glide.with(context.getApplicationContext()).load(client_image)
                        .placeholder(R.drawable.shilogo)
                        .error(R.drawable.shilogo).into(holder.img);
            }
            else if (client_id.equals("12")){
                Glide.with(context.getApplicationContext()).load(client_image)
                        .placeholder(R.drawable.prince)
                        .error(R.drawable.prince).into(holder.img);
            }
            else if (client_id.equals("18")){
                Glide.with(context.getApplicationContext()).load(client_image)
                        .placeholder(R.drawable.gunaydin)
                        .error(R.drawable.gunaydin).into(holder.img);
            }
            else if (client_id.equals("22")){
                Glide.with(context.getApplicationContext()).load(client_image)
                        .placeholder(R.drawable.beit_logo)
                        .error(R.drawable.beit_logo).into(holder.img);
            }
            else if (client_id.equals("33")){
                Glide.with(context.getApplicationContext()).load(client_image)
                        .placeholder(R.drawable.dragonlogo)
                        .error(R.drawable.dragonlogo).into(holder.img);
            }
            else if (client_id.equals(MyConstants.LOBERA)){
                Glide.with(context.getApplicationContext()).load(client_image)
                        .placeholder(R.drawable.loberalogo)
                        .error(R.drawable.loberalogo).into(holder.img);
            }
            else if (client_id.equals(MyConstants.NIGHT)){
                Glide.with(context.getApplicationContext()).load(client_image)
                        .placeholder(R.drawable.night_logo)
                        .error(R.drawable.night_logo).into(holder.img);
            }
            else{
                // Unlisted ids get menuicon only on error, with no placeholder while loading.
                Glide.with(context.getApplicationContext()).load(client_image)
                        .error(R.drawable.menuicon).into(holder.img);
            }

        }


    }

    @Override
    public int getItemCount() {
        return parentCategories.size();
    }

    /**
     * Views are looked up according to client_id, so any field the client's layout lacks stays
     * null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView category_name, desc;
        ImageView img, next;
        View view;

        public MyViewHolder(final View itemView) {
            super(itemView);

            category_name = itemView.findViewById(R.id.category_name);
            img = itemView.findViewById(R.id.img_grid_item);
            view = itemView.findViewById(R.id.view);
            // Client "9" is the only one given the yellow_shape background.
            if (client_id.equals("9")){
                view.setBackgroundResource(R.drawable.yellow_shape);
            }

            // next is looked up only for these clients; NIGHT, FIT, LACASA, "9" and other ids
            // never use it.
            if (client_id.equals("10") || client_id.equals("12") ||client_id.equals("18") ||
                    client_id.equals("22") ||client_id.equals("33") ||client_id.equals(MyConstants.LOBERA)||
                    client_id.equals(MyConstants.CORNER)){
                next = itemView.findViewById(R.id.next);
                // In Arabic the arrow is rotated 180 degrees so it points the right-to-left way.
                if (lang.equals("ar")) {
                    next.setRotation(180);
                }
            }
            if (client_id.equals("12") ||client_id.equals("18") ||
                    client_id.equals("22") ||client_id.equals("33") ||client_id.equals(MyConstants.LOBERA)||
                    client_id.equals(MyConstants.CORNER)){
                desc = itemView.findViewById(R.id.desc);

            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TypesActivity.class);
                    // getAdapterPosition() gives the row's position at click time, so the tapped
                    // item is looked up then rather than captured when the row was bound.
                    ParentCategory current = parentCategories.get(getAdapterPosition());

                    SharedPreferences sharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("parent_category", current.getParent_category_id());
                    editor.putString("parent_name", current.getParent_category_name());
                    editor.putString("background", current.getParent_category_backGround());
                    // commit() finishes before startActivity, so these values are already stored
                    // when TypesActivity starts.
                    editor.commit();
                    context.startActivity(intent);
                }
            });
        }
    }
}
