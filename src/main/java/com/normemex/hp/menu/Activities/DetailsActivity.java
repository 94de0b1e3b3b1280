/*
 * Shows one menu item from saved preference values, collects the user's size, additions, removals
 * and quantity, and posts that choice to the favourites service. onCreate picks the layout, theme,
 * fonts, colours and fallback images by client_id. It also decodes the saved JSON lists and wires
 * the size, addition, removal, quantity and gallery controls. The static get_add, get_without and
 * getSize turn taps into comma-joined id strings and price_id, which addToFavourite then sends.
 * getCount refreshes the favourites badge on every resume and after a successful add, and getHome2
 * refetches the sizes when the intent carries kkk equal to 1.
 */
package com.normemex.hp.menu.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.normemex.hp.menu.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Product details screen. It reads the chosen product from the "myPref" file, lets the user pick a
 * size, additions, removals and a quantity, and posts that choice with addToFavourite. Layout,
 * colours, fonts and fallback images are all switched on client_id. The selection state lives in
 * static fields, so the static get_add, get_without and getSize can fill it. Each new screen
 * starts it empty, and a successful add clears it.
 */
public class DetailsActivity extends AppCompatActivity implements Serializable {
    /**
     * Holds the size choices; price_id stays empty until getSize runs, and the add button refuses
     * to post while it is empty.
     */
    RecyclerView recyclerView_sizes;
    ConnectionDetection connectionDetection;
    ProgressBar progressBar;
    public RecyclerView recyclerView_additions , recyclerView_removes;
    ArrayList<SubCategorySizes> subCategorySizes;
    String sub_category_id;
    /**
     * Comma-separated ids of the chosen removals and additions, rebuilt from remvols and chosen on
     * each get_without or get_add call and sent unchanged by addToFavourite; an empty string means
     * nothing is chosen.
     */
    static String without_id="" , addition_id="";
    /**
     * Replaced in onCreate by the lists decoded from the "removes" and "additions" preferences, so
     * these initial empty lists do not survive and the decoded value can be null.
     */
    ArrayList<Remove_Response> removes = new ArrayList<>();
    ArrayList<Additions_Model> additions = new ArrayList<>();
    TextView desc;
    TextView name;
    TextView sizes;
    /**
     * Item name, description and main image URL from preferences; blank values keep the layout's
     * own text and switch the picture to client_image.
     */
    String names, descs , images;
    ImageView img, plus ,minus , fav , back  , back3 , back4;
    Dialog dialog1;
    /**
     * Gallery image URLs for the photo dialog, walked by the index field i.
     */
    ArrayList<String> photos;
    /**
     * Decoded from preferences, but in this class only its size is logged.
     */
    ArrayList<String> videos;
    VideoView videoView;
    /**
     * Value of the "editor" preference, passed to getSubById in getHome2.
     */
    String edit;
    EditText quantity;
    TextView additions_txt , removes_txt , addtofav ;
    SubCategory category;
    /**
     * Price id of the chosen size, set by getSize; onCreate resets it to "" and the add button
     * posts only when it is non-empty.
     */
    static String price_id;
    /**
     * Joined titles of the chosen removals, built in step with without_id by get_without and only
     * logged.
     */
    static String remove_title ;
    /**
     * Joined names of the chosen additions, built in step with addition_id by get_add;
     * addToFavourite does not send it.
     */
    static String addition_name;
    /**
     * Additions the user has ticked, in tap order; that order fixes the order of ids in
     * addition_id.
     */
    static ArrayList<Additions_Model> chosen = new ArrayList<>();
    public static final String FILE = "myPref";
    String client_id, parent_id  ;
    /**
     * flag1 and flag2 mirror whether the additions and removals lists are shown; both start at 0,
     * so the first tap on each header reveals its list and the next hides it.
     */
    String cat_fav ;  int flag1 ,flag2;
    RelativeLayout additions_rel , removes_rel ,relative, rellll;
    Typeface typeface;
    String id;

    /**
     * lang selects fonts, arrow rotation, list direction and the locale applied in
     * onRestoreInstanceState; it defaults to "en".
     */
    String client_image, lang;
    /**
     * Intent extra; only the value 1 makes onCreate call getHome2.
     */
    int kkk;
    TextView count;
    ImageView cart;
    /**
     * Removal options the user has ticked, in tap order, feeding without_id and remove_title.
     */
    public static ArrayList<Remove_Response> remvols = new ArrayList<>();
    String restaurant_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences(FILE, Context.MODE_PRIVATE);
        // client_id drives nearly every branch below; the empty default matches none of the listed
        // ids, so it gets the default layout, the bold or black font and the menuicon fallback.
        client_id = prefs.getString("clientId", "");
        restaurant_id = prefs.getString( "restaurant_id", "");
        // A missing extra reads as 0, which skips getHome2.
        kkk = getIntent().getIntExtra("kkk" , 0);
        // The selection lives in static fields that outlive one screen, so it is reset before
        // anything else; otherwise picks made on a previously opened item would be posted with
        // this one.
        chosen.clear();
        remvols.clear();
        price_id = "";
        addition_id = "";
        without_id = "";
        // The views used unconditionally below, such as cart, count, back, name, desc, sizes,
        // addtofav and img, are looked up in whichever layout is chosen here, so each of these
        // layouts needs those ids.
        if (client_id.equals("10"))
        {
            setContentView(R.layout.activity_details2);

        }
        else if (client_id.equals("12"))
        {
            setContentView(R.layout.activity_details3);

        }
        else if (client_id.equals("18"))
        {
            setContentView(R.layout.activity_details4);

        }
        else if (client_id.equals("22"))
        {
            setContentView(R.layout.activity_details5);

        }
        else if (client_id.equals("33"))
        {
            setContentView(R.layout.activity_details6);

        }
        else if (client_id.equals(MyConstants.LOBERA))
        {
            setContentView(R.layout.activity_details7);

        } else if (client_id.equals(MyConstants.FIT)) {
            setContentView(R.layout.activity_details9);

        }
        else if (client_id.equals(MyConstants.CORNER)) {
        setContentView(R.layout.activity_details10);

    }
        else if (client_id.equals(MyConstants.NIGHT))
        {
            // The theme is set before setContentView so the inflated views take its attributes.
            setTheme(R.style.AppTheme2);
            setContentView(R.layout.activity_details8);

        }
        else
        {
            setContentView(R.layout.activity_details);

        }


        cart = findViewById(R.id.cart);
        count = findViewById(R.id.count);
        removes_txt = findViewById(R.id.removes_txt);
        additions_txt = findViewById(R.id.additions_txt);
        additions_rel = findViewById(R.id.additions_rel);
        removes_rel = findViewById(R.id.removes_rel);
        rellll = findViewById(R.id.relll);
        back3 = findViewById(R.id.back3);
        back4 = findViewById(R.id.back4);
        addtofav = findViewById(R.id.addtofav);
        fav = findViewById(R.id.fav);
        relative = findViewById(R.id.relative);
        progressBar = findViewById(R.id.progressBar);
        recyclerView_sizes = findViewById(R.id.recycler_sizes);
        recyclerView_additions = findViewById(R.id.recycler_additions);
        recyclerView_removes = findViewById(R.id.recycler_removes);
        plus = findViewById(R.id.plus);
        minus = findViewById(R.id.minus);
        quantity = findViewById(R.id.quantity);
        connectionDetection = new ConnectionDetection(this);
        lang = prefs.getString("lang", "en");
        // parent_id keys both favourites calls, in getCount and addToFavourite.
        parent_id = prefs.getString("parent_id", "");
        edit = prefs.getString("editor", "");
        client_image = prefs.getString("client_image", "");
        names = prefs.getString( "name", "");
        descs = prefs.getString("desc", "");
        images = prefs.getString("image", "");
        back = findViewById(R.id.back);

        // Client "9" gets a light-on-image style; its text colours are set further down, once name
        // and the other text views have been looked up.
        if (client_id.equals("9"))
        {
            relative.setBackgroundResource(R.drawable.image);
            back.setImageResource(R.drawable.left_arrow4888);
            cart.setImageResource(R.drawable.favorite4888);
            count.setTextColor(Color.parseColor("#DFDFDF"));
        }
        // The cart icon opens the favourites screen and finishes this one, so Back from there does
        // not return here.
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailsActivity.this , FavouritesActivity.class);
                startActivity(intent);
                finish();
            }
        });
        cat_fav = prefs.getString("fav", "");
        Log.d("client_id", parent_id);
        sub_category_id = prefs.getString(
                "sub_category_id", "");
        Log.d("sub", sub_category_id);
        // Each saved list is a JSON array decoded with its own TypeToken so Gson builds typed
        // elements; a missing or unreadable value can come back null, which is why the later uses
        // test for null.
        Gson gson = new Gson();
        String json = prefs.getString("sizes", "");
        Type type = new TypeToken<ArrayList<SubCategorySizes>>() {
        }.getType();
        subCategorySizes = gson.fromJson(json, type);
        gson = new Gson();
        json = prefs.getString("images", "");
        type = new TypeToken<ArrayList<String>>() {
        }.getType();
        photos = gson.fromJson(json, type);
        gson = new Gson();
        json = prefs.getString("videos", "");
        type = new TypeToken<ArrayList<String>>() {
        }.getType();
        videos = gson.fromJson(json, type);
        gson = new Gson();
        json = prefs.getString("additions", "");
        type = new TypeToken<ArrayList<Additions_Model>>() {
        }.getType();
        additions = gson.fromJson(json, type);
        Log.d("additions" , "" + (additions == null ? 0 : additions.size()));

        gson = new Gson();
        json = prefs.getString("removes", "");
        type = new TypeToken<ArrayList<Remove_Response>>() {
        }.getType();
        removes = gson.fromJson(json, type);
        Log.d("videos", "" + (videos == null ? 0 : videos.size()));
        // The font depends on language and client; for a lang other than "en" or "ar" typeface
        // stays null.
        if (lang.equals("en")) {
            if (client_id.equals(MyConstants.LOBERA))
            {
                typeface = ResourcesCompat.getFont(this , R.font.amaranth_regular);

            }
            else
            {
                typeface = ResourcesCompat.getFont(this , R.font.amaranth_bold);

            }
        }
        if (lang.equals("ar")) {
            if (client_id.equals(MyConstants.LOBERA))
            {
                typeface = ResourcesCompat.getFont(this , R.font.stcregular);

            }
            else {
                typeface = ResourcesCompat.getFont(this, R.font.bein_black);

            }
        }
        name = findViewById(R.id.name);
        desc =findViewById(R.id.desc);
        sizes = findViewById(R.id.sizes);

        // These text views take the font picked above.
        name.setTypeface(typeface);
        desc.setTypeface(typeface);
        sizes.setTypeface(typeface);
        addtofav.setTypeface(typeface);
        // Client "10" skips the quantity font, matching the later blocks that leave quantity,
        // additions, removals and the add button unwired for that client.
        if (!client_id.equals("10"))
        {
            quantity.setTypeface(typeface);

        }
        // In Arabic the back arrow is turned half a circle so it points the other way.
        if (lang.equals("ar")) {

            back.setRotation(180);
        }
        // For that one sub-category id the sizes heading is hidden.
        if (sub_category_id != null) {
            if (sub_category_id.equals("2373"))
            {
                sizes.setVisibility(View.GONE);
            }
        }
        // With name, desc and sizes now found, client "9" switches the texts to white and swaps
        // the icons; addtofav is coloured twice and ends in colorPrimary, because the later call
        // wins.
        if (client_id.equals("9"))
        {
            relative.setBackgroundResource(R.drawable.image);
            back.setImageResource(R.drawable.left_arrow4888);
            name.setTextColor(getResources().getColor(R.color.white));
            desc.setTextColor(getResources().getColor(R.color.white));
            sizes.setTextColor(getResources().getColor(R.color.white));
            addtofav.setTextColor(getResources().getColor(R.color.white));
            additions_txt.setTextColor(getResources().getColor(R.color.white));
            removes_txt.setTextColor(getResources().getColor(R.color.white));
            quantity.setTextColor(getResources().getColor(R.color.white));
            plus.setImageResource(R.drawable.greyplus);
            minus.setImageResource(R.drawable.greyminus);
            fav.setImageResource(R.drawable.blackcart);
            rellll.setBackgroundResource(R.drawable.curved_grey);
            addtofav.setTextColor(getResources().getColor(R.color.colorPrimary));
            back3.setImageResource(R.drawable.left_arrow4888);
            back4.setImageResource(R.drawable.left_arrow4888);

        }
        // Back goes through onBackPressed, the same path as the system back button.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailsActivity.this.onBackPressed();
            }
        });
        img = findViewById(R.id.img);
        // A null or empty name or description keeps whatever text the layout defines.
        if (names != null) {
            if (names.length() > 0) {
                name.setText(names);
            }
        }
        if (descs != null) {
            if (descs.length() > 0) {
                desc.setText(descs);
            }
        }
        // Without an item image, fall back to the client's image
        if (images != null && images.length() > 0) {
            // Each client has its own error drawable, shown when the item image fails to load.
            if (client_id.equals("9"))
            {
                Glide.with(getApplicationContext())
                        .load(images)
                        .error(R.drawable.splash)
                        .into(img);
            }
            else if (client_id.equals(MyConstants.LACASA))
            {
                Glide.with(getApplicationContext())
                        .load(images)
                        .error(R.drawable.lacasa_logo)
                        .into(img);
            }
            else if (client_id.equals("10"))
            {
                Glide.with(getApplicationContext())
                        .load(images)
                        .error(R.drawable.shilogo)
                        .into(img);
            }
            else if (client_id.equals("12"))
            {
                Glide.with(getApplicationContext())
                        .load(images)
                        .error(R.drawable.prince)
                        .into(img);
            }

            else if (client_id.equals("18"))
            {
                Glide.with(getApplicationContext())
                        .load(images)
                        .error(R.drawable.gunaydin)
                        .into(img);
            }
            else if (client_id.equals("22"))
            {
                Glide.with(getApplicationContext())
                        .load(images)
                        .error(R.drawable.beit_logo)
                        .into(img);
            }
            else if (client_id.equals("33"))
            {
                Glide.with(getApplicationContext())
                        .load(images)
                        .error(R.drawable.dragonlogo)
                        .into(img);
            }
            else if (client_id.equals(MyConstants.LOBERA))
            {
                Glide.with(getApplicationContext())
                        .load(images)
                        .error(R.drawable.loberalogo)
                        .into(img);
            }
            else if (client_id.equals(MyConstants.NIGHT))
            {
                Glide.with(getApplicationContext())
                        .load(images)
                        .error(R.drawable.night_logo)
                        .into(img);
            }
            else {
                Glide.with(getApplicationContext())
                        .load(images)
                        .error(R.drawable.menuicon)
                        .into(img);
            }
        } else {
            // Here a placeholder is also set, so the client's logo shows while client_image loads
            // and stays if loading fails.
            if (client_id.equals("9"))
            {
                Glide.with(getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.splash)
                        .error(R.drawable.splash)
                        .into(img);
            }
            else if (client_id.equals(MyConstants.LACASA))
            {
                Glide.with(getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.lacasa_logo)
                        .error(R.drawable.lacasa_logo)
                        .into(img);
            }
            else if (client_id.equals("10"))
            {
                Glide.with(getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.shilogo)
                        .error(R.drawable.shilogo)
                        .into(img);
            }
            else if (client_id.equals("12"))
            {
                Glide.with(getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.prince)
                        .error(R.drawable.prince)
                        .into(img);
            }
            else if (client_id.equals("18"))
            {
                Glide.with(getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.gunaydin)
                        .error(R.drawable.gunaydin)
                        .into(img);
            }
            else if (client_id.equals("22"))
            {
                Glide.with(getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.beit_logo)
                        .error(R.drawable.beit_logo)
                        .into(img);
            }
            else if (client_id.equals("33"))
            {
                Glide.with(getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.dragonlogo)
                        .error(R.drawable.dragonlogo)
                        .into(img);
            }

            else if (client_id.equals("33"))
            {
                Glide.with(getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.dragonmenu)
                        .error(R.drawable.dragonmenu)
                        .into(img);
            }
            else if (client_id.equals(MyConstants.LOBERA))
            {
                Glide.with(getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.loberalogo)
                        .error(R.drawable.loberalogo)
                        .into(img);
            }

            else if (client_id.equals(MyConstants.NIGHT))
            {
                Glide.with(getApplicationContext())
                        .load(client_image)
                        .placeholder(R.drawable.night_logo)
                        .error(R.drawable.night_logo)
                        .into(img);
            }
            else {
                Glide.with(getApplicationContext())
                        .load(client_image)
                        .error(R.drawable.menuicon)
                        .into(img);
            }
        }
        // The setOnClickListener call below marks the view clickable again, so it is
        // setEnabled(false) that keeps the gallery dialog from opening for this client.
        if (client_id.equals(MyConstants.LOBERA))
        {
            img.setClickable(false);
            img.setEnabled(false);
        }
        // Tapping the image opens a dialog gallery; i is reset so paging always starts at the
        // first photo.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                i = 0;
                dialog1 = new Dialog(DetailsActivity.this);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.image_layout);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog1.setCancelable(true);
                PhotoView image = dialog1.findViewById(R.id.image);
                ImageView close = dialog1.findViewById(R.id.close);
                ImageView next = dialog1.findViewById(R.id.next);
                ImageView previous = dialog1.findViewById(R.id.previous);
                // Client "12" uses the same arrow image for both buttons; the rotations below turn
                // "next" for English and "previous" for Arabic, so the two face opposite ways in
                // either language.
                if (client_id.equals("12"))
                {
                    next.setImageResource(R.drawable.next2);
                    previous.setImageResource(R.drawable.next2);
                }
                if (lang.equals("ar"))
                {
                    previous.setRotation(180);
                }
                if (lang.equals("en"))
                {
                    next.setRotation(180);
                }
                videoView = dialog1.findViewById(R.id.video);
                // Online, the dialog pages through photos; offline it shows only the main image,
                // and next and previous get no listeners.
                if (connectionDetection.isConnected()) {
                    // The arrows are made visible only when there is more than one photo to page
                    // through.
                    if (photos != null && photos.size() > 1) {
                        next.setVisibility(View.VISIBLE);
                        previous.setVisibility(View.VISIBLE);
                    }
                    next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Advances only while a later photo exists: with 3 photos, i goes 0 to
                            // 1 to 2 and further taps do nothing.
                            if (i < photos.size() - 1 && i >= 0) {
                                image.setVisibility(View.VISIBLE);
                                Glide.with(getApplicationContext())
                                        .load(photos.get(i + 1))
                                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(50)))
                                        .error(R.drawable.menuicon)
                                        .into(image);
                                i = i + 1;
                            }
                        }
                    });
                    previous.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Steps back only while i is above 0: with 3 photos, i goes 2 to 1 to
                            // 0 and then stops.
                            if (i < photos.size() && i > 0) {
                                image.setVisibility(View.VISIBLE);
                                Glide.with(getApplicationContext())
                                        .load(photos.get(i - 1))
                                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(50)))
                                        .error(R.drawable.menuicon)
                                        .into(image);
                                i = i - 1;
                            }
                        }
                    });
                    // The dialog is shown only when there is at least one photo; with none, the
                    // tap has no visible effect.
                    if (photos != null && photos.size() > 0) {
                        Glide.with(getApplicationContext())
                                .load(photos.get(0))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(40)))
                                .error(R.drawable.menuicon)
                                .into(image);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                            }
                        });
                        dialog1.show();
                    }
                } else {
                    if (images != null) {
                        Glide.with(getApplicationContext())
                                .load(images)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(40)))
                                .error(R.drawable.menuicon)
                                .into(image);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                            }
                        });
                        dialog1.show();
                    }
                }

            }
        });

        LinearLayoutManager layoutManager;

        // Sizes are laid out vertically for NIGHT, FIT and CORNER and horizontally otherwise; for
        // Arabic the layout is reversed, which puts the first size at the right of a horizontal
        // list.
        if (subCategorySizes != null) {
            if (subCategorySizes.size() > 0) {
                if (client_id.equals(MyConstants.NIGHT) || client_id.equals(MyConstants.FIT) || client_id.equals(MyConstants.CORNER)) {
                    layoutManager = new LinearLayoutManager(DetailsActivity.this);
                } else {
                    layoutManager = new LinearLayoutManager(DetailsActivity.this, RecyclerView.HORIZONTAL, false);
                }
                if (lang.equals("ar")) {
                    layoutManager.setReverseLayout(true);
                }
                // This first adapter reads the sizes from preferences; getHome2 may replace it
                // when its reply arrives.
                Sizes_Adapter adapter = new Sizes_Adapter(DetailsActivity.this, subCategorySizes);
                recyclerView_sizes.setLayoutManager(layoutManager);
                recyclerView_sizes.setItemAnimator(new DefaultItemAnimator());
                recyclerView_sizes.setAdapter(adapter);

            }
        }
        // Client "10" gets no addition or removal lists here; for other clients each list gets an
        // adapter only when it has entries.
        if (!client_id.equals("10"))
        {
            if (removes != null) {
                if (removes.size() > 0) {
                    Without_adapters without_adapters = new Without_adapters(this, removes);
                    recyclerView_removes.setAdapter(without_adapters);
                    layoutManager = new LinearLayoutManager(DetailsActivity.this);
                    recyclerView_removes.setLayoutManager(layoutManager);
                }
            }
            if (additions != null) {
                if (additions.size() > 0) {
                    Additions_adpter additions_adpter = new Additions_adpter(this, additions);
                    recyclerView_additions.setAdapter(additions_adpter);
                    layoutManager = new LinearLayoutManager(DetailsActivity.this);
                    recyclerView_additions.setLayoutManager(layoutManager);
                }
            }
        }

        // For English the two header arrows are turned, and each header toggles its own list
        // between shown and gone.
        if (!client_id.equals("10"))
        {
            removes_txt.setTypeface(typeface);
            additions_txt.setTypeface(typeface);
            if (lang.equals("en"))
            {
                back3.setRotation(180);
                back4.setRotation(180);
            }
            additions_rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flag1 == 0) {
                        recyclerView_additions.setVisibility(View.VISIBLE);
                        flag1 = 1;
                    } else {
                        recyclerView_additions.setVisibility(View.GONE);
                        flag1 = 0;
                    }
                }
            });

            removes_rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flag2 == 0) {
                        recyclerView_removes.setVisibility(View.VISIBLE);
                        flag2 = 1;
                    } else {
                        recyclerView_removes.setVisibility(View.GONE);
                        flag2 = 0;
                    }
                }
            });
        }
        if (!client_id.equals("10"))
        {
            // The add button posts only once a size is chosen; without price_id it shows the
            // addsize message instead.
            rellll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (price_id != null && !price_id.equals("")) {
                        addToFavourite();
                    } else {
                        Toast.makeText(DetailsActivity.this, getResources().getString(R.string.addsize), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }

        // With kkk equal to 1 the sizes are also fetched from the server, replacing the adapter
        // set above when the reply arrives.
        if (kkk == 1)
        {
            getHome2();
        }
        if (!client_id.equals("10")) {
            // Typing 0 or 00 snaps the value back to 1; that setText fires this watcher again, but
            // with "1" the test fails, so it does not loop.
            quantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (quantity.getText().toString().trim().length() > 0 && (quantity.getText().toString().equals("00") || quantity.getText().toString().equals("0"))) {
                        quantity.setText("1");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The starting quantity is set after the first watcher is added and before the second,
            // so only the first one sees this change.
            quantity.setText("1");

            // An empty field makes plus and minus unclickable, so they are not tapped while there
            // is no number for Integer.parseInt to read.
            quantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (quantity.getText().toString().trim().length() == 0) {
                        plus.setClickable(false);
                        minus.setClickable(false);
                    } else {
                        plus.setClickable(true);
                        minus.setClickable(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Parses the trimmed text and adds one, so a quantity of 4 becomes 5.
                    quantity.setText("" + (Integer.parseInt(quantity.getText().toString().trim()) + 1));
                }
            });
            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops at 1: from 2 a tap gives 1, and at 1 the tap does nothing.
                    if (Integer.parseInt(quantity.getText().toString()) > 1) {
                        quantity.setText("" + (Integer.parseInt(quantity.getText().toString()) - 1));
                    }
                }
            });
        }
       // For client "33" id comes from restaurant_id instead of client_id.
       if (client_id.equals("33"))
       {
           id = restaurant_id;
       }
       else
       {
           id =client_id;
       }
    }

    /**
     * Applies lang to the app resources and restarts this screen so it inflates again in that
     * locale; onCreate then clears the static selection, and the new intent has no kkk extra, so
     * getHome2 does not run on the restart.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        Intent refresh = new Intent(this, DetailsActivity.class);
        startActivity(refresh);
        finish();
        conf.setLayoutDirection(new Locale(lang));

    }
    /**
     * Runs after onCreate and on every return to this screen: the favourites count is refetched
     * and the additions and removals adapters are rebuilt from the lists decoded in onCreate.
     */
    @Override

    protected void onResume() {
        super.onResume();
        getCount();
        if (!client_id.equals("10")) {
            LinearLayoutManager layoutManager;
            if (removes != null) {
                if (removes.size() > 0) {
                    Without_adapters without_adapters = new Without_adapters(this, removes);
                    recyclerView_removes.setAdapter(without_adapters);
                    layoutManager = new LinearLayoutManager(DetailsActivity.this);
                    recyclerView_removes.setLayoutManager(layoutManager);
                }
            }
            if (additions != null) {
                if (additions.size() > 0) {
                    Additions_adpter additions_adpter = new Additions_adpter(this, additions);
                    recyclerView_additions.setAdapter(additions_adpter);
                    layoutManager = new LinearLayoutManager(DetailsActivity.this);
                    recyclerView_additions.setLayoutManager(layoutManager);
                }
            }
        }
    }

    /**
     * Asks getFav for parent_id's favourites in lang and shows their number on the badge; offline
     * it only hides the progress bar.
     */
    private void getCount() {
        if (connectionDetection.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            APIService service = RetrofitConfiguration.getClient(this).create(APIService.class);
            Call<SubCategoryResponse> call = service.getFav(parent_id, lang);
            call.enqueue(new Callback<SubCategoryResponse>() {
                @Override
                public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                    // A null body, as Retrofit gives for an error status, leaves the badge
                    // unchanged; a failure is only logged.
                    SubCategoryResponse response2 = response.body();
                    progressBar.setVisibility(View.GONE);
                    if (response2 != null) {
                        if (response2.getProduct() != null && response2.getProduct().size() > 0) {
                            // An empty or missing product list clears the badge, while three
                            // favourites show "3".
                            count.setText("" + response2.getProduct().size());
                        } else {
                            count.setText("");

                        }
                    }
                }

                @Override
                public void onFailure(Call<SubCategoryResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d("respooooonse", t.toString());
                }
            });
        }
        else
        {
            progressBar.setVisibility(View.GONE);

        }
    }

    /**
     * Fetches the product for sub_category_id and edit in lang and rebuilds the sizes list from
     * the first product; unlike onCreate, it always uses a horizontal layout, reversed for Arabic.
     */
    private void getHome2() {
        if (connectionDetection.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            APIService service;
            service = RetrofitConfiguration.getClient(this).create(APIService.class);
            Log.d("sizessssss", lang + "   " + sub_category_id + "    " + edit + "  sizessss");

            Call<SubCategoryResponse> categoryResponseCall = service.getSubById(lang, sub_category_id, edit);
            categoryResponseCall.enqueue(new Callback<SubCategoryResponse>() {
                @Override
                public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {

                    SubCategoryResponse response2 = response.body();
                    progressBar.setVisibility(View.GONE);
                    if (response2 != null) {
                        if (response2.getProduct() != null && response2.getProduct().size() > 0) {
                            // The first product's sizes replace those read from preferences.
                            subCategorySizes = response2.getProduct().get(0).getSub_cat_sizes();
                            Log.d("sizssss", (subCategorySizes == null ? 0 : subCategorySizes.size()) + "");
                            LinearLayoutManager layoutManager;

                            // The adapter is replaced only when the first product has sizes;
                            // otherwise the list built in onCreate stays on screen, although
                            // subCategorySizes already holds the new value.
                            if (response2.getProduct().get(0).getSub_cat_sizes() != null) {
                                if (response2.getProduct().get(0).getSub_cat_sizes().size() > 0) {
                                    layoutManager = new LinearLayoutManager(DetailsActivity.this, RecyclerView.HORIZONTAL, false);
                                    if (lang.equals("ar")) {
                                        layoutManager.setReverseLayout(true);
                                    }
                                    Sizes_Adapter adapter = new Sizes_Adapter(DetailsActivity.this, response2.getProduct().get(0).getSub_cat_sizes());
                                    recyclerView_sizes.setLayoutManager(layoutManager);
                                    recyclerView_sizes.setItemAnimator(new DefaultItemAnimator());
                                    recyclerView_sizes.setAdapter(adapter);

                                }
                            }

                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        // A null body shows errortry; offline gives network_error instead, and a
                        // transport failure is only logged.
                        Toast.makeText(DetailsActivity.this, R.string.errortry, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<SubCategoryResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d("respooooonse", t.toString());
                }
            });
        } else {
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }


    }

    /**
     * Index of the photo shown in the gallery dialog, shared by its next and previous listeners
     * and reset to 0 each time the dialog opens.
     */
    int i = 0;
    // Adds (flag == 1) or removes an addition and rebuilds the comma-separated ids and names
    public static void get_add(Additions_Model additions_model , int flag)
    {
        // Adding does not look for an existing entry, so a repeated add puts the same id in twice.
        if (flag == 1)
        {
            chosen.add(additions_model);
        }
        else {
            // Removes every entry with the matching id; i-- keeps the index on the element that
            // slid into the gap, so with ids [3, 3, 4] removing 3 checks index 0 twice and leaves
            // [4].
            for (int i = 0; i < chosen.size(); i++) {
                if (chosen.get(i).getAddition_id().equals(additions_model.getAddition_id())) {
                    chosen.remove(i);
                    i--;

                }
            }
        }
        // The joined strings are rebuilt from scratch each time: with ids 3 then 7 ticked,
        // addition_id becomes "3,7", and after unticking both it is "".
        if (chosen.size() > 0)
        {
            addition_id = chosen.get(0).getAddition_id();
            addition_name = chosen.get(0).getAddition_name();
        }
        else {
            addition_id = "";
            addition_name = "";
        }
        if (chosen.size() > 1)
        {
            for (int i=1; i<chosen.size(); i++)
            {
                addition_id+= "," + chosen.get(i).getAddition_id();
                addition_name +=  "," + chosen.get(i).getAddition_name();

            }
        }

    }
    // Adds (flag == 1) or removes a removal option and rebuilds the comma-separated ids and titles
    public static void get_without(  Remove_Response remove_response , int flag)
    {
        if (flag == 1)
        {
            remvols.add(remove_response);
        }
        else {
            // Same removal as in get_add: every entry with that remove id goes, and i-- rechecks
            // the shifted slot.
            for (int i = 0; i < remvols.size(); i++) {
                if (remvols.get(i).getRemove_id().equals(remove_response.getRemove_id())) {
                    remvols.remove(i);
                    i--;

                }
            }
        }
        // Built from the first entry plus a comma and id for each further one, so ticking ids 2
        // then 5 gives without_id "2,5".
        if (remvols.size() > 0)
        {
            without_id = remvols.get(0).getRemove_id();
            remove_title = remvols.get(0).getRemove_name();
        }
        else {
            without_id = "";
            remove_title = "";
        }
        if (remvols.size() > 1)
        {
            for (int i=1; i<remvols.size(); i++)
            {
                without_id+= "," + remvols.get(i).getRemove_id();
                remove_title +=  "," + remvols.get(i).getRemove_name();

            }
        }
        Log.d("removessss" , without_id + " " + remove_title);
    }
    /**
     * Keeps only the price id of the tapped size; a later call overwrites it, so just one size is
     * held at a time.
     */
    public  static  void getSize(SubCategorySizes  category)
    {
        price_id = category.getSub_category_size_price_id();
        Log.d("priceeeee" , price_id + " fgzdhg");
    }
    /**
     * Posts parent_id, sub_category_id, the joined removal and addition ids, price_id and the
     * trimmed quantity to addToFav; offline nothing is sent and network_error is shown.
     */
    private  void addToFavourite()
    {
        if (connectionDetection.isConnected())
        {
            progressBar.setVisibility(View.VISIBLE);
            APIService service = RetrofitConfiguration.getClient(this).create(APIService.class);
            Log.d("additionssss" , addition_id + "   "+ sub_category_id);
            Call<DeleteResponse> categoryResponse = service.addToFav(parent_id ,  sub_category_id  , without_id , addition_id ,  price_id, quantity.getText().toString().trim());
            categoryResponse.enqueue(new Callback<DeleteResponse>() {
                @Override
                public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    DeleteResponse response2 = response.body();
                    // A null body only hides the progress bar; the user sees no message.
                    if (response2!= null) {
                        // On success the badge is refreshed, the static selection cleared and
                        // "fav" set to "1" with commit, which writes before returning; a
                        // congratulations dialog then shows for two seconds before favourites
                        // opens and this screen finishes.
                        if (response2.getSuccess() == 1) {
                            getCount();
                            chosen.clear();
                            remvols.clear();
                            price_id = "";
                            addition_id = "";
                            without_id = "";
                            SharedPreferences perfs = getSharedPreferences(FILE, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = perfs.edit();
                            editor.putString("fav", "1");
                            editor.commit();
                            final Dialog dialog = new Dialog(DetailsActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.congratulations);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // The later setCancelable(true) wins over the earlier false, so the
                            // user can dismiss the dialog before the timer runs.
                            dialog.setCancelable(true);
                            dialog.show();
                            TextView cong = dialog.findViewById(R.id.txt);
                            TextView go = dialog.findViewById(R.id.txt1);
                            cong.setText(getResources().getString(R.string.congratulations));
                            cong.setTextColor(getResources().getColor(R.color.colorPrimary));
                            go.setText(getResources().getString(R.string.addedtofav));
                            cong.setTypeface(typeface);
                            go.setTypeface(typeface);
                            dialog.show();
                            // After 2000 ms the dialog closes and favourites opens; the selection
                            // was already cleared, so nothing carries over to the next item.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    dialog.dismiss();
                                    Intent intent = new Intent(DetailsActivity.this, FavouritesActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 2000);
                        }  else {
                            // Otherwise the server's message is shown under the oops title for two
                            // seconds, and the user stays here with the selection kept so the add
                            // can be tried again.
                            final Dialog dialog = new Dialog(DetailsActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.congratulations);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(true);
                            dialog.show();
                            TextView cong = dialog.findViewById(R.id.txt);
                            TextView go = dialog.findViewById(R.id.txt1);
                            cong.setText(getResources().getString(R.string.oops));
                            go.setText(response2.getMessage());
                            cong.setTypeface(typeface);
                            go.setTypeface(typeface);
                            dialog.show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    dialog.dismiss();

                                }
                            }, 2000);
                        }

                    }
                }

                @Override
                public void onFailure(Call<DeleteResponse> call, Throwable t) {
                    // A transport failure also keeps the selection and only shows errortry.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(DetailsActivity.this, getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }

}
