/*
 * Checks which screen SplashActivity opens and when, and that it applies the stored language.
 * startFrom runs the main looper to 1400 ms, requires that nothing has started yet, then runs it
 * 100 ms more and returns the started class. Depending on the stored client, the result is Login,
 * Categories or Dragon.
 */
package com.normemex.hp.menu.Activities;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 1: the splash screen opens the next screen after 1.5 s, in the stored language. */
public class SplashActivityTest extends Screens {

    private Class<?> startFrom() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1400 ms nothing may have started; 100 ms more reaches the 1500 ms delay, when the
        // next screen must be started.
        idleFor(1400);
        assertNull(nextScreen(splash));
        idleFor(100);
        return nextScreen(splash);
    }

    @Test
    public void newUserLogsIn() {
        assertEquals(LoginActivity.class, startFrom());
    }

    @Test
    public void signedInUserGoesHome() {
        signIn("7");
        assertEquals(CategoriesActivity.class, startFrom());
    }

    @Test
    public void client33ChoosesItsRestaurant() {
        signIn("33");
        assertEquals(DragonActivity.class, startFrom());
    }

    @Test
    public void backBeforeTheDelayOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back is pressed and the screen is destroyed before the delay ends; after a full 1500 ms
        // of looper time no screen may start.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        idleFor(1500);
        assertNull(nextScreen(splash.get()));
    }

    @Test
    public void storedLanguageIsApplied() {
        prefs().edit().putString("lang", "ar").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The language comes from the "lang" key, and strings then resolve from the Arabic
        // resources.
        assertEquals("ar", splash.getResources().getConfiguration().locale.getLanguage());
        assertEquals("لا يوجد اتصال بالإنترنت", splash.getString(com.normemex.hp.menu.R.string.network_error));
    }
}
