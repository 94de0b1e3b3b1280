/*
 * Tests LoginActivity against the menu server: logIn fills the e-mail and password fields and
 * clicks the login button. The server answers on another thread, so the success and refusal cases
 * wait on the main looper until a screen is started or a toast shows. The tests then check the
 * next screen and the keys stored in myPref: client, parent, names, image and the logged-in flag.
 */
package com.normemex.hp.menu.Activities;

import android.widget.EditText;

import com.normemex.hp.menu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: log in against login.php. */
public class LoginActivityTest extends Screens {

    private LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit1)).setText(email);
        ((EditText) login.findViewById(R.id.edit2)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    private Class<?> nextScreenOnceAnswered(LoginActivity login) {
        // peekNextStartedActivity leaves the intent in place, so nextScreen can still take it
        // after the wait.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return nextScreen(login);
    }

    @Test
    public void parentAccountOpensItsMenu() {
        // The e-mail has spaces around it and the login still succeeds.
        LoginActivity login = logIn(" house@menu.test ", "house123");
        assertEquals(CategoriesActivity.class, nextScreenOnceAnswered(login));
        assertEquals("7", prefs().getString("clientId", ""));
        assertEquals("7", prefs().getString("parent_id", ""));
        assertEquals("Menu House", prefs().getString("client_name", ""));
        // The password is never stored in myPref.
        assertFalse(prefs().contains("password"));
        assertEquals("http://127.0.0.1:18080/images/house.png", prefs().getString("client_image", ""));
        assertTrue(prefs().getBoolean("isLoggedIn", false));
    }

    @Test
    public void branchAccountBrowsesItsParentsMenu() {
        LoginActivity login = logIn("riffa@menu.test", "riffa123");
        assertEquals(CategoriesActivity.class, nextScreenOnceAnswered(login));
        // For a branch, clientId holds the parent's id 7 while parent_id is 71, client_name is the
        // branch's own name and gun_name is the parent's.
        assertEquals("7", prefs().getString("clientId", ""));
        assertEquals("71", prefs().getString("parent_id", ""));
        assertEquals("Menu House Riffa", prefs().getString("client_name", ""));
        assertEquals("Menu House", prefs().getString("gun_name", ""));
        assertEquals("http://127.0.0.1:18080/images/house.png", prefs().getString("client_image", ""));
    }

    @Test
    public void client33ChoosesARestaurantFirst() {
        assertEquals(DragonActivity.class, nextScreenOnceAnswered(logIn("dragon@menu.test", "dragon33")));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = logIn("house@menu.test", "nope");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong e-mail or password", ShadowToast.getTextOfLatestToast());
        // Only a toast appears: no screen is started and isLoggedIn stays false.
        assertNull(nextScreen(login));
        assertFalse(prefs().getBoolean("isLoggedIn", false));
    }

    @Test
    public void offlineShowsNetworkError() {
        // With no active network, the toast is already shown when logIn returns, so no wait is
        // needed before checking it.
        setOnline(false);
        LoginActivity login = logIn("house@menu.test", "house123");
        assertEquals(login.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(login));
    }
}
