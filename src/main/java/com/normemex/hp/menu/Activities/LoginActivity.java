/*
 * Shows a sign-in form styled for the language stored in preferences and sends the entered email,
 * password and language to the server through Retrofit. On success it saves the account details to
 * the shared "myPref" file and opens the next screen. onCreate must run first, because it sets
 * lang, typeface and the views that login_method and onRestoreInstanceState read. The request is
 * asynchronous: the progress bar is shown before enqueue and hidden in both callbacks. The keys
 * written here, such as clientId, parent_id, client_image and isLoggedIn, are what
 * ParentCategoryAdapter later reads from the same file.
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.normemex.hp.menu.R;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    EditText userName, password;
    Button login;
    ProgressBar progressBar;
    ConnectionDetection connectionDetection;
    /**
     * Name of the preferences file; PagerAdapter and ParentCategoryAdapter open the same name,
     * which is how login data reaches them.
     */
    public static final String FILE = "myPref";
    Typeface typeface;
    /**
     * Language code from preferences, defaulting to "en"; it picks the font and the password
     * alignment and is sent with the login request.
     */
    String lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        SharedPreferences sharedPreferences = getSharedPreferences(FILE,MODE_PRIVATE);
        lang =sharedPreferences.getString("lang","en");
        // Only "en" and "ar" set a font; any other stored code leaves typeface null, and that null
        // is what the setTypeface calls below receive.
        if (lang.equals("en")){
            typeface = ResourcesCompat.getFont(this, R.font.amaranth_bold);
        }
        if (lang.equals("ar")){
            typeface = ResourcesCompat.getFont(this, R.font.bein_black);
        }
        progressBar = findViewById(R.id.progressBar);
        userName = findViewById(R.id.edit1);
        password = findViewById(R.id.edit2);
        userName.setTypeface(typeface);
        password.setTypeface(typeface);
        connectionDetection = new ConnectionDetection(this);
        // Arabic reads right-to-left, so the password text is aligned right; every other language
        // aligns it left.
        if (lang.equals("ar")){
            password.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }
        else {
            password.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
        login = findViewById(R.id.login_btn);
        login.setTypeface(typeface);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login_method();
            }
        });
    }

    private void login_method() {
        // With no connection no request is made, and only the network error toast is shown.
        if (connectionDetection.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            APIService service = RetrofitConfiguration.getClient(LoginActivity.this).create(APIService.class);
            User user = new User();
            // The email is trimmed of surrounding spaces, while the password is sent exactly as
            // typed.
            user.setClient_email(userName.getText().toString().trim());
            user.setClient_password(password.getText().toString());
            user.setLang(lang);
            service.login(user).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    // Hidden first so it clears on every server reply, whatever branch follows.
                    progressBar.setVisibility(View.GONE);
                    // Retrofit's body() is null for a non-2xx reply or an empty body, and that
                    // case falls to the generic errortry toast.
                    LoginResponse loginResponse = response.body();
                    if (loginResponse != null) {
                        int success = loginResponse.getSuccess();
                        if (success == 1) {
                            List<User> list = loginResponse.getProduct();
                            // A success flag with a null or empty list does nothing more: no
                            // toast, no navigation, and the user stays on the form.
                            if (list != null && list.size() > 0) {
                                try {
                                    InputMethodManager inputManager = (InputMethodManager)
                                            getSystemService(Context.INPUT_METHOD_SERVICE);

                                    // getCurrentFocus() is null when no view holds focus; the
                                    // exception that follows is caught and ignored, so login still
                                    // proceeds.
                                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                                }
                                catch(Exception e){
                                }
                                SharedPreferences sharedPreferences = getSharedPreferences(FILE, MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                // The first list entry is the account. A parent account stores its
                                // own id as both clientId and parent_id. A child (is_parent "0")
                                // stores its parent's id as clientId and its own as parent_id:
                                // client_id "50" with parent_id "12" gives clientId "12" and
                                // parent_id "50". Any other is_parent value writes neither key,
                                // leaving earlier values in place.
                                if (list.get(0).getIs_parent().equals("1")) {

                                    editor.putString("clientId", list.get(0).getClient_id());
                                    editor.putString("parent_id",list.get(0).getClient_id());

                                }
                                else if (list.get(0).getIs_parent().equals("0")){
                                    editor.putString("clientId", list.get(0).getParent_id());
                                    editor.putString("parent_id",list.get(0).getClient_id());
                                }
                                Log.d("kkkkk","client_id: "+list.get(0).getClient_id() +"     kk   "+list.get(0).getParent_id());
                                editor.putString("client_name", list.get(0).getClient_name());
                                editor.putString("client_image",list.get(0).getClient_image());
                                // For a child account, the image saved just above is replaced by
                                // the parent's image and the parent's name is kept as gun_name, so
                                // ParentCategoryAdapter's fallback image is the parent's.
                                if (list.get(0).getIs_parent().equals("0")){
                                    editor.putString("client_image",list.get(0).getParent__info().getClient_image());
                                    editor.putString("gun_name",list.get(0).getParent__info().getClient_name());
                                }
                                Log.d("clientId", "" + list.get(0).getClient_id());
                                Log.d("name", ""+ list.get(0).getClient_name());

                                // isLoggedIn is set after all account fields, and apply() saves
                                // them together in one batch.
                                editor.putBoolean("isLoggedIn", true);
                                editor.apply();

                                // Routing uses the account's own client_id, not the stored
                                // clientId, so a child of account "33" goes to CategoriesActivity.
                                if (list.get(0).getClient_id().equals("33")){
                                    Intent intent = new Intent(getApplication(), DragonActivity.class);
                                    // NEW_TASK together with CLEAR_TASK empties the task, so
                                    // pressing Back on the next screen does not return to this
                                    // form.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                    finish();
                                }
                                else {
                                    Intent intent = new Intent(getApplication(), CategoriesActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } else {
                            // A reply whose success is not 1 shows the server's own message.
                            Toast.makeText(LoginActivity.this, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LoginActivity.this, getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    // onFailure covers network and parsing errors, and the raw exception message
                    // is shown.
                    Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Applies the stored language to this activity's resources, then relaunches the activity
        // so its views are inflated again under that locale.
        Locale locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        Intent refresh = new Intent(LoginActivity.this, LoginActivity.class);
        startActivity(refresh);
        finish();
        // finish() only schedules the close, so this line still runs on the same Configuration
        // object.
        conf.setLayoutDirection(new Locale(lang));
    }
}
