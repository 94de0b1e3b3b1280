/*
 * Drives CategoriesActivity under Robolectric against the server that Screens provides, and signs
 * a client in before each screen is built. openHome is the shared entry: it builds the activity,
 * signals a connectivity change and waits for the list's adapter, because the categories arrive
 * asynchronously. Assertions then read the rows, the shared preferences and the next started
 * activity.
 */
package com.normemex.hp.menu.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.normemex.hp.menu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5, 6 and 7: the home screen, its drawer and client 22's table number. */
public class CategoriesActivityTest extends Screens {

    private CategoriesActivity home;
    private RecyclerView list;

    /**
     * signIn must run before the activity is built so that the screen finds the client's session.
     * After connectivityChanged, waitFor holds until the loaded list has an adapter.
     */
    private void openHome(String client) {
        signIn(client);
        home = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        list = home.findViewById(R.id.recycler);
        connectivityChanged();
        waitFor(() -> list.getAdapter() != null);
    }

    /**
     * Calls the activity's navigation listener directly with the drawer's own menu item, so the
     * drawer never has to be opened.
     */
    private void select(int item) {
        NavigationView drawer = home.findViewById(R.id.navview);
        home.onNavigationItemSelected(drawer.getMenu().findItem(item));
    }

    @Test
    public void onlineFromTheServerOfflineFromTheCache() {
        // Client 7 has two parent categories and cannot swipe, so isSwipable is stored as "0" and
        // the grid has two columns.
        openHome("7");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Breakfast", text(list, 0, R.id.category_name));
        assertEquals("Drinks", text(list, 1, R.id.category_name));
        assertEquals("0", prefs().getString("isSwipable", ""));
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        // A second instance built while offline must show the same rows, which shows that the
        // first, online load was written to the cache.
        setOnline(false);
        CategoriesActivity offline = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        RecyclerView cached = offline.findViewById(R.id.recycler);
        connectivityChanged();
        waitFor(() -> cached.getAdapter() != null);
        assertEquals(2, cached.getAdapter().getItemCount());
        assertEquals("Breakfast", text(cached, 0, R.id.category_name));
    }

    @Test
    public void badgeCountsTheBasketAndTapOpensTheSubCategories() {
        // Two basket lines are put on the server before the screen opens. The badge reads 2
        // although the second line has quantity 2, so it counts lines, not units.
        call("add-fav.php?client_id=7&sub_category_id=201&sub_category_size_price_id=2011&quantity=1");
        call("add-fav.php?client_id=7&sub_category_id=101&sub_category_size_price_id=1011&quantity=2");
        openHome("7");
        TextView count = home.findViewById(R.id.count);
        waitFor(() -> count.getText().toString().equals("2"));

        // Tapping the second row stores that category's id and name for TypesActivity to read.
        rows(list).getChildAt(1).performClick();
        assertEquals(TypesActivity.class, nextScreen(home));
        assertEquals("2", prefs().getString("parent_category", ""));
        assertEquals("Drinks", prefs().getString("parent_name", ""));
    }

    @Test
    public void drawerFavouritesAndReload() {
        openHome("7");
        // item1 opens the basket; item5 starts the home screen again and finishes the current one.
        select(R.id.item1);
        assertEquals(FavouritesActivity.class, nextScreen(home));
        select(R.id.item5);
        assertEquals(CategoriesActivity.class, nextScreen(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerLanguageRelaunchesInArabic() {
        openHome("7");
        // item2 opens the language dialog, whose yes button reads English. Choosing no stores "ar"
        // and starts the home screen again in a cleared task.
        select(R.id.item2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("English", ((Button) dialog.findViewById(R.id.yes)).getText().toString());
        dialog.findViewById(R.id.no).performClick();
        assertEquals("ar", prefs().getString("lang", ""));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoriesActivity.class, classOf(next));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void drawerLogoutReturnsToLogin() {
        openHome("7");
        // lang is set before logging out to show that logout removes the session keys but keeps
        // the language.
        prefs().edit().putString("lang", "ar").commit();
        select(R.id.item3);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(prefs().contains("isLoggedIn"));
        assertFalse(prefs().contains("clientId"));
        assertEquals("ar", prefs().getString("lang", ""));
        // The splash screen starts only after a delay, so time must pass first; the rebuilt splash
        // then finds no session and moves to login.
        idleFor(1200);
        Intent splash = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class, classOf(splash));
        SplashActivity start = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        idleFor(1500);
        assertEquals(LoginActivity.class, nextScreen(start));
    }

    @Test
    public void client22StoresTheTableNumber() {
        // Client 22 shows a table-number field, and each edit is written to preferences at once.
        openHome("22");
        EditText table = home.findViewById(R.id.table);
        table.setText("12");
        assertEquals("12", prefs().getString("table_number", ""));
        // "0" is refused: the field is emptied, and the stored value becomes "" rather than being
        // removed, because the default "x" is not returned.
        table.setText("0");
        assertEquals("", table.getText().toString());
        assertEquals("", prefs().getString("table_number", "x"));
        // Unlike client 7, client 22's list does not use a grid.
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("Grills", text(list, 0, R.id.category_name));
    }
}
