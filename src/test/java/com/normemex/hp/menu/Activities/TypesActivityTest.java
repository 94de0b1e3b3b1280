/*
 * Tests TypesActivity, which lists a parent category's sub-categories or, with the int extra "ff"
 * set to 1, a sub-category's children. open builds the screen from an intent, sends the
 * connectivity broadcast and waits for the list's adapter. openParent loads the home screen the
 * same way and opens the parent at a row through the intent its tap starts. tap clicks a laid-out
 * row and returns the intent it started. The tests cover the counter and rows, leaf taps,
 * restoring after recreation and reading every level offline from the cache.
 */
package com.normemex.hp.menu.Activities;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normemex.hp.menu.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: a parent's sub-categories and a sub's children, online and from the cache. */
public class TypesActivityTest extends Screens {

    private TypesActivity types;
    private RecyclerView list;

    private void open(Intent intent) {
        types = Robolectric.buildActivity(TypesActivity.class, intent).setup().get();
        // types and list are replaced on every open, so after tapping into a level they refer to
        // the new screen.
        list = types.findViewById(R.id.recycler);
        connectivityChanged();
        waitFor(() -> list.getAdapter() != null);
    }

    /** Opens the parent category at row, as a tap on the home screen does. */
    private void openParent(int row) {
        CategoriesActivity home = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        RecyclerView parents = home.findViewById(R.id.recycler);
        connectivityChanged();
        waitFor(() -> parents.getAdapter() != null);
        rows(parents).getChildAt(row).performClick();
        open(shadowOf(home).getNextStartedActivity());
    }

    private Intent tap(int row) {
        rows(list).getChildAt(row).performClick();
        return shadowOf(types).getNextStartedActivity();
    }

    @Test
    public void subTypeOneOpensTheNextLevel() {
        signIn("7");
        // One favourite is added straight on the server before the screen opens, so the favourites
        // counter must come to show "1".
        call("add-fav.php?client_id=7&sub_category_id=201&sub_category_size_price_id=2011&quantity=1");
        openParent(0);
        TextView count = types.findViewById(R.id.count);
        waitFor(() -> count.getText().toString().equals("1"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Pancakes", text(list, 0, R.id.category_name));
        // A row's sizes are shown joined by " | ".
        assertEquals("Small | Large", text(list, 0, R.id.size));

        Intent eggs = tap(1);
        assertEquals(TypesActivity.class, classOf(eggs));
        // An item whose sub_type is 1 opens TypesActivity again with ff 1 instead of a leaf
        // screen.
        assertEquals(1, eggs.getIntExtra("ff", 0));
        open(eggs);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Omelette", text(list, 0, R.id.category_name));
        assertEquals("Boiled eggs", text(list, 1, R.id.category_name));

        types.findViewById(R.id.fav).performClick();
        assertEquals(FavouritesActivity.class, nextScreen(types));
        // The back button finishes the screen rather than starting another.
        types.findViewById(R.id.back).performClick();
        assertTrue(types.isFinishing());
    }

    @Test
    public void leafOpensDetailsOrSwipeByIsSwipable() {
        signIn("7");
        openParent(0);
        assertEquals(DetailsActivity.class, classOf(tap(0)));
        // A leaf tap stores the item's id and name in myPref for the screen it opens.
        assertEquals("101", prefs().getString("sub_category_id", ""));
        assertEquals("Pancakes", prefs().getString("name", ""));

        // With isSwipable "1", the same tap opens SwipeActivity at the tapped position, 0, and
        // stores "0" as sub_sub_id.
        prefs().edit().putString("isSwipable", "1").commit();
        Intent swipe = tap(0);
        assertEquals(SwipeActivity.class, classOf(swipe));
        assertEquals(0, swipe.getIntExtra("swipeposition", -1));
        assertEquals("0", prefs().getString("sub_sub_id", ""));
    }

    @Test
    public void aRestoredScreenKeepsItsLevel() {
        signIn("7");
        prefs().edit().putString("parent_category_id", "1").putString("sub", "102").commit();
        // recreate builds the screen again with its ff 1 intent; the restored screen must start
        // TypesActivity again with ff still 1, so it stays at the children level.
        TypesActivity eggs = Robolectric.buildActivity(TypesActivity.class,
                new Intent(app(), TypesActivity.class).putExtra("ff", 1)).setup().recreate().get();
        Intent restarted = shadowOf(eggs).getNextStartedActivity();
        assertEquals(TypesActivity.class, classOf(restarted));
        assertEquals(1, restarted.getIntExtra("ff", 0));
    }

    @Test
    public void offlineEveryLevelTheHomeScreenFetchedShowsFromTheCache() {
        signIn("7");
        CategoriesActivity home = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        connectivityChanged();
        // every sub-category and child fetched, and so queued for the cache
        waitFor(() -> home.categoriess.size() == 3 && home.categoriesss.size() == 2);

        // With the network off, parent category 2 lists its one item, Tea, from what the home
        // screen cached.
        setOnline(false);
        prefs().edit().putString("parent_category", "2").commit();
        open(new Intent(app(), TypesActivity.class));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Tea", text(list, 0, R.id.category_name));

        // ff 1 with parent_category_id 1 and sub 102 reads 102's two cached children, Omelette
        // first.
        prefs().edit().putString("parent_category_id", "1").putString("sub", "102").commit();
        open(new Intent(app(), TypesActivity.class).putExtra("ff", 1));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Omelette", text(list, 0, R.id.category_name));
    }
}
