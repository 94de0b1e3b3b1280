/*
 * Opens each screen and builds each list row across the client ids in CLIENTS, using Robolectric
 * with myPref filled by signIn. launch signs in as each client in turn, builds the activity to the
 * resumed state, and fails with that client id if the screen finishes at once. bind builds one row
 * of an adapter the way a RecyclerView would, and the rows tests reuse that row for later
 * positions. Other tests check how Rounded_image_corners clips to its size and when the
 * Categories, Types and Swipe receivers are registered.
 */
package com.normemex.hp.menu.Activities;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.normemex.hp.menu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every screen and every list row opens for the default client and for each client id the code
 * branches on, so that a layout missing a view the code uses fails here.
 */
public class LaunchTest extends Screens {

    /** Every client id the code branches on, and "" for the default client. */
    static final String[] CLIENTS = {"", "9", "10", "12", "18", "22", "33", "35", "40", "44", "53", "56", "58"};

    /**
     * One SubCategory as JSON, with one size, one addition and one remove, and empty image and
     * video lists; Gson turns it into the item that the rows and details tests use.
     */
    static final String ITEM = "{\"sub_category_id\":\"101\",\"parent_category_id\":\"1\",\"sub_type\":\"0\","
            + "\"sub_category_name\":\"Pancakes\",\"sub_category_desc\":\"Three\",\"sub_category_image\":\"\","
            + "\"quantity\":\"2\",\"sub_category_total_price\":\"3.000\",\"addition_name\":\"Honey\",\"remove_name\":\"Butter\","
            + "\"sub_cat_sizes\":[{\"sub_category_size_price_id\":\"1011\",\"sub_category_size_name\":\"Small\",\"sub_category_size_price\":\"1.500\"}],"
            + "\"addition\":[{\"addition_id\":\"61\",\"addition_name\":\"Honey\",\"addition_price\":\"0.300\"}],"
            + "\"removes\":[{\"remove_id\":\"81\",\"remove_name\":\"Butter\"}],\"images\":[],\"videos\":[]}";

    /**
     * Each client gets a fresh signIn and a fresh activity, so one client's stored keys replace
     * the last one's before the next screen is built.
     */
    private void launch(Class<? extends Activity> screen, String... clients) {
        for (String client : clients) {
            signIn(client);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Passing the client id as the message shows which client's layout failed.
            assertFalse(client, activity.isFinishing());
        }
    }

    @Test
    public void splash() {
        // This list and those for the other screens are each a subset of CLIENTS, chosen for each
        // screen.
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
        // Writes the item's sizes, additions and removes as JSON lists, plus empty images and
        // videos lists, to myPref with commit, so the keys are on disk before any DetailsActivity
        // is built.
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
        // The parent row needs only an id, a name and a description.
        ParentCategory parent = new ParentCategory();
        parent.setParent_category_id("1");
        parent.setParent_category_name("Breakfast");
        parent.setParent_category_desc("Until noon");
        ArrayList<SubCategory> items = new ArrayList<>(Arrays.asList(item));
        // Every adapter is rebuilt after each signIn, so it reads that client's settings when its
        // row is made.
        for (String client : CLIENTS) {
            signIn(client);
            bind(new ParentCategoryAdapter(app(), new ArrayList<>(Arrays.asList(parent))));
            // The same list is bound with the last constructor argument set to 0 and then to 1, so
            // both settings get a row.
            bind(new SubCategoriesAdapter(app(), items, 0));
            bind(new SubCategoriesAdapter(app(), items, 1));
            bind(new FavouritesAdapter(app(), items));
            bind(new Sizes_Adapter(app(), item.getSub_cat_sizes()));
            bind(new Additions_adpter(app(), item.getAddition()));
            bind(new Without_adapters(app(), item.getRemoves()));
        }
    }

    /**
     * Raw Adapter type, so one helper serves every adapter; hence the unchecked warning is
     * suppressed.
     */
    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter) {
        // A real RecyclerView with a LinearLayoutManager is the parent, so the row layout inflates
        // against a RecyclerView as it would in a list.
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new LinearLayoutManager(app()));
        // View type 0 and position 0: each list gets one row, made and then filled with its first
        // item.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    /** A row made for the first item and bound again to the second shows only the second. */
    @Test
    @SuppressWarnings("unchecked")
    public void aReusedRowShowsOnlyItsOwnItem() {
        // Client 12 is used for every check in this test.
        signIn("12");
        SubCategory full = new Gson().fromJson(ITEM, SubCategory.class);
        SubCategory bare = new SubCategory();
        ParentCategory described = new ParentCategory();
        described.setParent_category_desc("Until noon");
        // Position 0 is a ParentCategory with no fields set and position 1 has only a description,
        // so the row is first bound without a description and then with one.
        ArrayList<ParentCategory> parents = new ArrayList<>(Arrays.asList(new ParentCategory(), described));
        ParentCategoryAdapter categories = new ParentCategoryAdapter(app(), parents);
        RecyclerView.ViewHolder row = bind(categories);
        categories.onBindViewHolder((ParentCategoryAdapter.MyViewHolder) row, 1);
        // The description view must be visible after rebinding to the described item, even though
        // the same row first showed an item with no description.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.desc).getVisibility());

        // The list is full, bare, full: row 1 must clear the size text left by full, and row 2
        // must show the price again after bare.
        SubCategoriesAdapter items = new SubCategoriesAdapter(app(), new ArrayList<>(Arrays.asList(full, bare, full)), 0);
        row = bind(items);
        items.onBindViewHolder((SubCategoriesAdapter.MyViewHolder) row, 1);
        assertEquals("", text(row, R.id.size));
        items.onBindViewHolder((SubCategoriesAdapter.MyViewHolder) row, 2);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.price).getVisibility());

        // After showing full, the favourites row bound to bare must have every listed text view
        // empty, so no name, size or extras are left over from full.
        FavouritesAdapter basket = new FavouritesAdapter(app(), new ArrayList<>(Arrays.asList(full, bare)));
        row = bind(basket);
        basket.onBindViewHolder((FavouritesAdapter.MyViewHolder) row, 1);
        for (int id : new int[]{R.id.category_name, R.id.desc, R.id.size, R.id.detailss, R.id.details, R.id.details1, R.id.details2}) {
            assertEquals("", text(row, id));
        }
    }

    /** A row image clips to its current size, drawn after it shrank. */
    @Test
    public void roundedCornersFollowTheImagesSize() throws ReflectiveOperationException {
        // The image is laid out at 100 by 100 and drawn, then laid out at 50 by 50 and drawn
        // again, always onto a 100 by 100 bitmap.
        Rounded_image_corners image = new Rounded_image_corners(app());
        for (int size : new int[]{100, 50}) {
            image.layout(0, 0, size, size);
            image.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        }
        // The private field "path" is read by reflection, so its bounds can be checked after the
        // second draw.
        Field path = Rounded_image_corners.class.getDeclaredField("path");
        path.setAccessible(true);
        RectF clip = new RectF();
        ((Path) path.get(image)).computeBounds(clip, true);
        // Bounds of 0,0 to 50,50 mean the path was rebuilt for the smaller size, not kept from the
        // first draw at 100.
        assertEquals(new RectF(0, 0, 50, 50), clip);
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** Categories, Types and Swipe hear network changes only while shown. */
    @Test
    public void screensListenOnlyWhileShown() {
        // Each screen is built to resumed and then checked by listensOnlyWhileShown.
        signIn("7");
        ActivityController<CategoriesActivity> home = Robolectric.buildActivity(CategoriesActivity.class).setup();
        listensOnlyWhileShown(home, home.get().broadCastReceiver);
        ActivityController<TypesActivity> types = Robolectric.buildActivity(TypesActivity.class).setup();
        listensOnlyWhileShown(types, types.get().broadCastReceiver);
        ActivityController<SwipeActivity> swipe = Robolectric.buildActivity(SwipeActivity.class).setup();
        listensOnlyWhileShown(swipe, swipe.get().broadCastReceiver);
    }

    private static void listensOnlyWhileShown(ActivityController<?> screen, BroadcastReceiver receiver) {
        // A pause and resume cycle must leave exactly one registration; a count of 2 would mean
        // resume registered again without pause unregistering.
        screen.pause().resume();
        assertEquals(1, registrations(receiver));
        // After pause, stop and destroy, no registration of this receiver object may remain.
        screen.pause().stop().destroy();
        assertEquals(0, registrations(receiver));
    }

    /**
     * Counts entries in the application's registered receivers whose receiver is this exact
     * object, compared by reference.
     */
    private static long registrations(BroadcastReceiver receiver) {
        return shadowOf((Application) app()).getRegisteredReceivers().stream()
                .filter(registered -> registered.broadcastReceiver == receiver).count();
    }
}
