/*
 * Shows one menu product in a fragment whose layout, fonts, colours and fallback logos depend on
 * the client id and language stored in the "myPref" SharedPreferences. The product's name,
 * description, image, sizes, photos, additions and removals are read from the same preferences,
 * either as plain strings or as JSON. The static getSize, get_add and get_without record the
 * picked size, additions and removals in static fields shared by every instance, and
 * setUserVisibleHint and a successful add clear them. The add button needs a price id before
 * addToFavourite posts the selection with the quantity. getCount runs on each resume and after a
 * successful add to refresh the favourites count badge.
 */
package com.normemex.hp.menu.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.normemex.hp.menu.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsFragment extends Fragment {
    RecyclerView recyclerView_sizes;
    ImageView back,minus,plus,back3,back4,img,cart,fav;
    String lang,client_id,names,descs,images,parent_id,edit,cat_fav,sub_category_id,client_image;
    AppCompatActivity activity;
    /**
     * Open/closed toggles for the additions and removals lists: 0 means the next tap on the header
     * shows the list, 1 means the next tap hides it.
     */
    int flag1=0,flag2=0;
    ArrayList<SubCategorySizes>subCategorySizes;
    ArrayList<String>photos;
    public RecyclerView recyclerView_removes,recyclerView_additions;
    EditText quantity ;
    int position;
    TextView name,desc,sizes,removes_txt,additions_txt,addtofav,count;
    ConnectionDetection connectionDetection;
    RelativeLayout additions_rel,removes_rel,rellll,relative;
    VideoView videoView;
    ProgressBar progressBar;
    Typeface typeface;
    Dialog dialog1;
     /**
      * Index into photos of the picture shown in the gallery dialog; each opening of the dialog
      * resets it to 0.
      */
     int i=0;
    /**
     * Set through getSize, and reset to "" after a successful add and whenever a page becomes the
     * one shown. The add button refuses to send while this is null or empty.
     */
    static String price_id;
    View v;
    public static final String FILE = "myPref";
     ArrayList<String>videos;
    SubCategory category;
    ArrayList<Additions_Model>additions=new ArrayList<>();
    /**
     * Public and static like chosen, holding the picked removals; get_without adds to it and
     * removes from it, and it is cleared in the same places as chosen.
     */
    public static ArrayList<Remove_Response>remvols=new ArrayList<>();
    /**
     * Static, so the chosen additions are shared by every instance. They are cleared after a
     * successful addToFav and whenever a page becomes the one shown, so a pick on a product that
     * was not added is never sent with another.
     */
    static  ArrayList <Additions_Model> chosen=new ArrayList<>();
    ArrayList<Remove_Response>removes=new ArrayList<>();
    /**
     * Comma-joined ids and names rebuilt from remvols and chosen on every change; without_id and
     * addition_id are what addToFavourite sends, and they start as empty strings.
     */
    static String remove_title,without_id="",addition_name,addition_id="";
    /**
     * getHome2 runs from onCreateView only when this equals 1.
     */
    int kkk;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity=(AppCompatActivity)getActivity();
        // Every setting this screen reads comes from the private "myPref" file, and
        // FavouritesActivity is reached by the same client and parent ids.
        SharedPreferences prefs = activity.getSharedPreferences(FILE, activity.MODE_PRIVATE);
        client_id=prefs.getString("clientId","");
        int intt = prefs.getInt("intttttttttt",0); //0 is the default value.

        Log.d("intttttttttt",intt+"   ");
        // The layout is chosen by client id, with activity_details as the fallback for any other
        // or empty id. The chosen layout has to provide every view that the later steps for that
        // client touch, because the findViewById results are used without null checks.
        if (client_id.equals("10")) {
            v = inflater.inflate(R.layout.activity_details2, container, false);

        }
        else if (client_id.equals("12")) {
            v = inflater.inflate(R.layout.activity_details3, container, false);

        }
        else if (client_id.equals("18")) {
            v = inflater.inflate(R.layout.activity_details4, container, false);

        }
        else if (client_id.equals("22")) {
            v = inflater.inflate(R.layout.activity_details5, container, false);

        }
        else if (client_id.equals("33")) {
            v = inflater.inflate(R.layout.activity_details6, container, false);

        }
        else if (client_id.equals(MyConstants.LOBERA)) {
            v = inflater.inflate(R.layout.activity_details7, container, false);

        }
        else if (client_id.equals(MyConstants.NIGHT)) {
            v = inflater.inflate(R.layout.activity_details8, container, false);

        }
        else if (client_id.equals(MyConstants.FIT)) {
            v = inflater.inflate(R.layout.activity_details9, container, false);

        }
        else if (client_id.equals(MyConstants.CORNER)) {
            v = inflater.inflate(R.layout.activity_details10, container, false);

        }
        else {
            v = inflater.inflate(R.layout.activity_details, container, false);
        }
        cart=v.findViewById(R.id.cart);
        count=v.findViewById(R.id.count);
        removes_txt=v.findViewById(R.id.removes_txt);
        additions_txt=v.findViewById(R.id.additions_txt);
        additions_rel=v.findViewById(R.id.additions_rel);
        removes_rel=v.findViewById(R.id.removes_rel);
        rellll=v.findViewById(R.id.relll);
        back3=v.findViewById(R.id.back3);
        back4=v.findViewById(R.id.back4);
        addtofav=v.findViewById(R.id.addtofav);
        fav=v.findViewById(R.id.fav);
        relative=v.findViewById(R.id.relative);
        progressBar=v.findViewById(R.id.progressBar);
        recyclerView_sizes=v.findViewById(R.id.recycler_sizes);
        recyclerView_additions=v.findViewById(R.id.recycler_additions);
        recyclerView_removes=v.findViewById(R.id.recycler_removes);
        plus=v.findViewById(R.id.plus);
        minus=v.findViewById(R.id.minus);
        quantity=v.findViewById(R.id.quantity);
        connectionDetection=new ConnectionDetection(activity);
        lang=prefs.getString("lang","en");
        parent_id=prefs.getString("parent_id","");
        edit=prefs.getString("editor","");
        client_image=prefs.getString("client_image","");
        names=prefs.getString("name","");
        descs=prefs.getString("desc","");
        images=prefs.getString("image","");
        back=v.findViewById(R.id.back);

        // For client "9", the background, back arrow, cart icon and badge colour are switched
        // before any other styling.
        if (client_id.equals("9")) {
            relative.setBackgroundResource(R.drawable.image);
            back.setImageResource(R.drawable.left_arrow4888);
            cart.setImageResource(R.drawable.favorite4888);
            count.setTextColor(Color.parseColor("#DFDFDF"));
        }
        // Opens the favourites screen and finishes the host activity, so Back from there does not
        // return here.
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity,FavouritesActivity.class);
                startActivity(intent);
                activity.finish();

            }
        });
        cat_fav=prefs.getString("fav","");
        Log.d("client_id",parent_id);
        sub_category_id=prefs.getString("sub_category_id","");
        Log.d("sub",sub_category_id);

        // These keys should hold JSON arrays. An empty or missing value parses to null, so every
        // use below, the size() logs included, checks for null first.
        subCategorySizes=    new Gson().fromJson(prefs.getString("sizes",""),new TypeToken<ArrayList<SubCategorySizes>>() {
        }.getType());
        // Photo URLs for the gallery dialog; null when the key is missing or empty, which the
        // dialog code checks before use.
        photos=    new Gson().fromJson(prefs.getString("images",""),new TypeToken<ArrayList<String>>() {
        }.getType());
        videos=    new Gson().fromJson(prefs.getString("videos",""),new TypeToken<ArrayList<String>>() {
        }.getType());

        additions=    new Gson().fromJson(prefs.getString("additions",""),new TypeToken<ArrayList<Additions_Model>>() {
        }.getType());
Log.d("additions",""+(additions==null?0:additions.size()));
        removes=    new Gson().fromJson(prefs.getString("removes",""),new TypeToken<ArrayList<Remove_Response>>() {
        }.getType());


        Log.d("videos",""+(videos==null?0:videos.size()));


        // The font depends on both language and client. For any language other than "en" or "ar",
        // typeface stays null and setTypeface falls back to the view's default font.
        if (lang.equals("en")) {
            if (client_id.equals(MyConstants.LOBERA))
            {
                typeface = ResourcesCompat.getFont(activity, R.font.amaranth_regular);
            }else {
                typeface = ResourcesCompat.getFont(activity, R.font.amaranth_bold);
            }
        } if (lang.equals("ar"))
        {
            if (client_id.equals(MyConstants.LOBERA))
            {
                typeface = ResourcesCompat.getFont(activity,R.font.stcregular);
            }else {
                typeface = ResourcesCompat.getFont(activity,R.font.bein_black);
            }
        }



        name=v.findViewById(R.id.name);
        desc=v.findViewById(R.id.desc);
        sizes=v.findViewById(R.id.sizes);
        name.setTypeface(typeface);
        desc.setTypeface(typeface);
        sizes.setTypeface(typeface);
        addtofav.setTypeface(typeface);
        // Client "10" skips every step that touches quantity, the additions and removals lists and
        // the add button; each such block below is guarded the same way.
        if (!client_id.equals("10")){

        quantity.setTypeface(typeface);}
        if (lang.equals("ar")){
            back.setRotation(180);
        }

        // Hides the sizes label for this single sub category id only; the sizes list itself is
        // still bound below when sizes are present.
        if (sub_category_id!=null&&sub_category_id.equals("2373"))
        {
            sizes.setVisibility(View.GONE);
        }


        // Light-on-dark theme for client "9". addtofav is coloured twice, and the later
        // colorPrimary call wins over white.
        if (client_id.equals("9")) {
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

        // Back is delegated to the activity, so whatever the activity does on back, such as
        // popping this fragment or finishing, applies here too.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
activity.onBackPressed();
            }
        });

        img=v.findViewById(R.id.img);
        // Name and description are only set when non-empty, otherwise the text from the layout
        // stays.
        if (names!=null&&names.length()>0)
        {
            name.setText(names);
        }
        if (descs!=null&&descs.length()>0)
        {
            desc.setText(descs);
        }

        // When the product has an image URL, only the client's logo is used, as the error image.
        // When it has none, the client's own image is loaded with the logo as both placeholder and
        // error image. For example, client "12" without a product image shows the prince drawable
        // while client_image loads, and keeps it if the load fails. The fallback branches use
        // menuicon and set no placeholder.
        if (images!=null&&images.length()>0)
        {
            if (client_id.equals("9")) {
                Glide.with(activity.getApplicationContext()).load(images).
                        error(R.drawable.splash).into(img);
            }
            else if (client_id.equals(MyConstants.LACASA)) {
                Glide.with(activity.getApplicationContext()).load(images).
                        error(R.drawable.lacasa_logo).into(img);
            }
            else if (client_id.equals("10")) {
                Glide.with(activity.getApplicationContext()).load(images).
                        error(R.drawable.shilogo).into(img);
            }
            else if (client_id.equals("12")) {
                Glide.with(activity.getApplicationContext()).load(images).
                        error(R.drawable.prince).into(img);
            }
            else if (client_id.equals("18")) {
                Glide.with(activity.getApplicationContext()).load(images).
                        error(R.drawable.gunaydin).into(img);
            }
            else if (client_id.equals("22")) {
                Glide.with(activity.getApplicationContext()).load(images).
                        error(R.drawable.beit_logo).into(img);
            }
            else if (client_id.equals("33")) {
                Glide.with(activity.getApplicationContext()).load(images).
                        error(R.drawable.dragonlogo).into(img);
            }
            else if (client_id.equals(MyConstants.LOBERA)) {
                Glide.with(activity.getApplicationContext()).load(images).
                        error(R.drawable.loberalogo).into(img);
            }
            else if (client_id.equals(MyConstants.NIGHT)) {
                Glide.with(activity.getApplicationContext()).load(images).
                        error(R.drawable.night_logo).into(img);
            }
            else {
                Glide.with(activity.getApplicationContext()).load(images).
                        error(R.drawable.menuicon).into(img);
            }
        }
        else {
            if (client_id.equals("9")) {
            Glide.with(activity.getApplicationContext()).load(client_image).placeholder(R.drawable.splash).
                    error(R.drawable.splash).into(img);
        }
            else if (client_id.equals(MyConstants.LACASA)) {
                Glide.with(activity.getApplicationContext()).load(client_image).placeholder(R.drawable.lacasa_logo).
                        error(R.drawable.lacasa_logo).into(img);
            }
            else if (client_id.equals("10")) {
                Glide.with(activity.getApplicationContext()).load(client_image).placeholder(R.drawable.shilogo).
                        error(R.drawable.shilogo).into(img);
            }
            else if (client_id.equals("12")) {
                Glide.with(activity.getApplicationContext()).load(client_image).placeholder(R.drawable.prince).
                        error(R.drawable.prince).into(img);
            }
            else if (client_id.equals("18")) {
                Glide.with(activity.getApplicationContext()).load(client_image).placeholder(R.drawable.gunaydin).
                        error(R.drawable.gunaydin).into(img);
            }
            else if (client_id.equals("22")) {
                Glide.with(activity.getApplicationContext()).load(client_image).placeholder(R.drawable.beit_logo).
                        error(R.drawable.beit_logo).into(img);
            }
            else if (client_id.equals("33")) {
                Glide.with(activity.getApplicationContext()).load(client_image).placeholder(R.drawable.dragonlogo).
                        error(R.drawable.dragonlogo).into(img);
            }
            else if (client_id.equals(MyConstants.LOBERA)) {
                Glide.with(activity.getApplicationContext()).load(client_image).placeholder(R.drawable.loberalogo).
                        error(R.drawable.loberalogo).into(img);
            }
            else if (client_id.equals(MyConstants.NIGHT)) {
                Glide.with(activity.getApplicationContext()).load(client_image).placeholder(R.drawable.night_logo).
                        error(R.drawable.night_logo).into(img);
            }
            else {
                Glide.with(activity.getApplicationContext()).load(client_image).
                        error(R.drawable.menuicon).into(img);
            }
        }
        // A disabled view does not deliver taps, so for this client the gallery dialog below never
        // opens.
        if (client_id.equals(MyConstants.LOBERA)) {
            img.setClickable(false);
            img.setEnabled(false);
        }
        // Builds a new dialog on every tap. When connected it pages through photos; offline it
        // shows only the single product image.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                i=0;
                dialog1 = new Dialog(activity);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.image_layout);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog1.setCancelable(true);
                ImageView image = dialog1.findViewById(R.id.image);
                ImageView close = dialog1.findViewById(R.id.close);
                ImageView next = dialog1.findViewById(R.id.next);
                ImageView previous = dialog1.findViewById(R.id.previous);
                if (client_id.equals("12")){
                    next.setImageResource(R.drawable.next2);
                    previous.setImageResource(R.drawable.next2);
                }
                // Arabic rotates the previous arrow and English rotates the next arrow, so the two
                // arrows point apart in either reading direction.
                if (lang.equals("ar"))
                {
                    previous.setRotation(180);
                }
                if (lang.equals("en"))
                {
                    next.setRotation(180);
                }
                videoView=dialog1.findViewById(R.id.video);

                // Next and previous are only made visible when there are at least two photos. The
                // dialog is only shown when photos holds at least one URL, so with a null or empty
                // list a tap does nothing.
                if (connectionDetection.isConnected()) {
                 if (photos!=null&&photos.size()>1)
                 {
                     next.setVisibility(View.VISIBLE);
                     previous.setVisibility(View.VISIBLE);
                 }
                    next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Moves forward only while a later photo exists. With 3 photos, i goes
                            // 0, 1, 2, and a fourth tap leaves i at 2. i is incremented after
                            // Glide is called, so photos.get(i + 1) reads the next index.
                            if (i<photos.size()-1&&i>=0)
                            {
                                image.setVisibility(View.VISIBLE);

                                Glide.with(activity.getApplicationContext()).load(photos.get(i+1)).
                                        apply(RequestOptions.bitmapTransform(new RoundedCorners(50)))
                                        .error(R.drawable.menuicon)
                                        .into(image);
                                i++;
                            }

                        }
                    });
                    previous.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Mirror of next: it steps back only while i is above 0, so from i = 2
                            // two taps reach photo 0 and a third tap does nothing.
                            if ( i<photos.size()&&i>0) {
                                image.setVisibility(View.VISIBLE);

                                Glide.with(activity.getApplicationContext()).load(photos.get(i-1)).
                                        apply(RequestOptions.bitmapTransform(new RoundedCorners(50)))
                                        .error(R.drawable.menuicon).into(image);
                                i--;
                            }
                        }
                    });

                    // The first photo is shown with a 40 px corner radius, while next and previous
                    // use 50 px.
                    if (photos!=null&&photos.size()>0) {
                        Glide.with(activity.getApplicationContext()).load(photos.get(0)).
                                apply(RequestOptions.bitmapTransform(new RoundedCorners(40)))
                                .error(R.drawable.menuicon).into(image);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog1.dismiss();
                            }
                        });
                        dialog1.show();
                    }
                }
                else
                {
                    // Offline, only the product's own image URL is shown, and only when it is
                    // non-null. An empty string still opens the dialog and ends at the error
                    // drawable.
                    if (images!=null){
                    Glide.with(activity.getApplicationContext()).load(images).
                            apply(RequestOptions.bitmapTransform(new RoundedCorners(40)))
                            .error(R.drawable.menuicon).into(image);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog1.dismiss();
                            }
                        });
                        dialog1.show();
                    }
                }
            }
        });
        // NIGHT, FIT and CORNER list sizes vertically; every other client gets a horizontal row.
        // For Arabic the row is reversed so that the first size sits on the right.
        if (subCategorySizes!=null&&subCategorySizes.size()>0){

            LinearLayoutManager mLayoutManager;
            if (client_id.equals(MyConstants.NIGHT)||client_id.equals(MyConstants.FIT)||client_id.equals(MyConstants.CORNER)) {
                mLayoutManager=new LinearLayoutManager(activity);

            }
            else
            {
                mLayoutManager
                        = new LinearLayoutManager
                        (activity, LinearLayoutManager.HORIZONTAL, false);

            }
            if (lang.equals("ar"))
            {
              mLayoutManager.setReverseLayout(true);
            }
            Sizes_Adapter adapter=new Sizes_Adapter(activity,subCategorySizes);
            recyclerView_sizes.setLayoutManager(mLayoutManager);
            recyclerView_sizes.setItemAnimator(new DefaultItemAnimator());
            recyclerView_sizes.setAdapter(adapter);



        }
        // Adapters are bound only for non-empty lists. A null list, from a missing preference key,
        // leaves the RecyclerView without an adapter.
        if (!client_id.equals("10")){

        if (removes!=null&&removes.size()>0){

            Without_adapters withoutAdapters=new Without_adapters(activity,removes);
            recyclerView_removes.setAdapter(withoutAdapters);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            recyclerView_removes.setLayoutManager(mLayoutManager);
        }
        if (additions!=null&&additions.size()>0){

            Additions_adpter additionsAdapter=new Additions_adpter(activity,additions);
            recyclerView_additions.setAdapter(additionsAdapter);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            recyclerView_additions.setLayoutManager(mLayoutManager);
        }}

        if (!client_id.equals("10")){

        removes_txt.setTypeface(typeface);
        additions_txt.setTypeface(typeface);
        if (lang.equals("en")){
            back3.setRotation(180);
            back4.setRotation(180);
        }
        // Each header tap flips its list between VISIBLE and GONE, using flag1 or flag2 to
        // remember the current state.
        additions_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag1==0)
                {
                    recyclerView_additions.setVisibility(View.VISIBLE);
                    flag1=1;

                }
                else
                {
                    recyclerView_additions.setVisibility(View.GONE);
                    flag1=0;
                }
            }
        });
        removes_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag2==0)
                {
                    recyclerView_removes.setVisibility(View.VISIBLE);
                    flag2=1;

                }
                else
                {
                    recyclerView_removes.setVisibility(View.GONE);
                    flag2=0;

                }
            }
        });}
        if (!client_id.equals("10")){

        // price_id is null until getSize runs and "" after a reset, and both values block the
        // request with the "addsize" toast. This makes choosing a size a precondition of every
        // add.
        rellll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (price_id==null||price_id.equals("")){
                    Toast.makeText(activity,getResources().getString(R.string.addsize),Toast.LENGTH_SHORT).show();
                }
                else {
                    addToFavourite();
                }

            }
        });}
        // Fetches the product's sizes from the server instead of using the sizes stored in
        // preferences.
        if (kkk==1){
            getHome2();
        }

        if (!client_id.equals("10")){

        // Replaces a typed "0" or "00" with "1". The setText inside re-enters this watcher with
        // "1", which matches neither case, so the recursion stops after one step.
        quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (quantity.getText().toString().trim().length() > 0)
                {
                    if (quantity.getText().toString().equals("00")||quantity.getText().toString().equals("0"))
                    {
                        quantity.setText("1");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The default quantity is set after the zero guard is attached and before the second
        // watcher, so only the guard sees the initial "1".
        quantity.setText("1");
        quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // While the field is empty, plus and minus stop taking taps, so their Integer.parseInt
            // calls do not receive an empty string.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (quantity.getText().toString().trim().length() == 0)
                {
                    plus.setClickable(false);
                    minus.setClickable(false);
                }
                else
                {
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
            public void onClick(View view) {

                // The quantity has no upper bound here, so each tap on plus adds 1 to the trimmed
                // text, for example "3" becomes "4".
                int c = Integer.parseInt(quantity.getText().toString().trim()) + 1;

                quantity.setText(c + "");
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus never goes below 1: "2" becomes "1", and at "1" the tap does nothing.
                if (Integer.parseInt(quantity.getText().toString()) > 1) {
                    int c = Integer.parseInt(quantity.getText().toString()) - 1;
                    quantity.setText(c + "");
                }

            }
        });
    }

        return v;


    }

    /**
     * Runs after onCreateView and again each time the page comes back, so the favourites count is
     * refetched and both option lists get new adapters on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCount();
        if (!client_id.equals("10")){

        if (removes!=null&&removes.size()>0){

            Without_adapters withoutAdapters=new Without_adapters(activity,removes);
            recyclerView_removes.setAdapter(withoutAdapters);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            recyclerView_removes.setLayoutManager(mLayoutManager);
        }
        if (additions!=null&&additions.size()>0){

            Additions_adpter additionsAdapter=new Additions_adpter(activity,additions);
            recyclerView_additions.setAdapter(additionsAdapter);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            recyclerView_additions.setLayoutManager(mLayoutManager);
        }}
    }

    /**
     * Asks the server for the favourites of parent_id and shows how many products it returned in
     * the count badge. The progress bar is hidden on every path, including offline and on failure.
     */
    private void getCount() {
        if (connectionDetection.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            APIService service= RetrofitConfiguration.getClient(activity).create(APIService.class);
            service.getFav(parent_id,lang).enqueue(new Callback<SubCategoryResponse>() {
                @Override
                public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                    SubCategoryResponse  response_body=response.body();
                    progressBar.setVisibility(View.GONE);
                    if (response_body!=null){
                        // Three products show "3" and zero products clear the badge. A null
                        // product list or a null body leaves the badge unchanged.
                        if (response_body.getProduct()!=null&&response_body.getProduct().size()>0)
                        {
                            count.setText(response_body.getProduct().size()+"");
                        }
                        else
                            {
                            if (response_body.getProduct()!=null&&response_body.getProduct().size()==0)
                            {
                                count.setText("");
                            }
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
     * The selection fields are static, so a page that becomes visible drops any picks made on
     * another page before the user starts choosing here. Without this, additions picked on one
     * product would be sent with the next.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            chosen.clear();
            remvols.clear();
            price_id="";
            without_id="";
            addition_id="";
        }
      }
    /**
     * Loads the sub category by id and the "editor" value, then binds the first product's sizes.
     * Unlike onCreateView, it always uses a horizontal row, whatever the client.
     */
    private void getHome2() {
        if (connectionDetection.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            APIService service= RetrofitConfiguration.getClient(activity).create(APIService.class);
            Log.d("sizessssss",lang+"   "+sub_category_id+"    "+edit+"  sizessss");
            service.getSubById(lang,sub_category_id,edit).enqueue(new Callback<SubCategoryResponse>() {
                @Override
                public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                    SubCategoryResponse response_body=response.body();
                    progressBar.setVisibility(View.GONE);
                    if (response_body!=null){
                        if (response_body.getProduct()!=null&&response_body.getProduct().size()>0)
                        {
                            subCategorySizes=response_body.getProduct().get(0).getSub_cat_sizes();
                            Log.d("sizssss",(subCategorySizes==null?0:subCategorySizes.size())+"");
                            // Only a non-empty size list replaces the adapter. An empty list still
                            // overwrites the subCategorySizes field but keeps the adapter already
                            // bound.
                            if (response_body.getProduct().get(0).getSub_cat_sizes()!=null&&response_body.getProduct().get(0).getSub_cat_sizes().size()>0)
                            {

                                LinearLayoutManager mLayoutManager
                                        = new LinearLayoutManager
                                        (activity, LinearLayoutManager.HORIZONTAL, false);
                                if (lang.equals("ar"))
                                {
                                    mLayoutManager.setReverseLayout(true);
                                }
                                Sizes_Adapter adapter=new Sizes_Adapter(activity,response_body.getProduct().get(0).getSub_cat_sizes());
                                recyclerView_sizes.setLayoutManager(mLayoutManager);
                                recyclerView_sizes.setItemAnimator(new DefaultItemAnimator());
                                recyclerView_sizes.setAdapter(adapter);

                            }
                        }
                    } else
                    {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(activity,R.string.errortry,Toast.LENGTH_SHORT).show();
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
            Toast.makeText(activity,R.string.network_error,Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);

        }

    }
    /**
     * flag 1 appends the model, and any other flag removes every entry with the same addition id.
     * The i-- after remove keeps the loop from skipping the element that moved into the freed
     * index. The id and name strings are then rebuilt from the whole list in order: picking 5,
     * then 8, then removing 5, gives "5,8" and then "8". A second add of the same id is not
     * checked, so it appears twice, and one removal drops both copies.
     */
    public static void get_add(Additions_Model  model,int flag) {
       if (flag==1)
       {
           chosen.add(model);
       }
       else
       {
           for (int i=0;i<chosen.size();i++)
           {
               if (chosen.get(i).getAddition_id().equals(model.getAddition_id()))
               {
                   chosen.remove(i);
                   i--;
               }
           }
       }
        // With an empty list both strings become "", which is also the value sent when nothing was
        // picked.
        if (chosen.size()>0){
            addition_id=chosen.get(0).getAddition_id();
            addition_name=chosen.get(0).getAddition_name();}
        else
            {
            addition_id="";
            addition_name="";

        }
        if (chosen.size()>1){
            for (int  i=1;i<chosen.size();i++)
            {
                addition_id=addition_id+","+chosen.get(i).getAddition_id();
                addition_name=addition_name+","+chosen.get(i).getAddition_name();
            }
        }
        Log.d("additionssss",addition_id+" "+addition_name);

    }

    /**
     * Same add, remove and join rules as get_add, applied to remvols: picking removals 3 and 7
     * gives without_id "3,7", and removing 3 leaves "7".
     */
    public static void get_without(Remove_Response  response,int flag) {
        if (flag==1)
        {
            remvols.add(response);
        }
        else
        {
            for (int i=0;i<remvols.size();i++)
            {
                if (remvols.get(i).getRemove_id().equals(response.getRemove_id()))
                {
                    remvols.remove(i);
                    i--;
                }
            }
        }
        if (remvols.size()>0){
        without_id=remvols.get(0).getRemove_id();
        remove_title=remvols.get(0).getRemove_name();}
        else
            {
            without_id="";
            remove_title="";

        }
        if (remvols.size()>1){
            for (int  i=1;i<remvols.size();i++)
            {
                without_id=without_id+","+remvols.get(i).getRemove_id();
                remove_title=remove_title+","+remvols.get(i).getRemove_name();
            }
        }
        Log.d("removessss",without_id+" "+remove_title);

    }

    /**
     * Stores the picked size's price id, which replaces any earlier pick; this is the value the
     * add button checks before sending.
     */
    public static void getSize(SubCategorySizes model)
    {
        price_id=model.getSub_category_size_price_id();
        Log.d("priceeeee",price_id+" fgzdhg");

    }
    /**
     * Sends parent_id, sub_category_id, the comma-joined removal and addition ids, price_id and
     * the trimmed quantity text. Offline, it only shows a toast, and the selection is kept.
     */
    private void addToFavourite() {
        if (connectionDetection.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            APIService service= RetrofitConfiguration.getClient(activity).create(APIService.class);
            service.addToFav(parent_id,sub_category_id,without_id,addition_id,price_id,
                         quantity.getText().toString().trim())
                    .enqueue(new Callback<DeleteResponse>() {
                @Override
                public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    DeleteResponse response_body=response.body();
                    // A null body ends with the progress bar hidden and no message shown.
                    if (response_body!=null) {

                        // Success refreshes the badge, clears the whole static selection so the
                        // next product starts empty, and records "fav" as "1" in preferences.
                        if (response_body.getSuccess() == 1) {
                            getCount();
                            chosen.clear();
                            remvols.clear();
                            price_id="";
                            without_id="";
                            addition_id="";
                            SharedPreferences prefs = activity.getSharedPreferences(FILE,activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("fav","1");
                            // commit writes synchronously, so the flag is stored before
                            // FavouritesActivity is started two seconds later.
                            editor.commit();
                            final Dialog dialog = new Dialog(activity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // The later setCancelable(true) overrides this, so the user can
                            // dismiss the dialog before the timer fires.
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.congratulations);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(true);
                            dialog.show();
                            TextView txt= dialog.findViewById(R.id.txt);
                            TextView txt1= dialog.findViewById(R.id.txt1);
                            txt.setText(getResources().getString(R.string.congratulations));
                            txt.setTextColor(getResources().getColor(R.color.colorPrimary));
                            txt1.setText(getResources().getString(R.string.addedtofav));
                            txt.setTypeface(typeface);
                            txt1.setTypeface(typeface);
                            dialog.show();
                            // After 2000 ms the dialog is closed and the favourites screen
                            // replaces the host activity. This runs even if the user already
                            // closed the dialog.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    Intent intent=new Intent(activity,FavouritesActivity.class);
                                    startActivity(intent);
                                    activity.finish();
                                }
                            }, 2000);
                        }
                        else
                        {
                            // Any success value other than 1 shows the server's message under an
                            // "oops" title for two seconds. The selection is kept, so the user can
                            // retry without picking again.
                            final Dialog dialog = new Dialog(activity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.congratulations);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(true);
                            dialog.show();
                            TextView txt= dialog.findViewById(R.id.txt);
                            TextView txt1= dialog.findViewById(R.id.txt1);
                            txt.setText(getResources().getString(R.string.oops));
                            txt1.setText(response_body.getMessage());
                            txt.setTypeface(typeface);
                            txt1.setTypeface(typeface);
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

                // Transport failures, such as a timeout or unreadable response, keep the selection
                // and only show the retry toast.
                @Override
                public void onFailure(Call<DeleteResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity,getResources().getString(R.string.errortry),Toast.LENGTH_SHORT).show();
                }
            });
        }
        else
        {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(activity,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();

        }
    }
}
