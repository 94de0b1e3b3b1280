/*
 * Shows one level of subcategories for the current client, either the top level under a parent
 * category or the level below a subcategory, as chosen by the "ff" intent extra. onCreate reads
 * ids, language and image keys from SharedPreferences, then picks a layout, font and header from
 * the client id. Data loads only when the connectivity receiver, registered in onResume and
 * unregistered in onPause, fires. Online it calls getHome or getHome2, which fill the RecyclerView
 * and cache every row through SaveTask2; offline it reads those cached rows back with
 * GetSubCategories or GetSubSubCategories. onResume also refreshes the favourites badge through
 * getCount.
 */
package com.normemex.hp.menu.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.normemex.hp.menu.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TypesActivity extends AppCompatActivity implements Serializable {
    RecyclerView recyclerView;
    SubCategoriesAdapter adapter;
    /**
     * Holds the list from the last server response; the adapter is built on this same list object.
     */
    ArrayList<SubCategory> categories = new ArrayList<>();
    /**
     * Rebuilt on each response in the same order as categories, so categoriess.get(i) inside the
     * loop is the row that was just added.
     */
    ArrayList<SubCategory> categoriess = new ArrayList<>();

    ProgressBar progressBar;
    BroadcastReceiver broadCastReceiver;
    ConnectionDetection connectionDetection;
    TextView txt,count;
    ImageView back,bg,fav;
    String lang;
    Typeface typeface;
    public static final String FILE = "myPref";
    /**
     * All read from SharedPreferences in onCreate. parent_category_id feeds the top-level query;
     * pr and sub feed the sub-sub query; id is the client or restaurant id sent with both.
     */
    String client_id,pr,parent_category_id, sub,sub_name,parent_name, parent_id, restaurant_id, bbg, id,background;
    /**
     * 1 selects the sub-sub level; any other value, including the default 0 when the extra is
     * absent, selects the top level.
     */
    int ff;
    RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences(FILE, Context.MODE_PRIVATE);
        lang = prefs.getString("lang", "en");
        client_id = prefs.getString("clientId", "");
        parent_id = prefs.getString("parent_id", "");
        restaurant_id = prefs.getString("restaurant_id", "");
       // Each listed client id gets its own layout, and only those layouts supply txt and bg. In
       // the final else branch both stay null, which is why later code uses them only behind the
       // same list of ids.
       if (client_id.equals("10")) {
            setContentView(R.layout.activity_types2);
            txt = findViewById(R.id.txt);

           bg = findViewById(R.id.kkk);

       } else if (client_id.equals("12")) {
            setContentView(R.layout.activity_types3);
            txt = findViewById(R.id.txt);

           bg = findViewById(R.id.kkk);

       } else if (client_id.equals("18")) {
            setContentView(R.layout.activity_types4);
            txt = findViewById(R.id.txt);

           bg = findViewById(R.id.kkk);

       } else if (client_id.equals("22")) {
            setContentView(R.layout.activity_types5);
            txt = findViewById(R.id.txt);

           bg = findViewById(R.id.kkk);

       } else if (client_id.equals("33")) {
            setContentView(R.layout.activity_types6);
            txt = findViewById(R.id.txt);

           bg = findViewById(R.id.kkk);

       } else if (client_id.equals(MyConstants.LOBERA)) {
            setContentView(R.layout.activity_types7);
            txt = findViewById(R.id.txt);

           bg = findViewById(R.id.kkk);

       } else if (client_id.equals(MyConstants.NIGHT)) {
           // The theme is set before setContentView so that it applies to the views inflated from
           // the layout.
           setTheme(R.style.AppTheme2);
            setContentView(R.layout.activity_types8);
            txt = findViewById(R.id.txt);

           bg = findViewById(R.id.kkk);

       } else if (client_id.equals(MyConstants.FIT)) {
            setContentView(R.layout.activity_types9);
            txt = findViewById(R.id.txt);

           bg = findViewById(R.id.kkk);

       } else if (client_id.equals(MyConstants.CORNER)) {
            setContentView(R.layout.activity_types10);
            txt = findViewById(R.id.txt);

           bg = findViewById(R.id.kkk);

       }else {
            setContentView(R.layout.activity_types);
        }
        // These lookups run after every branch, so each of the layouts must define fav, count,
        // relative, back, progressBar and recycler.
        fav = findViewById(R.id.fav);
        count = findViewById(R.id.count);
        relativeLayout = findViewById(R.id.relative);
        Log.d("types", "oncreate");
        connectionDetection = new ConnectionDetection(TypesActivity.this);
        back = findViewById(R.id.back);
        // Client "9" keeps the default layout and only swaps its background, icons and badge
        // colour.
        if (client_id.equals("9")) {
            relativeLayout.setBackgroundResource(R.drawable.image);
            back.setImageResource(R.drawable.left_arrow4888);
            fav.setImageResource(R.drawable.favorite4888);
            count.setTextColor(Color.parseColor("#DFDFDF"));

        }
        // The field parent_category_id reads the key "parent_category", while pr reads the key
        // "parent_category_id"; the two keys hold different values for different queries.
        parent_category_id = prefs.getString("parent_category", "");
        pr = prefs.getString("parent_category_id", "");
        sub = prefs.getString("sub", "");
        background = prefs.getString("background", "");
        bbg = prefs.getString("bg", "");
        ff = getIntent().getIntExtra("ff", 0);
        sub_name= prefs.getString("sub_name","");
        parent_name=prefs.getString("parent_name","");
        // A font is chosen only for "en" and "ar". For any other language typeface stays null.
        if (lang.equals("en")) {
               if(client_id.equals(MyConstants.LOBERA)){

                typeface= ResourcesCompat.getFont(this, R.font.amaranth_regular);
            }
            else {
                typeface = ResourcesCompat.getFont(this, R.font.amaranth_bold);

            }

        }
        if (lang.equals("ar")) {
            if(client_id.equals(MyConstants.LOBERA)){

                typeface= ResourcesCompat.getFont(this, R.font.stcregular);
            } else {
                typeface = ResourcesCompat.getFont(this, R.font.bein_black);

            }
            // Arabic reads right to left, so the back arrow is turned to point the other way.
            back.setRotation(180);
        }
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recycler);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the inherited back handling from inside the anonymous listener, closing
                // this screen.
                TypesActivity.super.onBackPressed();
            }
        });
        // Loads from the server when online, otherwise from the local database
        broadCastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (connectionDetection.isConnected()) {
                    // The same ff test decides the level both online and offline, so one screen
                    // always shows one level.
                    if (ff == 1) {
                        getHome2();
                        Log.d("ddddddddd",""+parent_category_id);
                    } else {
                        getHome();
                        Log.d("fffff",""+parent_category_id);
                    }
                } else {
                    if (ff == 1) {
                        new GetSubSubCategories().execute();

                        Log.d("mmmmmmm",parent_category_id);

                    }
                    else {
                        Log.d("eeeeeee",parent_category_id);

                        new GetSubCategories().execute();

                    }

                }
            }
        };
       // This id list matches the layout branches above, so txt is non-null here. The title comes
       // from sub_name on the sub-sub level and from parent_name otherwise.
       if (client_id.equals("10") || client_id.equals("12") || client_id.equals("18") || client_id.equals("22")
                || client_id.equals("33") || client_id.equals(MyConstants.LOBERA) || client_id.equals(MyConstants.NIGHT) || client_id.equals(MyConstants.FIT)
                || client_id.equals(MyConstants.CORNER)) {
            txt.setTypeface(typeface);
            if (ff == 1) {
                txt.setText(sub_name.trim());

            } else {

                txt.setText(parent_name.trim());

            }
        }
        // Client "10" also loads a header image: bbg on the sub-sub level, background on the top
        // level. An empty or null value falls back to the bundled drawable, which is also the
        // error image if the load fails.
        if (client_id.equals("10")) {
            txt.setTypeface(typeface);
            if(ff == 1){
                txt.setText(sub_name.trim());
                if (bbg != null && bbg.length() > 0) {
                    Glide.with(getApplicationContext()).load(bbg).error(R.drawable.bg).into(bg);

                } else {

                    Glide.with(getApplicationContext()).load(R.drawable.bg).error(R.drawable.bg).into(bg);

                }
            }
            else
            {
                txt.setText(parent_name.trim());
                if (background != null && background.length() > 0) {
                    Glide.with(getApplicationContext()).load(background).error(R.drawable.bg).into(bg);

                } else {

                    Glide.with(getApplicationContext()).load(R.drawable.bg).error(R.drawable.bg).into(bg);

                }
            }

        }
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TypesActivity.this, FavouritesActivity.class);
                startActivity(intent);
            }
        });
       // Client "33" sends restaurant_id to the API instead of client_id; getHome and getHome2
       // both read this id.
       if (client_id.equals("33")) {
            id = restaurant_id;
        } else {
            id = client_id;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so the receiver is only active while the screen
        // is in the foreground.
        registerReceiver(broadCastReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        getCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadCastReceiver);
    }

    /**
     * The badge shows the size of the product list returned by getFav. For example, 3 favourites
     * set the text to "3", and an empty or missing list clears it. A null body leaves the badge as
     * it was. When offline, the request is skipped and the spinner is hidden.
     */
    private void getCount() {
        if (connectionDetection.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);

            RetrofitConfiguration.getClient(TypesActivity.this).create(APIService.class).getFav(parent_id, lang).enqueue(new Callback<SubCategoryResponse>() {
                @Override
                public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                    SubCategoryResponse subCategoryResponse = response.body();
                    progressBar.setVisibility(View.GONE);

                    if (subCategoryResponse != null) {
                        if (subCategoryResponse.getProduct() != null && subCategoryResponse.getProduct().size() > 0) {
                            count.setText("" + subCategoryResponse.getProduct().size());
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
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the subcategories of parent_category_id. Each row is cached so GetSubCategories can
     * show them offline.
     */
    private void getHome() {
        if (connectionDetection.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);

            RetrofitConfiguration.getClient(TypesActivity.this).create(APIService.class).getSubCategories(lang, id, parent_category_id).enqueue(new Callback<SubCategoryResponse>() {
                @Override
                public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                    SubCategoryResponse subCategoryResponse = response.body();
                    progressBar.setVisibility(View.GONE);
                    if (subCategoryResponse != null) {
                        if (subCategoryResponse.getProduct() != null) {
                            categories = subCategoryResponse.getProduct();
                            categoriess.clear();
                            for (int i = 0; i < categories.size(); i++) {
                                // "1" marks a row as a top-level subcategory, which is the value
                                // GetSubCategories filters on. getHome2 marks its rows "0" so the
                                // two levels stay apart in the shared table.
                                categories.get(i).setSub("1");

                                categoriess.add(categories.get(i));
                                // One insert task per row. execute() runs AsyncTasks one after
                                // another on the serial executor, so 5 rows queue 5 inserts in
                                // order.
                                new SaveTask2().execute(categoriess.get(i));
                                Log.d("sub", "" + categoriess.get(i).getSub_category_id());

                            }
                            // For this client the grid column count depends on the device flags: 3
                            // on a tablet, 2 on a phone, and 3 when neither flag is set. Other
                            // clients get a single-column list with adapter mode 0.
                            boolean isTab = getResources().getBoolean(R.bool.isTablet);
                            boolean isMob = getResources().getBoolean(R.bool.isMob);

                            if (client_id.equals(MyConstants.LOBERA)) {
                                if (isTab) {
                                    adapter = new SubCategoriesAdapter(TypesActivity.this, categories, 1);

                                    recyclerView.setLayoutManager(new GridLayoutManager(TypesActivity.this, 3));

                                } else {
                                    if (isMob) {
                                        adapter = new SubCategoriesAdapter(TypesActivity.this, categories, 1);

                                        recyclerView.setLayoutManager(new GridLayoutManager(TypesActivity.this, 2));

                                    } else {
                                        adapter = new SubCategoriesAdapter(TypesActivity.this, categories, 1);

                                        recyclerView.setLayoutManager(new GridLayoutManager(TypesActivity.this, 3));

                                    }
                                }
                            } else {

                                adapter = new SubCategoriesAdapter(TypesActivity.this, categories, 0);

                                recyclerView.setLayoutManager(new LinearLayoutManager(TypesActivity.this));
                            }
                            recyclerView.setAdapter(adapter);
                        }
                    } else {
                        // A null body means no list was built, so the RecyclerView keeps whatever
                        // it showed before.
                        progressBar.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(Call<SubCategoryResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);

                    Log.d("respooooonse", t.toString());
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);

        }
    }

    /**
     * Fetches the level below a subcategory using pr and sub, caches each row with flag "0", and
     * always shows a single-column list.
     */
    private void getHome2() {
        if (connectionDetection.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);

            // Uses pr and sub, not parent_category_id; these are the same two values
            // GetSubSubCategories queries offline.
            RetrofitConfiguration.getClient(TypesActivity.this).create(APIService.class).getSubSub(lang, id,pr, sub).enqueue(new Callback<SubCategoryResponse>() {
                @Override
                public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                    SubCategoryResponse subCategoryResponse = response.body();
                    progressBar.setVisibility(View.GONE);

                    if (subCategoryResponse != null) {
                        if (subCategoryResponse.getProduct() != null) {
                            categories = subCategoryResponse.getProduct();
                            categoriess.clear();
                            for (int i = 0; i < categories.size(); i++) {
                                categories.get(i).setSub("0");

                                categoriess.add(categories.get(i));
                                new SaveTask2().execute(categoriess.get(i));
                                Log.d("subsub", "" + categoriess.get(i).getSub_category_id());

                            }


                            adapter = new SubCategoriesAdapter(TypesActivity.this, categories, 0);

                            recyclerView.setLayoutManager(new LinearLayoutManager(TypesActivity.this));
                            recyclerView.setAdapter(adapter);
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(Call<SubCategoryResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);

                    Log.d("respooooonse", t.toString());
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);

        }
    }

    /**
     * Reads every cached subcategory row on a background thread.
     */
    class download extends AsyncTask<Void, Void, List<SubCategory>> {


        protected List<SubCategory> doInBackground(Void... voids) {

            List<SubCategory> list = new DatabaseClient(getApplicationContext())
                    .getAppDatabase()
                    .databaseDao()
                    .getAllSub();
            return list;
        }


        @Override
        protected void onPostExecute(List<SubCategory> list) {
            super.onPostExecute(list);
            for (int i = 0; i < list.size(); i++) {


            }
        }
    }

    /**
     * Offline counterpart of getHome2. It reads the rows cached for pr and sub and shows them with
     * the same single-column layout.
     */
    class GetSubSubCategories extends AsyncTask<Void, Void, List<SubCategory>> {


        protected List<SubCategory> doInBackground(Void... voids) {

            return new DatabaseClient(getApplicationContext())
                    .getAppDatabase()
                    .databaseDao()
                    .getSubSub(pr,sub);
        }


        @Override
        protected void onPostExecute(List<SubCategory> list) {
            super.onPostExecute(list);
            // A new adapter is made from the query result; the adapter field and categories are
            // left unchanged.
            SubCategoriesAdapter adapter = new SubCategoriesAdapter(TypesActivity.this, (ArrayList<SubCategory>) list, 0);

            recyclerView.setLayoutManager(new LinearLayoutManager(TypesActivity.this));
            recyclerView.setAdapter(adapter);

        }
    }

    /**
     * Offline counterpart of getHome. It reads the rows for parent_category_id with flag "1" and
     * repeats the same grid or list choice, so online and offline look the same.
     */
    class GetSubCategories extends AsyncTask<Void, Void, List<SubCategory>> {


        protected List<SubCategory> doInBackground(Void... voids) {

            List<SubCategory> list = new DatabaseClient(getApplicationContext())
                    .getAppDatabase()
                    .databaseDao()
                    .getSub(parent_category_id,"1");
            Log.d("sssssssssssss",""+list.size());
            return list;
        }


        @Override
        protected void onPostExecute(List<SubCategory> list) {
            super.onPostExecute(list);
            // These are the same device flags as in getHome, giving the same column counts: 3 on a
            // tablet, 2 on a phone, 3 otherwise.
            boolean isTab = getResources().getBoolean(R.bool.isTablet);
            boolean isMob = getResources().getBoolean(R.bool.isMob);

            if (client_id.equals(MyConstants.LOBERA)) {
                if (isTab) {
                    adapter = new SubCategoriesAdapter(TypesActivity.this, (ArrayList<SubCategory>) list, 1);

                    recyclerView.setLayoutManager(new GridLayoutManager(TypesActivity.this, 3));

                } else {
                    if (isMob) {
                        adapter = new SubCategoriesAdapter(TypesActivity.this, (ArrayList<SubCategory>) list, 1);

                        recyclerView.setLayoutManager(new GridLayoutManager(TypesActivity.this, 2));

                    } else {
                        adapter = new SubCategoriesAdapter(TypesActivity.this, (ArrayList<SubCategory>) list, 1);

                        recyclerView.setLayoutManager(new GridLayoutManager(TypesActivity.this, 3));

                    }
                }
            } else
            {
                Log.d("sssssssssssss",""+categories.size());

                adapter = new SubCategoriesAdapter(TypesActivity.this, (ArrayList<SubCategory>) list, 0);

                recyclerView.setLayoutManager(new LinearLayoutManager(TypesActivity.this));
            }
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Inserts the single row passed in; only subCategorys[0] is read.
     */
    class SaveTask2 extends AsyncTask<SubCategory, Void, Void> {


        /**
         * Runs on a worker thread, so the insert does not block the UI.
         */
        protected Void doInBackground(SubCategory... subCategorys) {

            new DatabaseClient(getApplicationContext()).getAppDatabase()
                    .databaseDao()
                    .insertAllSub(subCategorys[0]);
            return null;


        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
    /**
     * Applies the saved language to the app resources, then relaunches this screen and finishes
     * the current one.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // lang was set in onCreate, which runs before this method, so it holds the saved language
        // here.
        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        // The restarted activity gets ff again, so it shows the same level.
        Intent intent =new Intent(this,TypesActivity.class);
        // The new instance starts without a saved Bundle, so this method does not run for it and
        // the relaunch does not repeat.
        intent.putExtra("ff", ff);
        startActivity(intent);
        finish();
        configuration.setLayoutDirection(new Locale(lang));
    }
    /**
     * Copies the whole response into memory in 4096-byte chunks until read returns 0 or -1. For
     * example, 10000 bytes arrive as 4096, 4096 and 1808. Returns null if any read fails.
     */
    private byte[] downloadUrl(URL toDownload) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            byte[] chunk = new byte[4096];
            int bytesRead;
            InputStream stream = toDownload.openStream();

            while ((bytesRead = stream.read(chunk)) > 0) {
                outputStream.write(chunk, 0, bytesRead);
            }

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return outputStream.toByteArray();

    }

    /**
     * Same idea as downloadUrl but goes through a URLConnection with a 1024-byte buffer and stops
     * only on -1. For example, 2500 bytes arrive as 1024, 1024 and 452. Any exception, including a
     * malformed URL, is logged and gives null.
     */
    private byte[] getLogoImage(String url) {
        try {

            URL newurl = new URL(url);

            URLConnection ucon = newurl.openConnection();
            InputStream is = ucon.getInputStream();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len1 = 0;


            while ((len1 = is.read(buffer, 0, buffer.length)) != -1) {
                baos.write(buffer, 0, len1);
            }
            baos.flush();

            return baos.toByteArray();
        } catch (Exception e) {
            Log.d("ImageManager", "Error: " + e.toString());
        }
        return null;
    }
}
