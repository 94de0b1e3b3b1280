/*
 * Builds a new Retrofit instance on each call, reads the base address from resources and decodes
 * JSON bodies with Gson into the response classes.
 */
package com.normemex.hp.menu.Activities;

import android.content.Context;

import com.normemex.hp.menu.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for APIService. The server's address is the base_url string
 * resource.
 */
public class RetrofitConfiguration {

    public static Retrofit getClient(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
