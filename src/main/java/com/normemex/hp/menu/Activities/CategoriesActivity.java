/*
 * Shows a venue's top-level menu categories, styling the same screen per client id read from the
 * "myPref" shared preferences: that id picks the layout, theme, drawer menu, colours, header image
 * and fonts. A connectivity broadcast drives loading. When online, getHome fetches the parent
 * categories, asks getSub for each one's sub-categories and getSubSub for any deeper level, and
 * queues AsyncTasks that write the results to the local database. When offline, GetCategories
 * rebuilds the list from that database. The receiver is registered only between onResume and
 * onPause, and the drawer opens favourites, a language chooser, a logout dialog and a reload of
 * this screen.
 */
package com.normemex.hp.menu.Activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.normemex.hp.menu.R;
import com.google.android.material.navigation.NavigationView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

/**
 * The activity is its own drawer listener, so whichever menu is inflated for a client, its taps
 * reach onNavigationItemSelected.
 */
public class CategoriesActivity extends AppCompatActivity implements Serializable,NavigationView.OnNavigationItemSelectedListener {
    RecyclerView recyclerView ;
    ProgressBar progressBar ;
    /**
     * Checked before every request, and by the receiver to choose between the network load and the
     * cached one.
     */
    ConnectionDetection connectionDetection;
    BroadcastReceiver broadCastReceiver;
    /**
     * id is derived at the end of onCreate: the restaurant id for client "33" and the client id
     * for all others. It is what the category requests send, while client_id keeps choosing the
     * styling.
     */
    String lang,client_id,parent_id,id,restaurant_id;
    /**
     * Replaced by each getHome response and read later by SaveTask on a background thread, so it
     * has to be assigned before SaveTask is queued.
     */
    ArrayList<ParentCategory> categories ;
    ParentCategoryAdapter adapter;
    /**
     * Holds only the latest sub-category response handled by getSub; every item in it is also
     * appended to categoriess.
     */
    ArrayList<SubCategory> product;
    /**
     * Append-only collectors for the second-level items from getSub and the third-level items from
     * getSubSub; nothing in this class ever clears them.
     */
    ArrayList<SubCategory> categoriess = new ArrayList<>() ;
    ArrayList<SubCategory> categoriesss = new ArrayList<>() ;
    TextView txt,name,count;
    ImageView img,open,fav;
    RelativeLayout relativeLayout;
    /**
     * Chosen in onCreate from lang and client id, and also reassigned in the language buttons just
     * before the restart.
     */
    Typeface typeface;
    DrawerLayout drawer;
    NavigationView naview;
    String parent_name;
    /**
     * Looked up only for client "22", whose layout has a table number field; every use sits behind
     * the same id check.
     */
    EditText table;
    /**
     * Name of the shared preferences file holding the login, language and table data this screen
     * reads and writes.
     */
    public static final String FILE = "myPref";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later decision is keyed on these values. Missing keys fall back to English and
        // empty strings, and an empty client id matches no branch, so it gets the default layout
        // and styling.
        SharedPreferences sharedPreferences = getSharedPreferences(FILE,MODE_PRIVATE);
         lang = sharedPreferences.getString("lang","en");
        client_id = sharedPreferences.getString("clientId","");
        parent_id = sharedPreferences.getString("parent_id","");
        parent_name = sharedPreferences.getString("gun_name","");
        restaurant_id = sharedPreferences.getString("restaurant_id","");

        Log.d("client_id",client_id+"  "+restaurant_id);

        // Each client id gets its own layout. Only the final default branch leaves txt unassigned,
        // which is why the later uses of txt are limited to specific ids.
        if (client_id.equals("10")){
            setContentView(R.layout.activity_categories2);
            txt = findViewById(R.id.txt);
        }else if (client_id.equals("12")){
            setContentView(R.layout.activity_categories3);
            txt = findViewById(R.id.txt);
        }
        else if (client_id.equals("18")){
            setContentView(R.layout.activity_categories4);
            txt = findViewById(R.id.txt);

        }else if (client_id.equals("33")){
            setContentView(R.layout.activity_categories6);
            txt = findViewById(R.id.txt);

        }else if (client_id.equals(MyConstants.LOBERA)){
            setContentView(R.layout.activity_categories7);
            txt = findViewById(R.id.txt);

        }else if (client_id.equals(MyConstants.NIGHT)){
            // The theme has to be set before setContentView, because views inflated before it
            // would not pick it up.
            setTheme(R.style.AppTheme2);
            setContentView(R.layout.activity_categories8);
            txt = findViewById(R.id.txt);
            txt.setText(getResources().getString(R.string.categories));
        }
        else if (client_id.equals("22")){
            setContentView(R.layout.activity_categories5);
            txt = findViewById(R.id.txt);

        }
        else if (client_id.equals(MyConstants.FIT)){
            setContentView(R.layout.activity_categories9);
            txt = findViewById(R.id.txt);
            txt.setText(getResources().getString(R.string.home));

        }
        else if (client_id.equals(MyConstants.CORNER)){
            setContentView(R.layout.activity_categories10);
            txt = findViewById(R.id.txt);
            txt.setText(getResources().getString(R.string.home));


        }else {
            setContentView(R.layout.activity_categories);
        }

        // These ids are looked up whatever layout was chosen, so every layout variant must provide
        // them. Client "9" then swaps the background, the two icons and the badge colour.
        relativeLayout = findViewById(R.id.relative);
        count = findViewById(R.id.count);
        open = findViewById(R.id.logo);
        fav = findViewById(R.id.fav);
        if (client_id.equals("9")) {
            relativeLayout.setBackgroundResource(R.drawable.image);
            open.setImageResource(R.drawable.menu4888);
            fav.setImageResource(R.drawable.favorite4888);
            count.setTextColor(Color.parseColor("#DFDFDF"));

        }
        drawer = findViewById(R.id.drawer);
        naview =  findViewById(R.id.navview);
        // Passing null turns off the menu's icon tinting, so each icon keeps its own colours.
        naview.setItemIconTintList(null);

        naview.setNavigationItemSelectedListener(this);

        if (client_id.equals("18")){

            naview.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        // The drawer header is the first header view; its name and image are filled in further
        // down.
        View headerView = naview.getHeaderView(0);
        name = headerView.findViewById(R.id.name);
        img = headerView.findViewById(R.id.img);

        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(CategoriesActivity.this,FavouritesActivity.class);
                startActivity(i);
            }
        });

        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // START follows the layout direction, so the drawer slides in from the right when
                // the layout is right to left.
                drawer.openDrawer(Gravity.START);

            }
        });

        // The navigation view starts with the layout's own menu, and inflateMenu adds to whatever
        // is already there, so each client branch clears the menu first. Ids with no branch keep
        // the layout's menu.
        if (client_id.equals("9")) {
            naview.getMenu().clear();
            naview.inflateMenu(R.menu.drawer_menu2);

        }

        if (client_id.equals("10")){
            naview.getMenu().clear();
            naview.inflateMenu(R.menu.drawer_menu3);

        }
        if (client_id.equals("12")){
            naview.getMenu().clear();
            naview.inflateMenu(R.menu.drawer_menu4);

        }
        if (client_id.equals("22")){
            naview.getMenu().clear();
            naview.inflateMenu(R.menu.drawer_menu6);

        }
        if (client_id.equals("18")){
            naview.getMenu().clear();
            naview.inflateMenu(R.menu.drawer_menu5);
            name.setTextColor(getResources().getColor(R.color.gun));

        }
        if (client_id.equals("33")){
            naview.getMenu().clear();
            naview.inflateMenu(R.menu.drawer_menu7);
            name.setTextColor(getResources().getColor(R.color.bluee));

        }
        if (client_id.equals(MyConstants.LOBERA)){
            naview.getMenu().clear();
            naview.inflateMenu(R.menu.drawer_menu8);
            name.setTextColor(getResources().getColor(R.color.gold));

        }
        if (client_id.equals(MyConstants.NIGHT)){
            naview.getMenu().clear();
            naview.inflateMenu(R.menu.drawer_menu9);
            name.setTextColor(getResources().getColor(R.color.night));

        }
        if (client_id.equals(MyConstants.FIT)){
            naview.getMenu().clear();
            naview.inflateMenu(R.menu.drawer_menu10);
            name.setTextColor(getResources().getColor(R.color.colorPrimary));

        }
        if (client_id.equals(MyConstants.CORNER)){
            naview.getMenu().clear();
            naview.inflateMenu(R.menu.drawer_menu11);
            name.setTextColor(getResources().getColor(R.color.orange));

        }



        recyclerView = findViewById(R.id.recycler);
        progressBar = findViewById(R.id.progressBar);
        connectionDetection = new ConnectionDetection(CategoriesActivity.this);

        // For example, with "gun_name" stored as "Terrace" and "client_name" as "Cafe", the header
        // reads "Terrace (Cafe) " with a trailing space. With no "gun_name", it shows just the
        // client name.
        if (parent_name.length() > 0){

            name.setText(parent_name+" ("+sharedPreferences.getString("client_name","")+") ");


        }else {

            name.setText(sharedPreferences.getString("client_name", ""));
        }

        // Clients "18" and "22" show a bundled drawable and ignore "client_image". The others load
        // the stored image address, showing their error drawable if the load fails. Corners are
        // rounded with a radius of 10 pixels.
        if (client_id.equals("9")) {
            Glide.with(getApplicationContext()).load(sharedPreferences.getString("client_image", ""))
                    .apply(bitmapTransform(new RoundedCorners(10))).error(R.drawable.splash).into(img);
        }else if (client_id.equals("10")){
            Glide.with(getApplicationContext()).load(sharedPreferences.getString("client_image", ""))
                    .apply(bitmapTransform(new RoundedCorners(10))).error(R.drawable.shilogo).into(img);

        }else if (client_id.equals("12")) {
            Glide.with(getApplicationContext()).load(sharedPreferences.getString("client_image", "")).apply(bitmapTransform(new RoundedCorners(10))).
                    error(R.drawable.prince).into(img);


        }else if (client_id.equals("18")) {
            Glide.with(getApplicationContext()).load(R.drawable.gunaydin).apply(bitmapTransform(new RoundedCorners(10))).
                    error(R.drawable.gunaydin).into(img);


        }else if (client_id.equals("22")) {
            Glide.with(getApplicationContext()).load(R.drawable.beit_logo).apply(bitmapTransform(new RoundedCorners(10))).
                    error(R.drawable.beit_logo).into(img);


        } else{
                Glide.with(getApplicationContext()).load(sharedPreferences.getString("client_image", "")).apply(bitmapTransform(new RoundedCorners(10))).
                        error(R.drawable.menuicon).into(img);
            }



        Log.d("lang",lang);
        Log.d("client_id",client_id+"   nnnnn   "+parent_id+"   nnnnn");

        // Only "en" and "ar" choose a font. Any other stored language leaves typeface null, and
        // setTypeface(null) then uses the default font. MyConstants.LOBERA gets its own font in
        // both languages.
        if (lang.equals("en")){
            if (client_id.equals(MyConstants.LOBERA)) {
                typeface = ResourcesCompat.getFont(this, R.font.amaranth_regular);
            }else{
                typeface = ResourcesCompat.getFont(this, R.font.amaranth_bold);

            }
        }
        if (lang.equals("ar")){
            if (client_id.equals(MyConstants.LOBERA)) {
                typeface = ResourcesCompat.getFont(this, R.font.stcregular);
            }else{
                typeface = ResourcesCompat.getFont(this, R.font.bein_black);

            }
        }

        // Clients "22", "33" and MyConstants.FIT also assign txt but keep the layout's font for
        // it.
        if (client_id.equals("10") || client_id.equals("12") || client_id.equals("18") ||client_id.equals(MyConstants.LOBERA) ||client_id.equals(MyConstants.NIGHT) || client_id.equals(MyConstants.CORNER) ){

            txt.setTypeface(typeface);
        }
        if (client_id.equals("22")) {
            table = findViewById(R.id.table);

             table.setTypeface(typeface);

             // The watcher saves the trimmed field text as "table_number" on every change, so the
             // value is still there when the screen is reopened.
             table.addTextChangedListener(new TextWatcher() {
                 @Override
                 public void beforeTextChanged(CharSequence char_sequence, int start, int count, int after) {

                 }

                 @Override
                 public void onTextChanged(CharSequence char_sequence, int start, int before, int count) {

                     // A lone "0" is not kept. Clearing the field fires onTextChanged again with
                     // empty text, so "" is what ends up stored. For example, typing "0" into the
                     // empty field leaves it empty with "table_number" set to "", while typing "1"
                     // then "2" stores "1" and then "12".
                     if (table.getText().toString().trim().equals("0")){

                         table.getText().clear();

                     }

                     SharedPreferences sharedPreferences =getSharedPreferences(FILE, Context.MODE_PRIVATE);
                     SharedPreferences.Editor editor = sharedPreferences.edit();
                     editor.putString("table_number",table .getText().toString().trim());
                     editor.apply();

                 }

                 @Override
                 public void afterTextChanged(Editable editable) {

                 }
             });




             // Putting the saved number back also fires the watcher, which simply writes the same
             // value again.
             String s = getSharedPreferences(FILE, Context.MODE_PRIVATE).getString("table_number","");
             table.setText(s);


         }
        name.setTypeface(typeface);


        // Runs on each connectivity change while registered. CONNECTIVITY_CHANGE is a sticky
        // broadcast, so registering in onResume also delivers the current state at once and starts
        // the first load.
        broadCastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (connectionDetection.isConnected()){
                    getHome();

                }else {

                    // offline: show the categories cached in the local database
                    new GetCategories().execute();



                }

            }
        };

        // Set here, before onResume registers the receiver, because every category request the
        // receiver starts sends id.
        if (client_id.equals("33")){
            id=restaurant_id;
        }else{
            id=client_id;


        }



    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with the unregister in onPause. Because registration happens on every resume,
        // each return to the screen reloads the categories.
        registerReceiver(broadCastReceiver,new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // The badge is refreshed on every resume, so changes made on the favourites screen show up
        // when the user comes back.
        getCount();
         // Shows the last saved table number again when the screen returns to the front.
         if ((client_id.equals("22"))){

              String  table = getSharedPreferences(FILE, Context.MODE_PRIVATE).getString("table_number","");
              this.table .setText(table);
          }



    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without this, the receiver would stay registered and keep starting loads while the
        // screen is not visible.
        unregisterReceiver(broadCastReceiver);
    }
    /**
     * Fetches the parent categories for id in the current language and starts one getSub request
     * per category. It then stores the response type, queues the cache rewrite and shows the list.
     * Offline, it only shows a network error toast.
     */
    private void getHome() {
        if (connectionDetection.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            APIService service = RetrofitConfiguration.getClient(this).create(APIService.class);
            // The call is asynchronous, and Retrofit delivers the callbacks on the main thread,
            // which is why they can touch views directly.
            service.getParentCategories(lang,id).enqueue(new Callback<ParentCategoryResponse>() {
                @Override
                public void onResponse(Call<ParentCategoryResponse> call, Response<ParentCategoryResponse> response) {
                    ParentCategoryResponse categoryResponse = response.body();
                    // The progress bar is shared by getHome, getCount, getSub and getSubSub, so
                    // whichever response arrives first hides it even while others are still
                    // pending.
                    progressBar.setVisibility(View.GONE);
                    // A null body, as Retrofit gives for an error status, or a null product list
                    // only hides the bar and leaves the previous list on screen.
                    if (categoryResponse != null && categoryResponse.getProduct() != null) {

                        categories = categoryResponse.getProduct() ;
                        // One sub-category request per parent, all in flight at once. For example,
                        // three parents start three getSub calls, whose results are appended in
                        // whatever order they arrive.
                        for (int i=0;i<categories.size();i++){
                            getSub(categories.get(i).getParent_category_id());

                        }

                        SharedPreferences sharedPreferences = getSharedPreferences(FILE,Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // The response type is saved under the "isSwipable" key; nothing in this
                        // class reads it back.
                        editor.putString("isSwipable",categoryResponse.getType());
                        editor.apply();

                        // AsyncTask.execute queues tasks on one serial executor, so the DAO's
                        // delete runs before the parent inserts queued next. It also runs before
                        // the SaveTask2 and SaveTask3 inserts that sub-category responses queue
                        // once this callback returns.
                        new delete().execute();

                      new SaveTask().execute();
                        Log.d("arraaaaaaay",categoryResponse.getType()+"   blaaa");




                        // A fresh adapter replaces any earlier one, including the one
                        // GetCategories set from the cache.
                        adapter = new ParentCategoryAdapter(CategoriesActivity.this, categories);
                        // isTablet is a boolean resource, so its value comes from whichever
                        // resource qualifiers match the device.
                        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

                        // The listed ids get a single column. All others get a grid of 3 columns
                        // on tablets and 2 on phones. GetCategories repeats this choice, so the two
                        // id lists must be kept in step.
                        if (client_id.equals("10") || client_id.equals("12") || client_id.equals("18") || client_id.equals("22") || client_id.equals("33") || client_id.equals(MyConstants.FIT) || client_id.equals(MyConstants.CORNER) ) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(CategoriesActivity.this));
                        } else {
                            if (isTablet) {

                                recyclerView.setLayoutManager(new GridLayoutManager(CategoriesActivity.this, 3));

                            } else {

                                recyclerView.setLayoutManager(new GridLayoutManager(CategoriesActivity.this, 2));

                            }

                        }

                        recyclerView.setAdapter(adapter);




                    } else {
                        progressBar.setVisibility(View.GONE);

                        Log.d("dana1",  "t.toString()");

                    }
                }

                @Override
                public void onFailure(Call<ParentCategoryResponse> call, Throwable t) {
                    // A failed request leaves the current list as it is. Nothing falls back to the
                    // cache here; only the receiver does that, when the device reports no
                    // connection.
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
     * Puts the size of the getFav list for parent_id and the current language into the count
     * badge. Offline, it just hides the bar without a toast.
     */
    private void getCount() {
         if (connectionDetection.isConnected()) {
                 progressBar.setVisibility(View.VISIBLE);
                 APIService service = RetrofitConfiguration.getClient(this).create(APIService.class);
                 service.getFav(parent_id, lang).enqueue(new Callback<SubCategoryResponse>() {
                 @Override
                public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                         SubCategoryResponse subCategoryResponse = response.body();
                        progressBar.setVisibility(View.GONE);
                        if (subCategoryResponse != null) {
                                 // For example, three items show "3". An empty or missing list
                                 // blanks the badge rather than showing "0", while a null body
                                 // leaves the badge unchanged.
                                 if (subCategoryResponse.getProduct() != null && subCategoryResponse.getProduct().size() >0) {
                                             count.setText(""+subCategoryResponse.getProduct().size());
                    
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
     * Writes every parent category from the last getHome response to the local database, with one
     * insertAll call per item, on the background thread.
     */
    class SaveTask extends AsyncTask<Void, Void, Void> {
         @Override
        protected Void doInBackground(Void... voids) {



            for (int i =0;i<categories.size();i++){
                Log.d("siiiiii", ""+categories .get(i).getParent_category_id());

                // A new DatabaseClient is built for each item, and the DAO call runs in
                // doInBackground, which keeps the writes off the main thread.
                new DatabaseClient(getApplicationContext()).getAppDatabase()
                        .databaseDao()
                        .insertAll(categories.get(i));

            }


            return null;
        }

         @Override
        protected void onPostExecute(Void aVoid) {
             super.onPostExecute(aVoid);

             
         }
     }
    
     /**
      * Stores a single sub-category: only the first argument is written, so callers queue one task
      * per item.
      */
     class SaveTask2 extends AsyncTask<SubCategory, Void, Void> {
    
         @Override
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
     * The same single-item insertAllSub write, queued by getSubSub for third-level items. The two
     * levels reach the same DAO method and differ only in the sub value set before queuing: "1" in
     * getSub and "0" in getSubSub.
     */
    class SaveTask3 extends AsyncTask<SubCategory, Void, Void> {

        @Override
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
     * Offline path: reads all cached parent categories on a background thread and shows them with
     * the same layout-manager choice as getHome. An empty cache shows an empty list.
     */
    class GetCategories extends AsyncTask<Void, Void, List<ParentCategory>> {
         @Override
        protected List<ParentCategory> doInBackground(Void... voids) {
             return new DatabaseClient(getApplicationContext())
                    .getAppDatabase()
                    .databaseDao()
                    .getAll();

         }
    
         @Override
         protected void onPostExecute(List<ParentCategory> list) {
             super.onPostExecute(list);
             // ParentCategoryAdapter takes an ArrayList, so the DAO's list is cast and has to be
             // an ArrayList at runtime.
             ParentCategoryAdapter adapter = new ParentCategoryAdapter(CategoriesActivity.this,(ArrayList<ParentCategory>) list);
             boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            if (client_id.equals("10") || client_id.equals("12") || client_id.equals("18") || client_id.equals("22") || client_id.equals("33") || client_id.equals(MyConstants.FIT) ||client_id.equals(MyConstants.CORNER)) {
                 recyclerView.setLayoutManager(new LinearLayoutManager(CategoriesActivity.this));
            } else {
                 if (isTablet) {

                     recyclerView.setLayoutManager(new GridLayoutManager(CategoriesActivity.this, 3));

                 } else {

                     recyclerView.setLayoutManager(new GridLayoutManager(CategoriesActivity.this, 2));

                 }

            }

            // This adapter is local and not stored in the adapter field; the next online load
            // replaces it with its own.
            recyclerView.setAdapter(adapter);


             
         }

     }
    


    /**
     * Sub-categories are tagged with sub "1", appended to categoriess and cached by SaveTask2 for
     * offline browsing. Those whose sub_type is "1" have a further level fetched through
     * getSubSub. The list is only appended to, so each reload adds the entries again.
     */
    private void getSub(String id1) {
        // Offline, each call shows its own network toast, since getHome calls this once per
        // parent.
        if (connectionDetection.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            APIService service = RetrofitConfiguration.getClient(this).create(APIService.class);
            // The request carries the shared id, which is the client or restaurant id, together
            // with the parent category id id1.
            service.getSubCategories(lang,id, id1).enqueue(new Callback<SubCategoryResponse>() {
                @Override
                public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                    SubCategoryResponse categoryResponse = response.body();
                    progressBar.setVisibility(View.GONE);
                    if (categoryResponse != null) {

                            product = categoryResponse.getProduct();
                            if (product !=null ){
                                for (int  i=0;i<product.size();i++){

                                    // Second-level items are marked with sub "1" before they are
                                    // kept and stored.
                                    product.get(i).setSub("1");

                                    categoriess.add(product.get(i));
                                    // Each item gets its own task because SaveTask2 writes only
                                    // its first argument. The tasks run in queue order on the
                                    // serial executor, after the delete that getHome queued.
                                    new SaveTask2().execute(product.get(i));

                                    Log.d("sub",""+categoriess .get(i).getSub_category_id());

                                    // Items whose sub_type is "1" have a deeper level. The request
                                    // passes the item's own parent id together with its
                                    // sub-category id.
                                    if (product.get(i).getSub_type().equals("1")){

                                        getSubSub(lang,id,product.get(i).getParent_category_id(),product.get(i).getSub_category_id());


                                    }



                                }


                            }

                    } else {
                        progressBar.setVisibility(View.GONE);

                        Log.d("dana2", "t.toString()");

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
     * Third-level items are tagged with sub "0", appended to categoriesss and cached by SaveTask3.
     * client_id2 receives the id field, which is the restaurant id for client "33".
     */
    private void getSubSub(String lang2, String client_id2, String parent_id2, String sub_id2) {
        // Called once per second-level item with sub_type "1", so several of these can be in
        // flight at once.
        if (connectionDetection.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            APIService service = RetrofitConfiguration.getClient(this).create(APIService.class);
            service.getSubSub(lang2,client_id2, parent_id2, sub_id2).enqueue(new Callback<SubCategoryResponse>() {
                @Override
                public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                    SubCategoryResponse categoryResponse = response.body();
                    progressBar.setVisibility(View.GONE);
                    if (categoryResponse != null) {

                           if (categoryResponse.getProduct() !=null ){
                                for (int  i=0;i<categoryResponse.getProduct().size();i++){

                                    // Third-level items are marked with sub "0", which is the only
                                    // difference from second-level rows in what is stored.
                                    categoryResponse.getProduct().get(i).setSub("0");

                                    categoriesss.add(categoryResponse.getProduct().get(i));
                                    new SaveTask3().execute(categoryResponse.getProduct().get(i));


                                }

                            }

                    } else {
                        progressBar.setVisibility(View.GONE);

                        Log.d("dana3", "t.toString()");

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

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reapplies the stored language to the resources and restarts this screen, so a recreated
        // instance, after rotation for example, is rebuilt under that locale. The new instance
        // starts without saved state, so the restart does not repeat for it.
        super.onRestoreInstanceState(savedInstanceState);

        Locale locale1 = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale1;
        res.updateConfiguration(conf, dm);
        Intent refresh = new Intent(CategoriesActivity.this, CategoriesActivity.class);
        startActivity(refresh);
        finish();
        conf.setLayoutDirection(new Locale(lang));
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Returns true for every item, so the tapped item is shown as selected. Each handled item
        // closes the drawer first.
        switch (item.getItemId()) {
            case R.id.item1:
                drawer.closeDrawers();
                Intent i = new Intent(this,FavouritesActivity.class);
                startActivity(i);


                break;
            case R.id.item2:
                drawer.closeDrawers();

                // The language chooser reuses the delete_sheet layout, with its yes and no buttons
                // relabelled for English and Arabic.
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.delete_sheet);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // This overrides the false set above, so the back button dismisses the dialog.
                dialog.setCancelable(true);
                dialog.show();

                TextView txt = dialog.findViewById(R.id.txt);
                Button yes = dialog.findViewById(R.id.yes);
                Button no = dialog.findViewById(R.id.no);
                RelativeLayout rel = dialog.findViewById(R.id.rel);


                // Button colours are set per client, and "18" also darkens the sheet and its
                // title. No branch matches MyConstants.CORNER, so that client keeps the layout's
                // default buttons.
                if (client_id.equals("9")) {
                    yes.setBackgroundResource(R.drawable.curved_grey_field);
                    no.setBackgroundResource(R.drawable.curved_grey_field);
                    yes.setTextColor(getResources().getColor(R.color.colorPrimary));
                    no.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                if (client_id.equals("10")) {
                    yes.setBackgroundResource(R.drawable.brown_shape);
                    no.setBackgroundResource(R.drawable.brown_shape);
                    yes.setTextColor(getResources().getColor(R.color.white));
                    no.setTextColor(getResources().getColor(R.color.white));
                }
                if (client_id.equals("12")) {
                    yes.setBackgroundResource(R.drawable.blue_shape);
                    no.setBackgroundResource(R.drawable.blue_shape);
                    yes.setTextColor(getResources().getColor(R.color.white));
                    no.setTextColor(getResources().getColor(R.color.white));
                }
                if (client_id.equals("18")) {
                    yes.setBackgroundResource(R.drawable.black_shape);
                    no.setBackgroundResource(R.drawable.black_shape);
                    yes.setTextColor(getResources().getColor(R.color.gun));
                    no.setTextColor(getResources().getColor(R.color.gun));
                    rel.setBackgroundResource(R.drawable.black_rounded_button);
                    txt.setTextColor(getResources().getColor(R.color.colorPrimary));

                }
                if (client_id.equals("22")) {
                    yes.setBackgroundResource(R.drawable.beit_shape2);
                    no.setBackgroundResource(R.drawable.beit_shape2);
                    yes.setTextColor(getResources().getColor(R.color.white));
                    no.setTextColor(getResources().getColor(R.color.white));
                }
                if (client_id.equals("33")) {
                    yes.setBackgroundResource(R.drawable.bluee_shape);
                    no.setBackgroundResource(R.drawable.bluee_shape);
                    yes.setTextColor(getResources().getColor(R.color.white));
                    no.setTextColor(getResources().getColor(R.color.white));
                }
                if (client_id.equals(MyConstants.LOBERA)) {
                    yes.setBackgroundResource(R.drawable.lobera_shape);
                    no.setBackgroundResource(R.drawable.lobera_shape);
                    yes.setTextColor(getResources().getColor(R.color.white));
                    no.setTextColor(getResources().getColor(R.color.white));
                }
                if (client_id.equals(MyConstants.NIGHT)) {
                    yes.setBackgroundResource(R.drawable.night_shape);
                    no.setBackgroundResource(R.drawable.night_shape);
                    yes.setTextColor(getResources().getColor(R.color.white));
                    no.setTextColor(getResources().getColor(R.color.white));
                }
                if (client_id.equals(MyConstants.FIT)) {
                    yes.setBackgroundResource(R.drawable.fit_button);
                    no.setBackgroundResource(R.drawable.fit_button);
                    yes.setTextColor(getResources().getColor(R.color.white));
                    no.setTextColor(getResources().getColor(R.color.white));
                }

                txt.setText(getResources().getString(R.string.chooselang));
                txt.setTypeface(typeface);
                yes.setTypeface(typeface);
                yes.setText("English");
                no.setTypeface(typeface);
                no.setText("عربي");
                dialog.show();
                // English: saves "en", switches the resource locale and restarts this screen in a
                // fresh task. The new instance reads "lang" in onCreate, so it requests English
                // data.
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        SharedPreferences sharedPreferences = getSharedPreferences(FILE, MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("lang", "en");
                        editor.apply();

                        // This font only lasts until finish; the restarted instance picks its font
                        // again from "lang" in onCreate.
                        typeface=ResourcesCompat.getFont(CategoriesActivity.this,R.font.amaranth_bold);
                        Locale locale1 = new Locale("en");
                        Resources res = CategoriesActivity.this.getResources();
                        DisplayMetrics dm = res.getDisplayMetrics();
                        Configuration conf = res.getConfiguration();
                        conf.locale = locale1;
                        res.updateConfiguration(conf, dm);
                        Intent intent = new Intent(CategoriesActivity.this, CategoriesActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every activity in the task, so the back
                        // button cannot return to screens still showing the old language.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                        conf.setLayoutDirection(new Locale("en"));
                        dialog.dismiss();

                    }
                });

                // Arabic: the same steps as the English button, with "ar" stored and applied.
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        SharedPreferences sharedPreferences = getSharedPreferences(FILE, MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("lang", "ar");
                        editor.apply();

                        typeface = ResourcesCompat.getFont(CategoriesActivity.this, R.font.bein_black);
                        Locale locale1 = new Locale("ar");
                        Resources res = CategoriesActivity.this.getResources();
                        DisplayMetrics dm = res.getDisplayMetrics();
                        Configuration conf = res.getConfiguration();
                        conf.locale = locale1;
                        res.updateConfiguration(conf, dm);
                        Intent intent = new Intent(CategoriesActivity.this, CategoriesActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();

                        conf.setLayoutDirection(new Locale("ar"));
                        dialog.dismiss();

                    }
                });

                break;



            // Logout confirmation on the same sheet, with the log string as its title. Its button
            // labels are left as the layout defines them.
            case R.id.item3:

                drawer.closeDrawers();
                final Dialog dialog2 = new Dialog(this);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.setCancelable(false);
                dialog2.setContentView(R.layout.delete_sheet);

                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog2.setCancelable(true);
                dialog2.show();

                TextView txt1 = dialog2.findViewById(R.id.txt);
                Button yes1 = dialog2.findViewById(R.id.yes);
                RelativeLayout rel1 = dialog2.findViewById(R.id.rel);

                Button no1 = dialog2.findViewById(R.id.no);

                if (client_id.equals("9")) {
                    yes1.setBackgroundResource(R.drawable.curved_grey_field);
                    no1.setBackgroundResource(R.drawable.curved_grey_field);
                    yes1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    no1.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                if (client_id.equals("10")) {
                    yes1.setBackgroundResource(R.drawable.brown_shape);
                    no1.setBackgroundResource(R.drawable.brown_shape);
                    yes1.setTextColor(getResources().getColor(R.color.white));
                    no1.setTextColor(getResources().getColor(R.color.white));
                }
                if (client_id.equals("12")) {
                    yes1.setBackgroundResource(R.drawable.blue_shape);
                    no1.setBackgroundResource(R.drawable.blue_shape);
                    yes1.setTextColor(getResources().getColor(R.color.white));
                    no1.setTextColor(getResources().getColor(R.color.white));
                }

                if (client_id.equals("22")) {
                    yes1.setBackgroundResource(R.drawable.beit_shape2);
                    no1.setBackgroundResource(R.drawable.beit_shape2);
                    yes1.setTextColor(getResources().getColor(R.color.white));
                    no1.setTextColor(getResources().getColor(R.color.white));
                }
                if (client_id.equals("33")) {
                    yes1.setBackgroundResource(R.drawable.bluee_shape);
                    no1.setBackgroundResource(R.drawable.bluee_shape);
                    yes1.setTextColor(getResources().getColor(R.color.white));
                    no1.setTextColor(getResources().getColor(R.color.white));
                }
                if (client_id.equals(MyConstants.LOBERA)) {
                    yes1.setBackgroundResource(R.drawable.lobera_shape);
                    no1.setBackgroundResource(R.drawable.lobera_shape);
                    yes1.setTextColor(getResources().getColor(R.color.white));
                    no1.setTextColor(getResources().getColor(R.color.white));
                }
                if (client_id.equals(MyConstants.NIGHT)) {
                    yes1.setBackgroundResource(R.drawable.night_shape);
                    no1.setBackgroundResource(R.drawable.night_shape);
                    yes1.setTextColor(getResources().getColor(R.color.white));
                    no1.setTextColor(getResources().getColor(R.color.white));
                }
                if (client_id.equals(MyConstants.FIT)) {
                    yes1.setBackgroundResource(R.drawable.fit_button);
                    no1.setBackgroundResource(R.drawable.fit_button);
                    yes1.setTextColor(getResources().getColor(R.color.white));
                    no1.setTextColor(getResources().getColor(R.color.white));

                }
                if (client_id.equals("18")) {
                    yes1.setBackgroundResource(R.drawable.black_shape);
                    no1.setBackgroundResource(R.drawable.black_shape);
                    yes1.setTextColor(getResources().getColor(R.color.gun));
                    no1.setTextColor(getResources().getColor(R.color.gun));
                    rel1.setBackgroundResource(R.drawable.black_rounded_button);
                    txt1.setTextColor(getResources().getColor(R.color.colorPrimary));

                }

                txt1.setText(getResources().getString(R.string.log));
                txt1.setTypeface(typeface);
                yes1.setTypeface(typeface);
                no1.setTypeface(typeface);
                dialog2.show();


                yes1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // Removes the stored login keys, both "clientId" and "client_id" among
                        // them. The language and table number are kept.
                        SharedPreferences sharedPreferences = getSharedPreferences(FILE, MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.remove("clientId");
                        editor.remove("client_name");
                        editor.remove("password");
                        editor.remove("client_image");
                        editor.remove("isLoggedIn");
                        editor.remove("client_id");
                        editor.remove("gun_name");

                        editor.apply();

                        // After 1200 ms, the dialog closes and SplashActivity starts in a cleared
                        // task, so the back button cannot reach this screen once the login is
                        // gone.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog2.dismiss();

                                Intent i = new Intent(CategoriesActivity.this, SplashActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                overridePendingTransition(android.R.anim.slide_in_left,
                                        android.R.anim.slide_out_right);
                                startActivity(i);
                                finish();

                            }
                        }, 1200);


                    }
                });


                no1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog2.dismiss();

                    }
                });



                break;
            // Reload: starts a new instance and finishes this one. The new instance re-reads the
            // preferences and loads the categories again on resume.
            case R.id.item5:
                drawer.closeDrawers();
                Intent i5=new Intent(this,CategoriesActivity.class);
                startActivity(i5);
                finish();


                break;
            default:
                break;
        }    return true;
    }

    /**
     * Runs the DAO's delete call on the background thread. getHome queues it just before SaveTask,
     * so it runs before the inserts from the same load.
     */
    class delete extends AsyncTask<Void, Void, Void> {



        @Override
        protected Void doInBackground(Void... voids) {
            new DatabaseClient(getApplicationContext()).getAppDatabase()
                    .databaseDao().delete();


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }
}
