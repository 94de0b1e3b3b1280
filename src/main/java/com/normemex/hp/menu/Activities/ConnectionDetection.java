/*
 * Answers whether the device has an active, connected network by asking the system
 * ConnectivityManager on every call, so the result always reflects the moment of the call.
 */
package com.normemex.hp.menu.Activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the screens whether to ask the server or read the Room cache.
 */
public class ConnectionDetection {

    private final Context context;

    public ConnectionDetection(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, so the null test must come
        // first; in that case the result is false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
