/*
 * Lets the user pick Arabic or English and stores the choice under lang in the shared preference
 * file. It then applies that locale to the app resources and restarts at CategoriesActivity in a
 * fresh task. The screen itself shows the stored client image, or menuicon when there is none, and
 * uses the font of the currently stored language.
 */
package com.normemex.hp.menu.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.normemex.hp.menu.R;

import java.util.Locale;

public class LanguageActivity extends AppCompatActivity {
    public static final String FILE = "myPref";

    Button arabic, english;
    String lang;
    boolean isLoggedIn;
    Typeface typeface;
    ImageView icon;
    String client_image;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        english = findViewById(R.id.english);
        arabic = findViewById(R.id.arabic);
        icon = findViewById(R.id.icon);
        SharedPreferences preferences = getSharedPreferences(FILE, Context.MODE_PRIVATE);
        lang = preferences.getString("lang", "en");
        isLoggedIn = preferences.getBoolean("isLoggedIn", false);

        client_image = preferences.getString("client_image", "");
        // A blank or whitespace-only image URL falls back to menuicon, and a URL that fails to
        // load shows menuicon too.
        if (client_image != null && client_image.trim().length() > 0) {
            Glide.with(getApplicationContext()).load(client_image).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).error(R.drawable.menuicon).into(icon);
        } else {
            Glide.with(getApplicationContext()).load(R.drawable.menuicon).error(R.drawable.menuicon).into(icon);

        }

        // Only en and ar pick a font; for any other stored value, typeface stays null when it is
        // set on the buttons.
        if (lang.equals("en")) {
            typeface = ResourcesCompat.getFont(this, R.font.amaranth_bold);
        }
        if (lang.equals("ar")) {
            typeface = ResourcesCompat.getFont(this, R.font.bein_black);
        }

        arabic.setTypeface(typeface);
        english.setTypeface(typeface);

        arabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = getSharedPreferences(FILE, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("lang", "ar");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so screens started next already read the new lang.
                editor.apply();
                typeface = ResourcesCompat.getFont(LanguageActivity.this, R.font.amaranth_bold);

                String languageToLoad = "ar";


                Locale locale = new Locale(languageToLoad);

                Resources resources = getResources();

                DisplayMetrics dm = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                // Updating the shared Resources configuration changes the locale used for string
                // lookups from here on, so the next activity inflates its texts in Arabic.
                configuration.locale = locale;
                resources.updateConfiguration(configuration, dm);
                Intent intent   = new Intent(LanguageActivity.this,CategoriesActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity of the old task. This
                // leaves no screen still showing the previous language, and back cannot return
                // here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                LanguageActivity.super.finish();


                configuration.setLayoutDirection(new Locale("ar"));

            }
        });

        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = getSharedPreferences(FILE, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("lang", "en");
                editor.apply();
                typeface = ResourcesCompat.getFont(LanguageActivity.this, R.font.amaranth_bold);


                String languageToLoad = "en";


                Locale locale = new Locale(languageToLoad);

                Resources resources = getResources();

                DisplayMetrics dm = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = locale;
                // This mirrors the Arabic branch with the en locale and the same restart into
                // CategoriesActivity.
                resources.updateConfiguration(configuration, dm);
                Intent intent   = new Intent(LanguageActivity.this,CategoriesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                LanguageActivity.super.finish();
                configuration.setLayoutDirection(new Locale("en"));

            }
        });
    }
}
