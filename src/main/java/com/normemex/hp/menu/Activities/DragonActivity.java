/*
 * Shows a fading image carousel and five buttons, each tied to a fixed index into a restaurant
 * list fetched from the server. The language code read from preferences in onCreate picks the
 * button font and is sent with every request. login_method(index) checks connectivity, asks the
 * API for the list, and on success copies the chosen restaurant's name, image and id into the
 * shared preference file before opening CategoriesActivity. The lang field is shared state that
 * the request and onRestoreInstanceState both rely on, and only onCreate sets it.
 */
package com.normemex.hp.menu.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.normemex.hp.menu.R;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DragonActivity extends AppCompatActivity {
    SliderView slider ;
    Button btn1,btn2,btn3,btn4,btn5;
    /**
     * Drawable resource ids handed to DragonSliderAdapter; the order they are added in is the
     * order the slides appear.
     */
    List<Integer> images = new ArrayList<>();
     /**
      * Language code from preferences, defaulting to "en"; it drives the font choice, the API
      * request and locale restoration.
      */
     String lang;
     Typeface typeface;
    ConnectionDetection connectionDetection;
    /**
     * Name of the private preference file that holds both the language setting and the selected
     * restaurant's details.
     */
    public static final String FILE = "myPref";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dragon);
        connectionDetection = new ConnectionDetection(this);

        SharedPreferences preferences = getSharedPreferences(FILE, MODE_PRIVATE);
        lang = preferences.getString("lang", "en");
        // Only "en" and "ar" pick a font; any other stored value leaves typeface null for all five
        // buttons.
        if (lang.equals("en")) {
            typeface = ResourcesCompat.getFont(this, R.font.amaranth_bold);
        }
        if (lang.equals("ar")) {
            typeface = ResourcesCompat.getFont(this, R.font.bein_black);

        } slider = findViewById(R.id.slider);

        images.add(R.drawable.dragon2);
        images.add(R.drawable.dragon1);
        images.add(R.drawable.dragon3);
        images.add(R.drawable.dragon4);
        images.add(R.drawable.dragon5);
        images.add(R.drawable.dragon6);

        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);
        btn5 = findViewById(R.id.btn5);

        //set fonts to buttons
        btn1.setTypeface(typeface);
        btn2.setTypeface(typeface);
        btn3.setTypeface(typeface);
        btn4.setTypeface(typeface);
        btn5.setTypeface(typeface);

         // The adapter keeps this same list object rather than a copy, so the images must all be
         // added before this point.
         DragonSliderAdapter adapter = new DragonSliderAdapter(this, images);
        slider.setSliderAdapter(adapter);
        slider.setSliderTransformAnimation(SliderAnimations.FADETRANSFORMATION);
        slider.setVisibility(View.VISIBLE);



        // Buttons map to positions 0 to 4 of whatever list the server returns, so btn1 always
        // picks the first entry, not a particular restaurant.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login_method(0);

            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                login_method(1);


            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login_method(2);
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login_method(3);
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login_method(4);
            }
        });




    }

    /**
     * The list is fetched again on every click and nothing is cached, so one button can lead to a
     * different restaurant if the server changes its order.
     */
    private void login_method(final int position) {
        // Without a connection no request is made and only the network_error toast appears.
        if (connectionDetection.isConnected()) {
        APIService apiService = RetrofitConfiguration.getClient(this).create(APIService.class);

        Call<RestaurantsResponse> call = apiService.getDragonRestaurant(lang);

        // The call runs asynchronously; Retrofit on Android delivers these callbacks on the main
        // thread, which lets them show toasts and start activities directly.
        call.enqueue(new Callback<RestaurantsResponse>() {
            @Override
            public void onResponse(Call<RestaurantsResponse> call, Response<RestaurantsResponse> response) {
                RestaurantsResponse restaurantsResponse = response.body();

                // A null body, as Retrofit gives for a non-2xx response, falls through silently
                // with no message.
                if (restaurantsResponse != null) {

                    if (restaurantsResponse.getSuccess() == 1 ) {
                        // position must be below the list size. If the server returns 3
                        // restaurants and btn4 (position 3) is pressed, this check fails and
                        // nothing happens, not even a toast.
                        if ( restaurantsResponse.getResturants()!=null&&restaurantsResponse.getResturants().size()>0&&restaurantsResponse.getResturants().size()>position) {

                            Log.d("kkkkk", "client_id: "+restaurantsResponse.getSuccess());
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            try {
                                // getCurrentFocus() is null when no view has focus; the exception
                                // this causes is swallowed so navigation still goes ahead.
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                            } catch (Exception e) {
                            }
                            SharedPreferences.Editor editor = getSharedPreferences(FILE, MODE_PRIVATE).edit();
                            Log.d("kkkkk", "client_id: "+restaurantsResponse.getResturants().get(position).getRestaurant_id());

                            editor.putString("client_name", restaurantsResponse.getResturants().get(position).getClient_name());
                            editor.putString("client_image", restaurantsResponse.getResturants().get(position).getClient_image());
                            editor.putString("restaurant_id",restaurantsResponse.getResturants().get(position).getRestaurant_id());

                            Log.d("clientId", "" + restaurantsResponse.getResturants().get(position).getClient_id());
                            Log.d("name", "" + restaurantsResponse.getResturants().get(position).getClient_name());
                            // apply() writes to disk in the background but updates the in-memory
                            // preferences at once, so the next screen reading FILE sees these
                            // values.
                            editor.apply();

                            Intent intent = new Intent(DragonActivity.this, CategoriesActivity.class);
                            startActivity(intent);


                        }


                    }


                    else
                        Toast.makeText(DragonActivity.this, restaurantsResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }



            }

            @Override
            public void onFailure(Call<RestaurantsResponse> call, Throwable t) {

                // Reached on transport errors such as timeouts or unparseable responses; the
                // throwable's message is shown unchanged.
                Toast.makeText(DragonActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

        } else
         Toast.makeText(this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();

    }
    /**
     * Runs after onCreate, so lang is already loaded. It reapplies that language's locale to the
     * app resources, then opens LoginActivity and finishes this one, so a restored instance never
     * stays on this screen.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Locale locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        Configuration configuration = res.getConfiguration();
        configuration.locale = locale;
        res.updateConfiguration(configuration, displayMetrics);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        configuration.setLayoutDirection(new Locale(lang));
    }
}
