/*
 * Covers the basket screen. Lines are put on the server with add-fav.php calls before the screen
 * is built, and then its list, total and buttons are read. Each change (delete, clear, confirm)
 * first asks yes or no in a dialog, then shows a result dialog or toast once the server answers,
 * so the tests wait for that change. The shared server records confirmed orders, which the confirm
 * tests read back.
 */
package com.normemex.hp.menu.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normemex.hp.menu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: the basket, its changes and the order. */
public class FavouritesActivityTest extends Screens {

    /**
     * The controller is kept so that a test can pause and resume the same screen to make it load
     * again.
     */
    private ActivityController<FavouritesActivity> screen;
    private FavouritesActivity favourites;
    private RecyclerView list;

    /**
     * The basket must already be filled on the server; waitFor holds until the loaded lines set
     * the adapter.
     */
    private void openBasket() {
        screen = Robolectric.buildActivity(FavouritesActivity.class).setup();
        favourites = screen.get();
        list = favourites.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null);
    }

    private String text(int id) {
        return ((TextView) favourites.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return favourites.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Clicks view, then yes in the dialog it opens, and returns the dialog that follows. */
    private Dialog yesTo(View view, int question) {
        view.performClick();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertEquals(favourites.getString(question), text(asked, R.id.txt));
        asked.findViewById(R.id.yes).performClick();
        // The wait compares identity with the question dialog, so it ends as soon as the result
        // dialog replaces it.
        waitFor(() -> ShadowDialog.getLatestDialog() != asked);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Adds two lines for the client: Pancakes size 1012, quantity 2, with additions 61 and 62 and
     * without 81; and Tea size 2011, quantity 1.
     */
    private void pancakesAndTea(String client) {
        signIn(client);
        call("add-fav.php?client_id=" + client + "&sub_category_id=101&sub_category_size_price_id=1012&addition_id=61,62&remove_id=81&quantity=2");
        call("add-fav.php?client_id=" + client + "&sub_category_id=201&sub_category_size_price_id=2011&quantity=1");
    }

    @Test
    public void listsTheBasketWithItsTotal() {
        pancakesAndTea("7");
        openBasket();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Pancakes", text(list, 0, R.id.category_name));
        assertEquals("Large", text(list, 0, R.id.size));
        // The line price 6.000 covers the whole line at quantity 2; the total 6.300 adds Tea's
        // 0.300.
        assertEquals("Quantity : 2", text(list, 0, R.id.detailss));
        assertEquals("Price : 6.000 BD", text(list, 0, R.id.details));
        assertEquals("Additions : Honey,Cream", text(list, 0, R.id.details1));
        assertEquals("Without : Butter", text(list, 0, R.id.details2));
        assertEquals("Total : 6.300 BD", text(R.id.total));
        assertTrue(shown(R.id.confirm) && shown(R.id.clear) && shown(R.id.follow));
        assertFalse(shown(R.id.no));
    }

    @Test
    public void emptyBasketShowsTheMessage() {
        signIn("7");
        openBasket();
        // With nothing on the server, only the empty message is shown.
        assertTrue(shown(R.id.no));
        assertFalse(shown(R.id.total) || shown(R.id.confirm) || shown(R.id.clear) || shown(R.id.follow));
    }

    @Test
    public void deleteOneItemRefreshesTheTotal() {
        pancakesAndTea("7");
        openBasket();
        // Deleting row 0 (Pancakes) leaves Tea alone, so the total falls from 6.300 to 0.300 and
        // the server no longer lists Pancakes.
        Dialog done = yesTo(rows(list).getChildAt(0).findViewById(R.id.delete), R.string.deletevaf);
        assertEquals(favourites.getString(R.string.done), text(done, R.id.txt));
        assertEquals(favourites.getString(R.string.deletedfromfav), text(done, R.id.txt1));
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor(() -> text(R.id.total).equals("Total : 0.300 BD"));
        assertFalse(call("get-client-fav.php?client_id=7&lang=en").contains("Pancakes"));
    }

    @Test
    public void twoDeletesBeforeTheFirstAnswer() {
        pancakesAndTea("7");
        openBasket();
        // Both deletes are confirmed one after the other without waiting for an answer; the list
        // must still end up empty and the empty message must show.
        for (int row = 0; row < 2; row++) {
            rows(list).getChildAt(row).findViewById(R.id.delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        }
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        waitFor(() -> shown(R.id.no));
    }

    @Test
    public void clearAll() {
        pancakesAndTea("7");
        openBasket();
        favourites.findViewById(R.id.clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> shown(R.id.no));
        assertFalse(shown(R.id.recycler) || shown(R.id.total) || shown(R.id.confirm));
        // Clearing leaves the server's basket empty with a total of 0.000.
        assertEquals("{\"product\":[],\"total\":\"0.000\"}", call("get-client-fav.php?client_id=7&lang=en"));

        call("add-fav.php?client_id=7&sub_category_id=201&sub_category_size_price_id=2011&quantity=1");
        // Pausing and resuming make the screen fetch again, and the new Tea line replaces the
        // empty view.
        screen.pause().resume();
        waitFor(() -> shown(R.id.recycler));
        assertFalse(shown(R.id.no));
        assertEquals("Tea", text(list, 0, R.id.category_name));
    }

    @Test
    public void confirmSendsTheTableNumberAndGoesHome() {
        // Client 22's stored table number, 5, goes out with the order and is then removed from
        // preferences.
        pancakesAndTea("22");
        prefs().edit().putString("table_number", "5").commit();
        openBasket();
        Dialog confirmed = yesTo(favourites.findViewById(R.id.confirm), R.string.confirmorder);
        assertEquals(favourites.getString(R.string.orderconfirmed), text(confirmed, R.id.txt1));
        JsonObject order = server.orders().get(0);
        assertEquals("22", order.get("client_id").getAsString());
        assertEquals("5", order.get("table_number").getAsString());
        assertEquals(2, order.getAsJsonArray("lines").size());
        assertFalse(prefs().contains("table_number"));

        // After 2 s the screen returns home in a cleared task.
        idleFor(2000);
        Intent home = shadowOf(favourites).getNextStartedActivity();
        assertEquals(CategoriesActivity.class, classOf(home));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void client45GivesACarNumberFirst() {
        pancakesAndTea("45");
        openBasket();
        Dialog car = yesTo(favourites.findViewById(R.id.confirm), R.string.confirmorder);
        EditText number = car.findViewById(R.id.edit);
        // Blank input is refused with a toast and the dialog stays open; the accepted number is
        // trimmed, so " AB 12 " arrives as "AB 12".
        number.setText("  ");
        car.findViewById(R.id.ok).performClick();
        assertEquals(favourites.getString(R.string.enter_car), ShadowToast.getTextOfLatestToast());
        assertTrue(car.isShowing());
        number.setText(" AB 12 ");
        car.findViewById(R.id.ok).performClick();
        waitFor(() -> !server.orders().isEmpty());
        assertEquals("AB 12", server.orders().get(0).get("car_no").getAsString());
    }

    @Test
    public void refusedConfirmShowsTheServersMessage() {
        pancakesAndTea("7");
        openBasket();
        // Emptying the basket on the server after the screen has loaded makes confirm fail: the
        // server's message is shown and no order is recorded.
        call("delete-fav.php?client_id=7");
        Dialog refused = yesTo(favourites.findViewById(R.id.confirm), R.string.confirmorder);
        assertEquals(favourites.getString(R.string.oops), text(refused, R.id.txt));
        assertEquals("Your favourites list is empty", text(refused, R.id.txt1));
        assertTrue(server.orders().isEmpty());
    }

    @Test
    public void confirmWithTheServerDownSaysSo() {
        pancakesAndTea("7");
        openBasket();
        // With the server stopped, confirm ends in the errortry toast and not in a result dialog.
        server.stop();
        favourites.findViewById(R.id.confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> favourites.getString(R.string.errortry).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void followGoesBack() {
        pancakesAndTea("7");
        openBasket();
        // follow finishes the basket screen, returning to the screen beneath it.
        favourites.findViewById(R.id.follow).performClick();
        assertTrue(favourites.isFinishing());
    }

    @Test
    public void tapReopensTheItemWithItsSizesFromTheServer() {
        // The item is first added through the details screen, so preferences hold what that path
        // stores; a tap in the basket then reopens it in edit mode (editor "1", extra kkk 1).
        signIn("7");
        prefs().edit().putString("parent_category", "1").commit();
        TypesActivity types = Robolectric.buildActivity(TypesActivity.class).setup().get();
        RecyclerView items = types.findViewById(R.id.recycler);
        connectivityChanged();
        waitFor(() -> items.getAdapter() != null);
        rows(items).getChildAt(0).performClick();
        DetailsActivity first = Robolectric.buildActivity(DetailsActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        rows((RecyclerView) first.findViewById(R.id.recycler_sizes)).getChildAt(1).performClick();
        first.findViewById(R.id.relll).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        idleFor(2000);
        favourites = Robolectric.buildActivity(FavouritesActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        list = favourites.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        rows(list).getChildAt(0).performClick();
        Intent again = shadowOf(favourites).getNextStartedActivity();
        assertEquals(DetailsActivity.class, classOf(again));
        assertEquals(1, again.getIntExtra("kkk", 0));
        assertEquals("1", prefs().getString("editor", ""));
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, again).setup().get();
        RecyclerView sizes = details.findViewById(R.id.recycler_sizes);
        // the basket line holds its chosen size alone; the item has two
        assertFalse(prefs().getString("sizes", "").contains("1011"));
        // The stored sizes lack 1011, so waiting for two rows shows the sizes were fetched from
        // the server again.
        waitFor(() -> sizes.getAdapter().getItemCount() == 2);
        assertEquals("Pancakes", ((TextView) details.findViewById(R.id.name)).getText().toString());
    }

    /** Only the keys the basket's tap stores, as on an install where no item was opened before. */
    @Test
    public void tapOpensTheItemOnAFreshInstall() {
        pancakesAndTea("7");
        openBasket();
        rows(list).getChildAt(0).performClick();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, shadowOf(favourites).getNextStartedActivity()).setup().get();
        RecyclerView sizes = details.findViewById(R.id.recycler_sizes);
        waitFor(() -> sizes.getAdapter() != null && sizes.getAdapter().getItemCount() == 2);
        // Building the screen from those keys alone must not fail, and tapping the image must not
        // leave a photo dialog showing.
        details.findViewById(R.id.img).performClick();
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
