/*
 * Shows the sub-categories of one parent category as swipeable pages, opened at the page index
 * passed in the intent. onCreate reads the selection and language from the "myPref" preferences
 * and builds a connectivity receiver, which is live only between onResume and onPause. That
 * receiver picks one of four loaders by connectivity and by whether sub_sub_id is "0": two
 * Retrofit calls, or two Room queries run on AsyncTasks. Each loader that gets a list replaces
 * categories, builds a new PagerAdapter from it and jumps to swipeposition. Restoring saved state
 * reapplies the stored language and restarts the activity.
 */
package com.normemex.hp.menu.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.normemex.hp.menu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwipeActivity extends AppCompatActivity {
    /**
     * The list the pager currently shows; every loader replaces this reference rather than editing
     * the list.
     */
    ArrayList<SubCategory> categories = new ArrayList<>();
    /**
     * Filled only in the two network callbacks, with the same objects as categories, after each
     * one is marked through setSub.
     */
    ArrayList<SubCategory> categoriess = new ArrayList<>();
    CustomViewPager viewPager;
    PagerAdapter pagerAdapter;
    /**
     * Page index to open on, read once from the intent with default 0 and applied after every
     * adapter rebuild, so a reload on a network change jumps back to it.
     */
    int swipeposition;
    String parent_category_id, client_id, lang, sub_category_id, sub_sub_id;
    ConnectionDetection connectionDetection;
    BroadcastReceiver broadCastReceiver;
    public static final String FILE = "myPref";
    String restaurant_id;
    /**
     * The id sent to the server; it is set at the end of onCreate and used only by the two network
     * calls.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getSharedPreferences(FILE, MODE_PRIVATE);
        client_id = sharedPreferences.getString("clientId", "");
        // setTheme has to run before setContentView, because views inflated earlier keep the old
        // theme.
        if (client_id.equals(MyConstants.NIGHT)) {
            setTheme(R.style.AppTheme2);

        }

        setContentView(R.layout.activity_swipe);

        // Missing preferences fall back to "en" for the language and to "" for the ids.
        lang = sharedPreferences.getString("lang", "en");
        parent_category_id = sharedPreferences.getString("parent_category_id", "");
        sub_category_id = sharedPreferences.getString("sub_category_id", "");
        sub_sub_id = sharedPreferences.getString("sub_sub_id", "");
        restaurant_id = sharedPreferences.getString("restaurant_id", "");
        swipeposition = getIntent().getIntExtra("swipeposition", 0);
        viewPager = findViewById(R.id.pager);

        connectionDetection = new ConnectionDetection(this);

        // onCreate loads nothing itself; loading starts when this receiver fires after it is
        // registered in onResume. CONNECTIVITY_ACTION is sticky, so registering delivers the
        // current state at once, and every later network change until onPause reloads the pager.
        broadCastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // load from the server when online, otherwise from the local database
                if (connectionDetection.isConnected()) {
                    // Any sub_sub_id other than "0" picks the sub-sub loader; "0" picks the plain
                    // sub-category list.
                    if (sub_sub_id != null && !sub_sub_id.equals("0")) {
                        getHome2();
                    } else
                        getHome();
                } else {
                    if (sub_sub_id != null && !sub_sub_id.equals("0")) {
                        new GetSubSubCategories().execute();
                    } else
                        new GetSubCategories().execute();
                }
            }
        };
        // Client "33" sends restaurant_id in place of its own client id; the offline queries do
        // not use id at all.
        if (client_id.equals("33"))
            id = restaurant_id;
        else
            id = client_id;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, which always follows onResume, so the receiver is
        // not left registered once the activity leaves the foreground.
        registerReceiver(broadCastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadCastReceiver);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Applies the saved language, then starts a fresh SwipeActivity and finishes this one, so
        // the new instance inflates its views with the updated resources; the new intent carries
        // no extras, so its swipeposition falls back to 0.
        super.onRestoreInstanceState(savedInstanceState);
        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);

        Intent intent = new Intent(this, SwipeActivity.class);
        startActivity(intent);
        finish();
        configuration.setLayoutDirection(new Locale(lang));

    }

    private void getHome() {
        // Checks connectivity again, since it may have changed after the broadcast; when offline,
        // the method returns without loading anything.
        if (connectionDetection.isConnected()) {

            APIService apiService = RetrofitConfiguration.getClient(this).create(APIService.class);
            Log.d("dataaaa", lang + "  " + client_id + "  " + parent_category_id);
            // The request carries id, not the client_id printed in the log line above.
            Call<SubCategoryResponse> response = apiService.getSubCategories(lang, id, parent_category_id);
            response.enqueue(new Callback<SubCategoryResponse>() {
                // Retrofit on Android delivers this on the main thread, so the views are touched
                // directly; a null body or null product list, as for an error status, leaves the
                // current pager as it was.
                @Override
                public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                    SubCategoryResponse subCategoryResponse = response.body();
                    if (subCategoryResponse != null && subCategoryResponse.getProduct() != null) {
                        categories = subCategoryResponse.getProduct();
                        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), categories, SwipeActivity.this);
                        viewPager.setAdapter(pagerAdapter);
                        viewPager.setCurrentItem(swipeposition);
                        // Keeps one page on each side of the current one alive.
                        viewPager.setOffscreenPageLimit(1);
                        Log.d("sizeeeeeee", "" + categories.size());
                        categoriess.clear();
                        for (int i = 0; i < categories.size(); i++) {
                            // Marks items from the plain list with "1", the value GetSubCategories
                            // passes to the offline query; getHome2 marks with "0".
                            categories.get(i).setSub("1");
                            categoriess.add(categories.get(i));
                            Log.d("sub", "" + categoriess.get(i).getSub_category_id());
                        }
                    }

                }

                // Network errors are only logged, and the pager keeps whatever it showed before.
                @Override
                public void onFailure(Call<SubCategoryResponse> call, Throwable t) {
                    Log.d("respooooonse", t.toString());

                }
            });

        }
    }


    private void getHome2() {
        if (connectionDetection.isConnected()) {
            APIService apiService = RetrofitConfiguration.getClient(this).create(APIService.class);
            Log.d("dataaaa2", lang + "  " + client_id + "  " + parent_category_id + "   " + sub_sub_id);
            // Same request as getHome plus sub_sub_id, sent through the sub-sub endpoint.
            Call<SubCategoryResponse> response = apiService.getSubSub(lang, id, parent_category_id, sub_sub_id);
            response.enqueue(new Callback<SubCategoryResponse>() {
                @Override
                public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                    SubCategoryResponse subCategoryResponse = response.body();
                    if (subCategoryResponse != null && subCategoryResponse.getProduct() != null) {
                        categories = subCategoryResponse.getProduct();
                        categoriess.clear();
                        for (int i = 0; i < categories.size(); i++) {
                            categories.get(i).setSub("0");
                            categoriess.add(categories.get(i));
                            Log.d("sub", "" + categoriess.get(i).getSub_category_id());
                        }
                        // As in getHome, the adapter is built from this response alone.
                        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), categories, SwipeActivity.this);
                        viewPager.setAdapter(pagerAdapter);
                        viewPager.setCurrentItem(swipeposition);
                        viewPager.setOffscreenPageLimit(1);

                    }
                }

                @Override
                public void onFailure(Call<SubCategoryResponse> call, Throwable t) {
                    Log.d("respooooonse", t.toString());

                }
            });
        }
    }


    /**
     * Offline path for the sub-sub list: the Room query runs in doInBackground, off the main
     * thread where Room refuses queries by default, and onPostExecute swaps the adapter on the
     * main thread.
     */
    class GetSubSubCategories extends AsyncTask<Void, Void, List<SubCategory>> {

        @Override
        protected List<SubCategory> doInBackground(Void... voids) {
            return new DatabaseClient(getApplicationContext())
                    .getAppDatabase()
                    .databaseDao()
                    .getSubSub(parent_category_id, sub_sub_id);
        }

        @Override
        protected void onPostExecute(List<SubCategory> list) {
            super.onPostExecute(list);
            // The cast needs the DAO to hand back an ArrayList, or a ClassCastException is thrown
            // here; an empty result still installs an adapter with no pages.
            categories = (ArrayList<SubCategory>) list;
            pagerAdapter = new PagerAdapter(getSupportFragmentManager(), categories, SwipeActivity.this);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(swipeposition);
            viewPager.setOffscreenPageLimit(1);
        }
    }


    /**
     * Offline path for the plain sub-category list, queried with parent_category_id and the marker
     * "1" that getHome stores in each item.
     */
    class GetSubCategories extends AsyncTask<Void, Void, List<SubCategory>> {

        @Override
        protected List<SubCategory> doInBackground(Void... voids) {
            return new DatabaseClient(getApplicationContext())
                    .getAppDatabase()
                    .databaseDao()
                    .getSub(parent_category_id, "1");
        }

        @Override
        protected void onPostExecute(List<SubCategory> list) {
            super.onPostExecute(list);
            categories = (ArrayList<SubCategory>) list;
            pagerAdapter = new PagerAdapter(getSupportFragmentManager(), categories, SwipeActivity.this);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(swipeposition);
            viewPager.setOffscreenPageLimit(1);
            Log.d("sizeeeeeee", "" + categories.size());

        }
    }
}
