/*
 * Shows the basket of items stored on the server for the saved parent id and lets the user clear
 * it or confirm it as an order. onCreate reads the language, client id and parent id from the
 * "myPref" preferences, picks a font and a colour theme per client id, wires the buttons and loads
 * the list through getHome, which onResume repeats. getHome fills the RecyclerView and the total
 * from APIService.getFav; deleteFromFavourite and confirm send the same parent id to the server
 * and then update the views or show a dialog. All three methods read the fields set in onCreate,
 * so they can only run after it.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normemex.hp.menu.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views, preference values and the font are held in fields that onCreate assigns; the network
 * methods and click handlers read them later from Retrofit callbacks on the main thread.
 */
public class FavouritesActivity extends AppCompatActivity implements Serializable {

    ProgressBar progressBar;
    RecyclerView recyclerView;
    FavouritesAdapter adapter;
    /**
     * Replaced by the product list of each successful getHome response, and may then be null when
     * the server sends no list.
     */
    ArrayList<SubCategory> categories = new ArrayList<>();
    String lang;
    ConnectionDetection connectionDetection;
    ImageView back;
    TextView logo;
    /**
     * These views are static, so they belong to the class rather than to one screen: each onCreate
     * rebinds them to the views of the newest instance.
     */
    static TextView no;
    RelativeLayout rel;
    static Button total;
    static Button confirm;
    static TextView clear;
    static Button follow;
    /**
     * Name of the preferences file that holds language, client id, parent id and table number.
     */
    public static final String FILE = "myPref";
    /**
     * client_id only selects the colour theme and the car-number step; parent_id is the key sent
     * with every fetch, delete and confirm request.
     */
    String client_id, parent_id,parent_category_id;
    /**
     * Set only for "en" or "ar"; any other language leaves it null.
     */
    Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);
        connectionDetection = new ConnectionDetection(this);
        logo=findViewById(R.id.logo);
        rel=findViewById(R.id.rel);
        total=findViewById(R.id.total);
        clear=findViewById(R.id.clear);
        confirm=findViewById(R.id.confirm);
        follow=findViewById(R.id.follow);
        // Missing keys fall back to "en" and empty strings, so an unset parent id is still sent to
        // the server as "".
        SharedPreferences preferences = getSharedPreferences(FILE, Context.MODE_PRIVATE);
        lang = preferences.getString("lang", "en");
        client_id= preferences.getString("clientId", "");
        parent_id= preferences.getString("parent_id", "");
        Log.d("client_idddddd",client_id+"     "+parent_id+"     "+"nnnnn");
        if (lang.equals("en")){
            typeface = ResourcesCompat.getFont(FavouritesActivity.this, R.font.amaranth_bold);

        }if (lang.equals("ar")){
            typeface = ResourcesCompat.getFont(FavouritesActivity.this, R.font.bein_black);

        }
        no = findViewById(R.id.no);
        no.setTypeface(typeface);
        logo.setTypeface(typeface);
        total.setTypeface(typeface);
        clear.setTypeface(typeface);
        confirm.setTypeface(typeface);
        follow.setTypeface(typeface);
        // The progress bar and RecyclerView must be bound before getHome runs further down,
        // because its callbacks show, hide and fill them.
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recycler);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Calls the superclass's back handling directly from inside the anonymous
                    // listener, which needs the qualified super form.
                    FavouritesActivity.super.onBackPressed();
            }
        });
        // Client "9" is tested on its own, outside the chain below; for any id none of these
        // blocks match, the layout's own colours and images stay.
        if (client_id.equals("9")){
            rel.setBackgroundResource(R.drawable.image);
            back.setImageResource(R.drawable.left_arrow4888);
            no.setTextColor(getResources().getColor(R.color.white));
            logo.setTextColor(getResources().getColor(R.color.white));
            clear.setTextColor(getResources().getColor(R.color.white));
            total.setBackgroundResource(R.drawable.curved_grey);
            total.setTextColor(getResources().getColor(R.color.colorPrimary));
            confirm.setBackgroundResource(R.drawable.curved_grey);
            confirm.setTextColor(getResources().getColor(R.color.colorPrimary));
            follow.setBackgroundResource(R.drawable.curved_grey);
            follow.setTextColor(getResources().getColor(R.color.colorPrimary));
            // setRotation sets an absolute angle, so the second Arabic check further down leaves
            // the arrow at 180 degrees rather than turning it again.
            if (lang.equals("ar")){
                back.setRotation(180);
            }
        }
        // Only one of 12, 18, 22 and 33 can match; each swaps the background, the back arrow
        // image, the text colour and the three button shapes together.
        if (client_id.equals("12")){
            rel.setBackgroundResource(R.drawable.big_bg);
            back.setImageResource(R.drawable.yellow_arrow);
            no.setTextColor(getResources().getColor(R.color.blue));
            logo.setTextColor(getResources().getColor(R.color.blue));
            clear.setTextColor(getResources().getColor(R.color.blue));
            total.setBackgroundResource(R.drawable.light_yellow_shape);
            total.setTextColor(getResources().getColor(R.color.blue));
            confirm.setBackgroundResource(R.drawable.light_yellow_shape);
            confirm.setTextColor(getResources().getColor(R.color.blue));
            follow.setBackgroundResource(R.drawable.light_yellow_shape);
            follow.setTextColor(getResources().getColor(R.color.blue));
        }else if (client_id.equals("18")){
            rel.setBackgroundResource(R.drawable.bgg);
            back.setImageResource(R.drawable.yellow_back);
            no.setTextColor(getResources().getColor(R.color.gun));
            logo.setTextColor(getResources().getColor(R.color.gun));
            clear.setTextColor(getResources().getColor(R.color.gun));
            total.setBackgroundResource(R.drawable.gun_shape);
            total.setTextColor(getResources().getColor(R.color.colorPrimary));
            confirm.setBackgroundResource(R.drawable.gun_shape);
            confirm.setTextColor(getResources().getColor(R.color.colorPrimary));
            follow.setBackgroundResource(R.drawable.gun_shape);
            follow.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else if (client_id.equals("22")){
            rel.setBackgroundResource(R.drawable.bg_big2);
            back.setImageResource(R.drawable.beit_back);
            no.setTextColor(getResources().getColor(R.color.beit));
            logo.setTextColor(getResources().getColor(R.color.beit));
            clear.setTextColor(getResources().getColor(R.color.beit));
            total.setBackgroundResource(R.drawable.beit_shape2);
            total.setTextColor(getResources().getColor(R.color.white));
            confirm.setBackgroundResource(R.drawable.beit_shape2);
            confirm.setTextColor(getResources().getColor(R.color.white));
            follow.setBackgroundResource(R.drawable.beit_shape2);
            follow.setTextColor(getResources().getColor(R.color.white));
        }else if (client_id.equals("33")){
            rel.setBackgroundColor(Color.parseColor("#EAF4F7"));
            back.setImageResource(R.drawable.dragon_arrow_left);
            no.setTextColor(getResources().getColor(R.color.bluee));
            logo.setTextColor(getResources().getColor(R.color.bluee));
            clear.setTextColor(getResources().getColor(R.color.bluee));
            total.setBackgroundResource(R.drawable.bluee_shape);
            total.setTextColor(getResources().getColor(R.color.white));
            confirm.setBackgroundResource(R.drawable.bluee_shape);
            confirm.setTextColor(getResources().getColor(R.color.white));
            follow.setBackgroundResource(R.drawable.bluee_shape);
            follow.setTextColor(getResources().getColor(R.color.white));
        }
        // The back arrow points the other way in right-to-left Arabic, so it is flipped for every
        // client.
        if (lang.equals("ar")){
            back.setRotation(180);
        }
        // Clearing asks first in a small dialog; only its yes button sends the delete request.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog=new Dialog(FavouritesActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The later setCancelable(true) wins, so back or a tap outside closes the dialog
                // without deleting.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.delete_sheet);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                dialog.show();
                TextView txt=dialog.findViewById(R.id.txt);
                Button yes=dialog.findViewById(R.id.yes);
                // This local button shadows the static empty-list TextView of the same name;
                // inside this listener "no" means the dialog's button.
                Button no=dialog.findViewById(R.id.no);
                txt.setText(getResources().getString(R.string.confirmdel));
                txt.setTypeface(typeface);
                yes.setTypeface(typeface);
                no.setTypeface(typeface);
                // Same theme choice as the screen, applied to the dialog buttons; clients outside
                // these ids keep the layout's button look.
                if (client_id.equals("9")){
                    yes.setBackgroundResource(R.drawable.curved_grey_field);
                    no.setBackgroundResource(R.drawable.curved_grey_field);
                    yes.setTextColor(getResources().getColor(R.color.colorPrimary));
                    no.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                if (client_id.equals("12")){
                    yes.setBackgroundResource(R.drawable.blue_shape);
                    no.setBackgroundResource(R.drawable.blue_shape);
                    yes.setTextColor(getResources().getColor(R.color.white));
                    no.setTextColor(getResources().getColor(R.color.white));
                }else  if (client_id.equals("18")){
                    yes.setBackgroundResource(R.drawable.gun_shape);
                    no.setBackgroundResource(R.drawable.gun_shape);
                    yes.setTextColor(getResources().getColor(R.color.colorPrimary));
                    no.setTextColor(getResources().getColor(R.color.colorPrimary));

                }else if (client_id.equals("22")){
                    yes.setBackgroundResource(R.drawable.beit_shape2);
                    no.setBackgroundResource(R.drawable.beit_shape2);
                    yes.setTextColor(getResources().getColor(R.color.white));
                    no.setTextColor(getResources().getColor(R.color.white));
                }else if (client_id.equals("33")){
                    yes.setBackgroundResource(R.drawable.bluee_shape);
                    no.setBackgroundResource(R.drawable.bluee_shape);
                    yes.setTextColor(getResources().getColor(R.color.white));
                    no.setTextColor(getResources().getColor(R.color.white));
                }
                dialog.show();
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete request is asynchronous, so the dialog closes at once and the
                        // screen changes later, when the response arrives.
                        deleteFromFavourite();
                        dialog.dismiss();
                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // First load of the basket; onResume runs right after onCreate as well, so a fresh start
        // sends two fetches and the later response replaces the list.
        getHome();
        // Confirming uses the same yes/no dialog with the order text, then either goes straight to
        // confirm or first asks for a car number.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog=new Dialog(FavouritesActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.delete_sheet);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                dialog.show();
                TextView txt=dialog.findViewById(R.id.txt);
                Button yes=dialog.findViewById(R.id.yes);
                Button no=dialog.findViewById(R.id.no);
                // The dialog layout is shared with clearing; only this text tells the two apart.
                txt.setText(getResources().getString(R.string.confirmorder));
                txt.setTypeface(typeface);
                yes.setTypeface(typeface);
                no.setTypeface(typeface);
                if (client_id.equals("9")){
                    yes.setBackgroundResource(R.drawable.curved_grey_field);
                    no.setBackgroundResource(R.drawable.curved_grey_field);
                    yes.setTextColor(getResources().getColor(R.color.colorPrimary));
                    no.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                if (client_id.equals("12")){
                    yes.setBackgroundResource(R.drawable.blue_shape);
                    no.setBackgroundResource(R.drawable.blue_shape);
                    yes.setTextColor(getResources().getColor(R.color.white));
                    no.setTextColor(getResources().getColor(R.color.white));
                }else   if (client_id.equals("18")){
                    yes.setBackgroundResource(R.drawable.gun_shape);
                    no.setBackgroundResource(R.drawable.gun_shape);
                    yes.setTextColor(getResources().getColor(R.color.colorPrimary));
                    no.setTextColor(getResources().getColor(R.color.colorPrimary));

                }else if (client_id.equals("22")){
                    yes.setBackgroundResource(R.drawable.beit_shape2);
                    no.setBackgroundResource(R.drawable.beit_shape2);
                    yes.setTextColor(getResources().getColor(R.color.white));
                    no.setTextColor(getResources().getColor(R.color.white));
                }else  if (client_id.equals("33")){
                    yes.setBackgroundResource(R.drawable.bluee_shape);
                    no.setBackgroundResource(R.drawable.bluee_shape);
                    yes.setTextColor(getResources().getColor(R.color.white));
                    no.setTextColor(getResources().getColor(R.color.white));
                }
                dialog.show();
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Client "45" gets an extra step: the question dialog is dismissed first,
                        // then a second dialog, held in a new local that hides the outer one, asks
                        // for free text before the order is sent.
                        if (client_id.equals("45")){
                            dialog.dismiss();
                            final Dialog dialog=new Dialog(FavouritesActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.car_sheet);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(true);
                            dialog.show();
                            TextView txt=dialog.findViewById(R.id.txt);
                            final EditText edit=dialog.findViewById(R.id.edit);
                            Button ok=dialog.findViewById(R.id.ok);
                            txt.setTypeface(typeface);
                            edit.setTypeface(typeface);
                            ok.setTypeface(typeface);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Input is trimmed before the check and before sending, so "
                                    // 12 " is sent as "12", while blank or spaces-only input shows
                                    // a prompt and keeps the dialog open.
                                    if (edit.getText().toString().trim().length() > 0) {
                                        dialog.dismiss();
                                        confirm(edit.getText().toString().trim());
                                    } else {
                                        Toast.makeText(FavouritesActivity.this, getResources().getString(R.string.enter_car), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                        }else {
                            // Every other client confirms with an empty extra text.
                            dialog.dismiss();
                            confirm("");
                        }

                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen and leaves the basket on the server, so the user can go
                // on adding items.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so changes made elsewhere appear here.
        getHome();
    }

    /**
     * car_no is the extra order text: trimmed user input for client 45, otherwise "".
     */
    private void confirm(String car_no) {
        // When offline nothing is sent and only a network message is shown.
        if (connectionDetection.isConnected()) {
            final APIService service = RetrofitConfiguration.getClient(FavouritesActivity.this).create(APIService.class);
            SharedPreferences preferences=getSharedPreferences(FILE,MODE_PRIVATE);
            // The table number comes from preferences and is "" when none was stored; it is sent
            // with the parent id and the extra text.
            String table_number=preferences.getString("table_number","");
            service.confirm(parent_id,table_number,car_no).enqueue(new Callback<DeleteResponse>() {
                @Override
                public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                    DeleteResponse response1 = response.body();
                    if (response1 != null) {
                        // Only a success value of 1 counts as a placed order; any other value in a
                        // parsed body is shown as an error with the server's own message.
                        if (response1.getSuccess() == 1) {
                            SharedPreferences preferences = getSharedPreferences(FILE, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            // The stored table number is removed after a placed order, so the next
                            // order cannot reuse it.
                            editor.remove("table_number");
                            editor.apply();
                            final Dialog dialog = new Dialog(FavouritesActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.congratulations);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(true);
                            dialog.show();
                            TextView txt = dialog.findViewById(R.id.txt);
                            TextView txt1 = dialog.findViewById(R.id.txt1);
                            txt1.setText(getResources().getString(R.string.orderconfirmed));
                            txt.setTypeface(typeface);
                            txt1.setTypeface(typeface);
                            // Clients 18, 22 and any id not listed keep the title colour from the
                            // layout.
                            if (client_id.equals("9")) {
                                txt.setTextColor(getResources().getColor(R.color.colorPrimary));
                            } else if (client_id.equals("12")) {
                                txt.setTextColor(getResources().getColor(R.color.blue));
                            }else if (client_id.equals("33")) {
                                txt.setTextColor(getResources().getColor(R.color.bluee));
                            }
                            dialog.show();
                            // The Handler is made on the main thread, where Retrofit delivers its
                            // callbacks on Android, so the delayed task can touch the dialog and
                            // start an activity.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    Intent intent = new Intent(FavouritesActivity.this, CategoriesActivity.class);
                                    // NEW_TASK together with CLEAR_TASK removes every activity in
                                    // the task, this one included, so back from the categories
                                    // screen does not return to the confirmed basket.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }
                            }, 2000);
                        }else {
                            // The same congratulations layout is reused for the error, with the
                            // title changed to the oops text and the server message below it.
                            final Dialog dialog = new Dialog(FavouritesActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.congratulations);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(true);
                            dialog.show();
                            TextView txt = dialog.findViewById(R.id.txt);
                            TextView txt1 = dialog.findViewById(R.id.txt1);
                            txt.setText(getResources().getString(R.string.oops));
                            txt1.setText(response1.getMessage());
                            txt.setTypeface(typeface);
                            txt1.setTypeface(typeface);
                            if (client_id.equals("9")) {
                                txt.setTextColor(getResources().getColor(R.color.colorPrimary));
                            } else if (client_id.equals("12")) {
                                txt.setTextColor(getResources().getColor(R.color.blue));
                            }else if (client_id.equals("33")) {
                                txt.setTextColor(getResources().getColor(R.color.bluee));
                            }
                            dialog.show();
                            final Handler handler = new Handler();
                            // The error dialog closes itself after 2000 ms, and the basket and
                            // table number are left unchanged so the user can try again.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                }
                            }, 2000);
                        }
                    } else {
                        // Retrofit gives a null body when the call completed but could not yield
                        // one, such as a non-success HTTP status, so this case gets the generic
                        // retry message.
                        Toast.makeText(FavouritesActivity.this, getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                    }
                }
                // A transport failure while confirming shows a retry message, and the basket stays
                // as it was.
                @Override
                public void onFailure(Call<DeleteResponse> call, Throwable t) {
                    Toast.makeText(FavouritesActivity.this, getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            Toast.makeText(FavouritesActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the parent id to the server to empty the whole basket in one request; single items are
     * not touched here.
     */
    private void deleteFromFavourite() {
        if (connectionDetection.isConnected()) {
            final APIService service = RetrofitConfiguration.getClient(FavouritesActivity.this).create(APIService.class);
            Log.d("idd",client_id+"bbbb"+parent_id);
            service.deleteFav2(parent_id)
                    .enqueue(new Callback<DeleteResponse>() {
                        @Override
                        public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                            DeleteResponse response1 = response.body();
                            if (response1 != null) {
                                // On success the list and every action button are hidden and the
                                // empty message shown; categories and the adapter are left as they
                                // are until the next getHome replaces them.
                                if (response1.getSuccess() == 1) {
                                    total.setVisibility(View.GONE);
                                    no.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    confirm.setVisibility(View.GONE);
                                    clear.setVisibility(View.GONE);
                                    follow.setVisibility(View.GONE);
                                }
                            } else {
                                Toast.makeText(FavouritesActivity.this, getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onFailure(Call<DeleteResponse> call, Throwable t) {
                            // Unlike confirm, a transport failure here shows the exception's own
                            // message instead of the generic retry text.
                            Toast.makeText(FavouritesActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }else {
            Toast.makeText(FavouritesActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the basket for the parent id in the current language and rebuilds the list, the total
     * text and the visibility of the buttons from the response.
     */
    private void getHome() {
        if (connectionDetection.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            final APIService service = RetrofitConfiguration.getClient(FavouritesActivity.this).create(APIService.class);
          service.getFav(parent_id,lang)
                    .enqueue(new Callback<SubCategoryResponse>() {
                        @Override
                        public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                            SubCategoryResponse response1 = response.body();
                            // The spinner is hidden before any branch, so it goes away whether the
                            // body is usable or not.
                            progressBar.setVisibility(View.GONE);
                            if (response1 != null) {
                                categories = response1.getProduct();
                                // The action buttons are only ever made visible here, for a
                                // non-empty list, with the list itself. The empty case below
                                // hides them again.
                                if (response1.getProduct()!=null&&response1.getProduct().size()>0){
                                    no.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    total.setVisibility(View.VISIBLE);
                                    confirm.setVisibility(View.VISIBLE);
                                    clear.setVisibility(View.VISIBLE);
                                    follow.setVisibility(View.VISIBLE);
                                }
                                // A new adapter and layout manager are set on each load, so the
                                // list always shows exactly the latest response, even when it is
                                // empty.
                                adapter = new FavouritesAdapter(FavouritesActivity.this, categories);
                                recyclerView.setLayoutManager(new LinearLayoutManager(FavouritesActivity.this));
                                recyclerView.setAdapter(adapter);
                                // The total text is only replaced when the server sends a
                                // non-empty value; otherwise the previous text stays.
                                if (response1.getTotal()!=null&&response1.getTotal().length()>0){
                                    if (lang.equals("en")){
                                        // For a total of "3.500" in English this gives the total
                                        // label followed by " : 3.500 BD"; any language other than
                                        // "en" uses the other suffix.
                                        total.setText(getResources().getString(R.string.total)+" : "+response1.getTotal()+" BD");

                                    }else {
                                        total.setText(getResources().getString(R.string.total)+" : "+response1.getTotal()+" د.ب ");

                                    }

                                }
                                // The empty-list message is shown here and hidden above.
                                if (response1.getProduct()==null||response1.getProduct().size()==0){
                                    total.setVisibility(View.GONE);
                                    confirm.setVisibility(View.GONE);
                                    no.setVisibility(View.VISIBLE);
                                    clear.setVisibility(View.GONE);
                                    follow.setVisibility(View.GONE);
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);
                                // A null body shows the retry message, and the list from the
                                // previous load stays on screen.
                                Toast.makeText(FavouritesActivity.this, R.string.errortry, Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onFailure(Call<SubCategoryResponse> call, Throwable t) {
                            progressBar.setVisibility(View.GONE);
                            // A transport failure is only logged; the user sees no message and the
                            // previous list stays as it was.
                            Log.d("respooooonse", t.toString());
                        }
                    });
        } else {
            // Offline there is no request at all, just the network message.
            Toast.makeText(FavouritesActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // onCreate has already run when the system restores state, so lang holds the stored
        // language here.
        super.onRestoreInstanceState(savedInstanceState);
        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // The app's resources are switched to the stored language before the restart below, so the
        // new instance inflates its text in that language.
        resources.updateConfiguration(configuration,displayMetrics);
        // A fresh copy of this screen is started and the restored one finished, so the view is
        // rebuilt and getHome reloads the basket instead of relying on restored view state.
        Intent mainIntent = new Intent(FavouritesActivity.this,FavouritesActivity.class);
        startActivity(mainIntent);
        finish();
        configuration.setLayoutDirection(new Locale(lang));
    }
}
