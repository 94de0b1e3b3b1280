package com.normemex.hp.menu.Activities;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertFalse;

/**
 * Every screen and every list row opens for the default client and for each client id the code
 * branches on, so that a layout missing a view the code uses fails here.
 */
public class LaunchTest extends Screens {

    /** Every client id the code branches on, and "" for the default client. */
    static final String[] CLIENTS = {"", "9", "10", "12", "18", "22", "33", "35", "40", "44", "53", "56", "58"};

    static final String ITEM = "{\"sub_category_id\":\"101\",\"parent_category_id\":\"1\",\"sub_type\":\"0\","
            + "\"sub_category_name\":\"Pancakes\",\"sub_category_desc\":\"Three\",\"sub_category_image\":\"\","
            + "\"quantity\":\"2\",\"sub_category_total_price\":\"3.000\",\"addition_name\":\"Honey\",\"remove_name\":\"Butter\","
            + "\"sub_cat_sizes\":[{\"sub_category_size_price_id\":\"1011\",\"sub_category_size_name\":\"Small\",\"sub_category_size_price\":\"1.500\"}],"
            + "\"addition\":[{\"addition_id\":\"61\",\"addition_name\":\"Honey\",\"addition_price\":\"0.300\"}],"
            + "\"removes\":[{\"remove_id\":\"81\",\"remove_name\":\"Butter\"}],\"images\":[],\"videos\":[]}";

    private void launch(Class<? extends Activity> screen, String... clients) {
        for (String client : clients) {
            signIn(client);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertFalse(client, activity.isFinishing());
        }
    }

    @Test
    public void splash() {
        launch(SplashActivity.class, "", "9", "10", "12", "18", "22", "33", "35", "40", "44", "53", "58");
    }

    @Test
    public void loginLanguageAndDragon() {
        launch(LoginActivity.class, "");
        launch(LanguageActivity.class, "");
        launch(DragonActivity.class, "");
    }

    @Test
    public void categories() {
        launch(CategoriesActivity.class, "", "9", "10", "12", "18", "22", "33", "35", "44", "53", "58");
    }

    @Test
    public void types() {
        launch(TypesActivity.class, "", "9", "10", "12", "18", "22", "33", "35", "44", "53", "58");
    }

    @Test
    public void details() {
        SubCategory item = new Gson().fromJson(ITEM, SubCategory.class);
        Gson gson = new Gson();
        prefs().edit().putString("sizes", gson.toJson(item.getSub_cat_sizes())).putString("images", "[]")
                .putString("videos", "[]").putString("additions", gson.toJson(item.getAddition()))
                .putString("removes", gson.toJson(item.getRemoves())).commit();
        launch(DetailsActivity.class, "", "9", "10", "12", "18", "22", "33", "35", "40", "44", "53", "58");
    }

    @Test
    public void swipe() {
        launch(SwipeActivity.class, "", "44");
    }

    @Test
    public void favourites() {
        launch(FavouritesActivity.class, "", "9", "12", "18", "22", "33");
    }

    /** Each list's row layout, made and filled as the list does it. */
    @Test
    public void rows() {
        SubCategory item = new Gson().fromJson(ITEM, SubCategory.class);
        ParentCategory parent = new ParentCategory();
        parent.setParent_category_id("1");
        parent.setParent_category_name("Breakfast");
        parent.setParent_category_desc("Until noon");
        ArrayList<SubCategory> items = new ArrayList<>(Arrays.asList(item));
        for (String client : CLIENTS) {
            signIn(client);
            bind(new ParentCategoryAdapter(app(), new ArrayList<>(Arrays.asList(parent))));
            bind(new SubCategoriesAdapter(app(), items, 0));
            bind(new SubCategoriesAdapter(app(), items, 1));
            bind(new FavouritesAdapter(app(), items));
            bind(new Sizes_Adapter(app(), item.getSub_cat_sizes()));
            bind(new Additions_adpter(app(), item.getAddition()));
            bind(new Without_adapters(app(), item.getRemoves()));
        }
    }

    @SuppressWarnings("unchecked")
    private void bind(RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new LinearLayoutManager(app()));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
    }
}
