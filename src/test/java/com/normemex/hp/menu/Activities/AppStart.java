/*
 * Builds SplashActivity through its full start-up, lets 1500 ms of idle time pass so that its
 * delayed move to the next screen runs, then prints the class of the activity it started.
 */
package com.normemex.hp.menu.Activities;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app in its host: SplashActivity under Robolectric, beside the menu server stand-in,
 * and prints the screen it reaches. Not a test; run it as README.md says.
 */
public class AppStart extends Screens {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The logout test also waits 1500 ms after a splash before it reads the next screen.
        idleFor(1500);
        System.out.println("SplashActivity -> " + nextScreen(splash).getSimpleName());
    }
}
