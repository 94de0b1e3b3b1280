/*
 * Reaches DetailsActivity the way a user does: sign in as client 7, store a parent category, build
 * TypesActivity, tap a row and build DetailsActivity from the intent that the tap started. The
 * chosen size, additions and removals sit in the static fields price_id, addition_id and
 * without_id, so the assertions read those fields directly. Adding an item posts to the server and
 * shows a result dialog, which dialogAfterAdd waits for.
 */
package com.normemex.hp.menu.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normemex.hp.menu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: an item's details, its choices and the add to the favourites. */
public class DetailsActivityTest extends Screens {

    private DetailsActivity details;

    /** Opens the item at row of Breakfast, as a tap in TypesActivity does. */
    private void openItem(int row) {
        openItem("1", row);
    }

    /**
     * parent_category must be stored before TypesActivity is built, because that screen lists the
     * items of the stored category; row selects which item's details open.
     */
    private void openItem(String category, int row) {
        signIn("7");
        prefs().edit().putString("parent_category", category).commit();
        TypesActivity types = Robolectric.buildActivity(TypesActivity.class).setup().get();
        RecyclerView list = types.findViewById(R.id.recycler);
        connectivityChanged();
        waitFor(() -> list.getAdapter() != null);
        rows(list).getChildAt(row).performClick();
        // Building from the intent that TypesActivity started gives the details screen the same
        // extras a real tap would.
        details = Robolectric.buildActivity(DetailsActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns one row view of the list with the given id, so that the row can be clicked.
     */
    private View row(int list, int row) {
        return rows((RecyclerView) details.findViewById(list)).getChildAt(row);
    }

    private EditText quantity() {
        return details.findViewById(R.id.quantity);
    }

    /**
     * relll is the add button; the result dialog appears only after the server answers, hence the
     * wait.
     */
    private Dialog dialogAfterAdd() {
        details.findViewById(R.id.relll).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheItemAndPagesThroughItsPhotos() {
        openItem(0);
        assertEquals("Pancakes", ((TextView) details.findViewById(R.id.name)).getText().toString());
        assertEquals("Three with syrup", ((TextView) details.findViewById(R.id.desc)).getText().toString());

        details.findViewById(R.id.img).performClick();
        Dialog photos = ShadowDialog.getLatestDialog();
        assertTrue(photos.isShowing());
        View next = photos.findViewById(R.id.next);
        View previous = photos.findViewById(R.id.previous);
        assertEquals(View.VISIBLE, next.getVisibility());
        // Three taps on next leave i at 2, so the index does not move past 2 for this item; one
        // previous then brings it to 1.
        next.performClick();
        next.performClick();
        next.performClick();
        assertEquals(2, details.i);
        previous.performClick();
        assertEquals(1, details.i);
        photos.findViewById(R.id.close).performClick();
        assertFalse(photos.isShowing());

        // Offline, the photo dialog still opens but hides next, so no further photos can be paged
        // to.
        setOnline(false);
        details.findViewById(R.id.img).performClick();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertEquals(View.GONE, offline.findViewById(R.id.next).getVisibility());
    }

    @Test
    public void oneSizeAtATime() {
        openItem(0);
        // Choosing a size stores its price id. Choosing another size clears the first size's
        // check, and tapping the chosen size again empties price_id.
        row(R.id.recycler_sizes, 0).performClick();
        assertEquals("1011", DetailsActivity.price_id);
        row(R.id.recycler_sizes, 1).performClick();
        assertEquals("1012", DetailsActivity.price_id);
        assertEquals(0, details.subCategorySizes.get(0).getCheck());
        row(R.id.recycler_sizes, 1).performClick();
        assertEquals("", DetailsActivity.price_id);
    }

    @Test
    public void additionsAndRemovalsOpenCloseAndToggle() {
        openItem(0);
        View additions = details.findViewById(R.id.recycler_additions);
        // The header toggles the additions list between shown and hidden.
        details.findViewById(R.id.additions_rel).performClick();
        assertEquals(View.VISIBLE, additions.getVisibility());
        details.findViewById(R.id.additions_rel).performClick();
        assertEquals(View.GONE, additions.getVisibility());

        // Additions are joined with commas in the order they were tapped: 61 then 62 gives
        // "61,62", and tapping 61 again leaves "62".
        row(R.id.recycler_additions, 0).performClick();
        row(R.id.recycler_additions, 1).performClick();
        assertEquals("61,62", DetailsActivity.addition_id);
        row(R.id.recycler_additions, 0).performClick();
        assertEquals("62", DetailsActivity.addition_id);

        details.findViewById(R.id.removes_rel).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.recycler_removes).getVisibility());
        // Removals also keep the order of the taps, not of the rows: row 1 (82) before row 0 (81)
        // gives "82,81".
        row(R.id.recycler_removes, 1).performClick();
        row(R.id.recycler_removes, 0).performClick();
        assertEquals("82,81", DetailsActivity.without_id);
    }

    @Test
    public void quantityNeverBelowOne() {
        openItem(0);
        View plus = details.findViewById(R.id.plus);
        View minus = details.findViewById(R.id.minus);
        // Quantity starts at 1; plus raises it to 2, and two taps on minus stop at 1.
        assertEquals("1", quantity().getText().toString());
        plus.performClick();
        assertEquals("2", quantity().getText().toString());
        minus.performClick();
        minus.performClick();
        assertEquals("1", quantity().getText().toString());
        // Typing 0 or 00 is replaced by 1. An empty field makes both buttons unclickable until a
        // number is typed again.
        quantity().setText("0");
        assertEquals("1", quantity().getText().toString());
        quantity().setText("00");
        assertEquals("1", quantity().getText().toString());
        quantity().setText("");
        assertFalse(plus.isClickable());
        assertFalse(minus.isClickable());
        quantity().setText("3");
        assertTrue(plus.isClickable());
    }

    @Test
    public void addWithASizeThenFavourites() {
        openItem(0);
        // Size row 1 (price id 1012), addition 61, removal 81 and quantity 2 give a basket total
        // of 5.600, against 6.000 for the same line with both additions in the basket tests.
        row(R.id.recycler_sizes, 1).performClick();
        row(R.id.recycler_additions, 0).performClick();
        row(R.id.recycler_removes, 0).performClick();
        details.findViewById(R.id.plus).performClick();
        Dialog dialog = dialogAfterAdd();
        assertEquals(details.getString(R.string.congratulations), text(dialog, R.id.txt));
        assertEquals(details.getString(R.string.addedtofav), text(dialog, R.id.txt1));
        // A successful add resets price_id to empty, so the next add must choose a size again.
        assertEquals("", DetailsActivity.price_id);
        assertTrue(call("get-client-fav.php?client_id=7&lang=en").contains("\"total\":\"5.600\""));

        // After 2 s the dialog closes by itself, and the screen opens the basket and finishes.
        idleFor(2000);
        assertFalse(dialog.isShowing());
        assertEquals(FavouritesActivity.class, nextScreen(details));
        assertTrue(details.isFinishing());
    }

    @Test
    public void addWithoutASizeAsksForOne() {
        // Choices made on another item must not carry over: on a freshly opened Breakfast item,
        // adding at once gives the addsize toast and no dialog, and addition_id is empty.
        openItem("2", 0);
        row(R.id.recycler_sizes, 0).performClick();
        row(R.id.recycler_additions, 0).performClick();
        details.finish();
        openItem(0);
        details.findViewById(R.id.relll).performClick();
        assertEquals(details.getString(R.string.addsize), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", DetailsActivity.addition_id);
    }

    @Test
    public void anItemGoneFromTheMenuKeepsItsStoredSizes() {
        // Stores the keys of a reopened basket line (editor "1" with the extra kkk 1) for item
        // 999, which the menu no longer lists, with empty stored lists.
        signIn("7");
        prefs().edit().putString("sub_category_id", "999").putString("editor", "1").putString("sizes", "[]")
                .putString("additions", "[]").putString("videos", "[]").commit();
        // Only create() runs, not the full setup, and the wait follows the loading until the
        // progress bar is gone; the sizes then stay the stored empty list.
        details = Robolectric.buildActivity(DetailsActivity.class, new Intent(app(), DetailsActivity.class).putExtra("kkk", 1)).create().get();
        waitFor(() -> details.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(0, details.subCategorySizes.size());
    }

    @Test
    public void refusedAddShowsTheServersMessage() {
        openItem(0);
        row(R.id.recycler_sizes, 0).performClick();
        // An empty quantity is sent as it is. The server refuses it and the dialog shows the
        // server's message, while price_id stays 1011 because only a success clears it.
        quantity().setText("");
        Dialog dialog = dialogAfterAdd();
        assertEquals(details.getString(R.string.oops), text(dialog, R.id.txt));
        assertEquals("Please enter a quantity", text(dialog, R.id.txt1));
        assertEquals("1011", DetailsActivity.price_id);
    }

    @Test
    public void offlineAddShowsNetworkError() {
        openItem(0);
        row(R.id.recycler_sizes, 0).performClick();
        // Going offline after choosing a size makes the add stop at the network-error toast.
        setOnline(false);
        details.findViewById(R.id.relll).performClick();
        assertEquals(details.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
