/*
 * Checks DragonActivity for client 33: each of five buttons chooses a restaurant and opens
 * CategoriesActivity, and the chosen restaurant decides which categories that screen loads. The
 * tests wait for the started intent because it appears only after the server answers; offline, the
 * screen shows a toast and starts nothing.
 */
package com.normemex.hp.menu.Activities;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normemex.hp.menu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: client 33 chooses one of its restaurants, whose menu Categories then shows. */
public class DragonActivityTest extends Screens {

    @Test
    public void eachButtonChoosesItsRestaurant() {
        signIn("33");
        DragonActivity dragon = Robolectric.buildActivity(DragonActivity.class).setup().get();
        // Buttons map in order to the restaurant ids "33" + (i + 1), so btn1 stores 331 and btn5
        // stores 335.
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5};
        for (int i = 0; i < buttons.length; i++) {
            dragon.findViewById(buttons[i]).performClick();
            waitFor(() -> shadowOf(dragon).peekNextStartedActivity() != null);
            assertEquals(CategoriesActivity.class, nextScreen(dragon));
            assertEquals("33" + (i + 1), prefs().getString("restaurant_id", ""));
        }
        // Choosing a restaurant also stores the client's name and image from the answer, but never
        // a password.
        assertEquals("Dragon Hidd", prefs().getString("client_name", ""));
        assertEquals("http://127.0.0.1:18080/images/hidd.png", prefs().getString("client_image", ""));
        assertFalse(prefs().contains("password"));
    }

    @Test
    public void theRestaurantPicksTheCategories() {
        signIn("33");
        DragonActivity dragon = Robolectric.buildActivity(DragonActivity.class).setup().get();
        dragon.findViewById(R.id.btn1).performClick();
        waitFor(() -> shadowOf(dragon).peekNextStartedActivity() != null);
        Intent next = shadowOf(dragon).getNextStartedActivity();
        // Building CategoriesActivity from the started intent shows that restaurant 331's menu has
        // the single category Noodles.
        CategoriesActivity home = Robolectric.buildActivity(CategoriesActivity.class, next).setup().get();
        connectivityChanged();
        RecyclerView list = home.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Noodles", ((TextView) rows(list).getChildAt(0).findViewById(R.id.category_name)).getText().toString());
    }

    @Test
    public void offlineShowsNetworkError() {
        signIn("33");
        setOnline(false);
        DragonActivity dragon = Robolectric.buildActivity(DragonActivity.class).setup().get();
        dragon.findViewById(R.id.btn2).performClick();
        assertEquals(dragon.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // nextScreen gives null here because no activity was started.
        assertNull(nextScreen(dragon));
    }
}
