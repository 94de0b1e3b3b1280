/*
 * Shows a splash screen for 1.5 seconds, then opens the next screen based on the saved login state
 * and client id. The saved client id chooses the splash layout, and the saved language sets the
 * app's locale before the delayed navigation is posted. The pending navigation is held on a
 * Handler that is cleared when the activity is destroyed.
 */
package com.normemex.hp.menu.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.crashlytics.android.Crashlytics;
import com.normemex.hp.menu.R;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    /**
     * The delay is in milliseconds and is passed to postDelayed below.
     */
    private final int splashTimeOut = 1500;

    Typeface typeface;
    public static final String FILE = "myPref";

    String lang, client_id ;
    boolean isLoggedIn;
    /**
     * Holds the delayed start of the next screen, so that leaving the splash screen cancels it.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is set up through Fabric before any other startup work.
        Fabric.with(new Fabric.Builder(this).kits(new Crashlytics()).debuggable(true).build());
        SharedPreferences settings;
        settings = getSharedPreferences(FILE, Context.MODE_PRIVATE);
        lang = settings.getString("lang", "en");
        client_id =settings.getString("clientId" ,"");
        isLoggedIn = settings.getBoolean("isLoggedIn",false);
        // Each known client id gets its own splash layout, and an empty or unknown id gets the
        // default activity_splash.
        if (client_id.equals("9")){
            setContentView(R.layout.activity_splash2);
        }else if (client_id.equals("10")){
            setContentView(R.layout.activity_splash3);
        }else if (client_id.equals("12")){
            setContentView(R.layout.activity_splash4);
        }else if (client_id.equals("18")){
            setContentView(R.layout.activity_splash5);
        }else if (client_id.equals("22")){
            setContentView(R.layout.activity_splash6);
        }else if (client_id.equals("33")){
            setContentView(R.layout.activity_splash7);
        }else if (client_id.equals(MyConstants.LOBERA)){
            setContentView(R.layout.activity_splash8);
        }
        else if (client_id.equals(MyConstants.NIGHT)){
            // The theme is set before setContentView because a theme applied after the views are
            // inflated would not style them.
            setTheme(R.style.AppTheme2);
            setContentView(R.layout.activity_splash10);
        }else if (client_id.equals(MyConstants.LACASA)){
            setContentView(R.layout.activity_splash9);
        }else if (client_id.equals(MyConstants.FIT)){
            setContentView(R.layout.activity_splash11);
        }else if (client_id.equals(MyConstants.CORNER)){
            setContentView(R.layout.activity_splash12);
        }
        else {
            setContentView(R.layout.activity_splash);
        }

        if (lang.equals("en")) {
            typeface = ResourcesCompat.getFont(this, R.font.amaranth_bold);
        }
        if (lang.equals("ar")) {
            typeface = ResourcesCompat.getFont(this, R.font.bein_black);
        }


        // Only "ar" selects the Arabic locale, and every other saved value, including an unknown
        // one, falls back to English. The change is made on the app's Resources, so later screens
        // that use these resources see it too.
        if (lang.equals("ar")){
            Locale locale = new Locale("ar");
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, dm);
            config.setLayoutDirection(new Locale("ar"));
        }else {
            Locale locale = new Locale("en");
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, dm);
            config.setLayoutDirection(new Locale("en"));
        }

        // The next screen is started only after the delay, and every branch calls finish() so Back
        // does not return to the splash screen.
        handler.postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer.
             */

            @Override
            public void run() {
                // This method will be executed once the timer is over
                if (isLoggedIn) {
                    // Logged-in users of client "33" go to DragonActivity, and all other logged-in
                    // users go to CategoriesActivity.
                    if (client_id != null && client_id.equals("33")){
                        Intent intent = new Intent(SplashActivity.this, DragonActivity.class);
                        startActivity(intent);
                        finish();
                    }else {
                        Intent intent = new Intent(SplashActivity.this, CategoriesActivity.class);
                        startActivity(intent);
                        finish();

                    }
                }else {
                    // Without a saved login flag the default is false, so a first launch always
                    // goes to the login screen.
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        }, splashTimeOut);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback on this handler, so the delayed navigation
        // cannot start a screen after the splash has been destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
