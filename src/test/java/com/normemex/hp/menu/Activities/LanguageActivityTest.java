/*
 * Checks that choosing a language in LanguageActivity stores its code and restarts the home screen
 * in it. choose builds a fresh LanguageActivity, clicks one button, requires the screen to finish,
 * and returns the intent it started. The test then reads the "lang" preference, the started class
 * and its flags, and builds CategoriesActivity from that intent to resolve the favourites string.
 * It does this for Arabic and then English, so switching back is covered too.
 */
package com.normemex.hp.menu.Activities;

import android.content.Intent;

import com.normemex.hp.menu.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the chosen language is stored and Categories reopens in it. */
public class LanguageActivityTest extends Screens {

    private Intent choose(int button) {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        language.findViewById(button).performClick();
        assertTrue(language.isFinishing());
        return shadowOf(language).getNextStartedActivity();
    }

    @Test
    public void arabicThenEnglish() {
        signIn("7");
        Intent next = choose(R.id.arabic);
        assertEquals("ar", prefs().getString("lang", ""));
        assertEquals(CategoriesActivity.class, classOf(next));
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the old task with screens in the previous
        // language is not kept below the new home screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        CategoriesActivity home = Robolectric.buildActivity(CategoriesActivity.class, next).setup().get();
        // The expected value is the favourites text from the Arabic resources.
        assertEquals("المفضلة", home.getString(R.string.favourites));

        next = choose(R.id.english);
        assertEquals("en", prefs().getString("lang", ""));
        home = Robolectric.buildActivity(CategoriesActivity.class, next).setup().get();
        assertEquals("Favourites", home.getString(R.string.favourites));
    }
}
