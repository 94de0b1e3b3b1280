/*
 * Tests SwipeActivity, which shows one level's items as DetailsFragment pages. swipeFrom loads a
 * TypesActivity list, taps a row and builds the SwipeActivity from the intent that tap started;
 * showPages then clears the pager adapter, sends the connectivity broadcast and waits for a new
 * adapter. Tests find pages by item id, pick sizes and additions in a page's lists, and press the
 * add button. Results are checked through dialogs, toasts, the next screen and the menu server's
 * favourites.
 */
package com.normemex.hp.menu.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.normemex.hp.menu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: the level's items as pages, from the tapped one, each with job 9's add. */
public class SwipeActivityTest extends Screens {

    private SwipeActivity swipe;

    /** Taps row of the list TypesActivity shows for intent, and opens the swipe it starts. */
    private void swipeFrom(Intent intent, int row) {
        // The list is filled only after the connectivity broadcast, so the test waits for an
        // adapter before tapping; rows lays it out first, so row index row exists.
        TypesActivity types = Robolectric.buildActivity(TypesActivity.class, intent).setup().get();
        RecyclerView list = types.findViewById(R.id.recycler);
        connectivityChanged();
        waitFor(() -> list.getAdapter() != null);
        rows(list).getChildAt(row).performClick();
        swipe = Robolectric.buildActivity(SwipeActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        showPages();
    }

    private void showPages() {
        // Clearing the adapter first makes the wait below end only on an adapter set after this
        // broadcast, not on one left from before.
        swipe.viewPager.setAdapter(null);
        connectivityChanged();
        waitFor(() -> swipe.viewPager.getAdapter() != null);
    }

    private void openNoodles(int row) {
        signIn("33");
        // Client 33 with restaurant 331 and category 4, and isSwipable "1", so a tapped leaf opens
        // SwipeActivity instead of DetailsActivity.
        prefs().edit().putString("restaurant_id", "331").putString("parent_category", "4").putString("isSwipable", "1").commit();
        swipeFrom(new Intent(app(), TypesActivity.class), row);
    }

    private DetailsFragment page(String itemId) {
        for (Fragment fragment : swipe.getSupportFragmentManager().getFragments()) {
            // Every fragment is cast to DetailsFragment; if no page has the id, the test fails
            // with an AssertionError naming it.
            if (((DetailsFragment) fragment).sub_category_id.equals(itemId)) {
                return (DetailsFragment) fragment;
            }
        }
        throw new AssertionError("no page " + itemId);
    }

    private static String name(DetailsFragment page) {
        return ((TextView) page.getView().findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void eachPageShowsItsItemFromTheTappedOne() {
        openNoodles(0);
        // Two pages, and the current page is the tapped row 0.
        assertEquals(2, swipe.viewPager.getAdapter().getCount());
        assertEquals(0, swipe.viewPager.getCurrentItem());
        assertEquals("Chicken noodles", name(page("401")));
        assertEquals("Beef noodles", name(page("402")));
    }

    @Test
    public void aPageAddsItsOwnItem() {
        openNoodles(1);
        assertEquals(1, swipe.viewPager.getCurrentItem());
        DetailsFragment beef = page("402");
        // Picks the first size, then presses relll to add Beef noodles.
        rows((RecyclerView) beef.getView().findViewById(R.id.recycler_sizes)).getChildAt(0).performClick();
        beef.getView().findViewById(R.id.relll).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(swipe.getString(R.string.addedtofav), text(dialog, R.id.txt1));
        // The server's favourites for client 33 must now hold the item, read as another device
        // would.
        assertTrue(call("get-client-fav.php?client_id=33&lang=en").contains("\"sub_category_name\":\"Beef noodles\""));
        // After 2000 ms of looper time, FavouritesActivity is started and the swipe screen
        // finishes.
        idleFor(2000);
        assertEquals(FavouritesActivity.class, nextScreen(swipe));
        assertTrue(swipe.isFinishing());
    }

    @Test
    public void aPickIsNotCarriedToAnotherItem() {
        openNoodles(0);
        View chicken = page("401").getView();
        // A size and an addition are picked on Chicken noodles, and that screen is closed.
        rows((RecyclerView) chicken.findViewById(R.id.recycler_sizes)).getChildAt(0).performClick();
        rows((RecyclerView) chicken.findViewById(R.id.recycler_additions)).getChildAt(0).performClick();
        swipe.finish();
        openNoodles(1);
        // Beef noodles is added with no size picked: the add is refused with the addsize toast,
        // and the static addition_id must be empty rather than keep Chicken's pick.
        page("402").getView().findViewById(R.id.relll).performClick();
        assertEquals(swipe.getString(R.string.addsize), ShadowToast.getTextOfLatestToast());
        assertEquals("", DetailsFragment.addition_id);
    }

    @Test
    public void thePhotoViewerStartsAtTheFirstPhotoEachTime() {
        openNoodles(0);
        DetailsFragment chicken = page("401");
        // Opened twice: each opening must start at photo 0, and next moves to 1, so the second
        // opening checks the index was reset from 1.
        for (int open = 0; open < 2; open++) {
            chicken.getView().findViewById(R.id.img).performClick();
            assertEquals(0, chicken.i);
            Dialog photos = ShadowDialog.getLatestDialog();
            photos.findViewById(R.id.next).performClick();
            assertEquals(1, chicken.i);
            photos.findViewById(R.id.close).performClick();
        }
    }

    @Test
    public void aRefusedAddOnAPageShowsTheServersMessage() {
        openNoodles(0);
        DetailsFragment chicken = page("401");
        rows((RecyclerView) chicken.getView().findViewById(R.id.recycler_sizes)).getChildAt(0).performClick();
        ((TextView) chicken.getView().findViewById(R.id.quantity)).setText("");
        chicken.getView().findViewById(R.id.relll).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(swipe.getString(R.string.oops), text(dialog, R.id.txt));
        assertEquals("Please enter a quantity", text(dialog, R.id.txt1));
    }

    @Test
    public void thirdLevelPagesAreNotRepeatedOnTheNextBroadcast() {
        signIn("45");
        // Client 45 at the third level: ff 1 with parent_category_id 6 and sub 602 lists 602's
        // children, and the tap stores "602" as sub_sub_id.
        prefs().edit().putString("isSwipable", "1").putString("parent_category_id", "6").putString("sub", "602").commit();
        swipeFrom(new Intent(app(), TypesActivity.class).putExtra("ff", 1), 0);
        assertEquals("602", prefs().getString("sub_sub_id", ""));
        // A second broadcast reloads the pages; there must still be 1 page, not the earlier one
        // plus a repeat.
        showPages();
        assertEquals(1, swipe.viewPager.getAdapter().getCount());
        assertEquals("Fries", name(page("6021")));
    }

    @Test
    public void offlineFromTheCache() {
        openNoodles(1);
        // The pages were loaded online once; after going offline, the reload comes from the cache.
        setOnline(false);
        showPages();
        assertEquals(2, swipe.viewPager.getAdapter().getCount());
        // Names are checked with contains, so the cached order is not asserted.
        List<String> names = new ArrayList<>();
        for (Fragment fragment : swipe.getSupportFragmentManager().getFragments()) {
            names.add(name((DetailsFragment) fragment));
        }
        assertTrue(names.contains("Chicken noodles"));
        assertTrue(names.contains("Beef noodles"));
    }
}
