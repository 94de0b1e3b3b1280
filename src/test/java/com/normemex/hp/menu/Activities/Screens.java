/*
 * Base class for the Robolectric screen tests. A MenuServer is started on MenuServer.PORT before
 * each test and stopped after it, and Glide is torn down too, so no state carries from one test to
 * the next. The static helpers write the keys screens read at start, set or clear the active
 * network, send the connectivity broadcast, run the main looper, lay out lists so their rows
 * exist, and read text from rows and dialogs. Tests call waitFor after an action whose answer
 * arrives from another thread.
 */
package com.normemex.hp.menu.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import menuserver.MenuServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the menu server stand-in on the app's base_url port, the
 * "myPref" file, the network state, and waiting for the app's background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    /**
     * A new server for every test; tests that call it directly use the same port through call.
     */
    MenuServer server;

    @Before
    public void startServer() throws IOException {
        server = new MenuServer(MenuServer.PORT);
    }

    @After
    public void stopServer() {
        server.stop();
        // Glide.tearDown clears Glide's global instance, so the next test gets a fresh one.
        Glide.tearDown();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    /** The keys LoginActivity stores for an account that is its own parent. */
    static void signIn(String clientId) {
        // commit writes at once, so an activity built on the next line already reads these values.
        prefs().edit().putString("clientId", clientId).putString("parent_id", clientId)
                .putString("client_name", "Client " + clientId).putBoolean("isLoggedIn", true).commit();
    }

    static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network makes the app see itself online; null as the active network
        // makes it see itself offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static void connectivityChanged() {
        // After the broadcast the main looper is run, so any registered receiver has handled it
        // before this returns.
        app().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until done holds: answers and AsyncTasks arrive from other threads. */
    static void waitFor(BooleanSupplier done) {
        // Ten seconds from now; after that the test fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is run before each check, so posted results are handled; a condition that
            // already holds returns after one pass.
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // The short sleep lets background threads finish and post to the main looper
                // before the next pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The list with its rows made, or null while it has no adapter. */
    static RecyclerView rows(RecyclerView list) {
        // Measuring exactly 480 by 800 and laying out makes the RecyclerView create its visible
        // rows, so getChildAt returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** The text of a view in the list's row. */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) rows(list).getChildAt(row).findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Asks the menu server directly, as another device of the client would. */
    static String call(String pathAndQuery) {
        // try-with-resources closes the stream; the reply is read whole and decoded as UTF-8, and
        // any IOException becomes a RuntimeException that fails the test.
        try (InputStream in = new URL("http://127.0.0.1:" + MenuServer.PORT + "/" + pathAndQuery).openStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until read returns -1 at end of stream, copying only the bytes read in each pass.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Class<?> nextScreen(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // started screen or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    static Class<?> classOf(Intent intent) {
        try {
            // The started screen is identified by loading the class named in the intent's
            // component.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
