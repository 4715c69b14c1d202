package com.valnonex.android;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import com.valnonex.android.base.Injection;
import com.valnonex.android.data.local.LocalDataManager;
import com.valnonex.android.data.remote.RetrofitHelper;
import com.valnonex.android.data.remote.request.EmailLoginRequest;
import com.valnonex.android.data.remote.request.RegisterRequest;
import com.valnonex.android.data.remote.request.RoleRequest;
import com.valnonex.android.data.remote.response.LoginResponse;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * Test helpers: the stand-in server, started once for the test JVM with the app's setting
 * (valnonex.api.url) and the connectivity check (the HTTP proxy) pointed at it, and a way to let the
 * main looper run while the app's requests go to it.
 */
public final class TestSupport {

    private static StandInServer server;

    private TestSupport() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("valnonex.api.url", server.baseUrl());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        return server;
    }

    public static RetrofitHelper retrofitHelper() {
        server();
        return Injection.INSTANCE.provideRetrofitHelper();
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the app to start an activity and returns its intent. */
    /** The text of the TextView with that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The error a TextInputView shows, or null. */
    public static String error(View field) {
        CharSequence error = ((TextInputLayout) field.findViewById(R.id.input_layout)).getError();
        return error == null ? null : error.toString();
    }

    public static Intent nextActivity() {
        Intent[] next = new Intent[1];
        idleUntil("an activity to start", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity that an intent names, as Android would. */
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            @SuppressWarnings("unchecked")
            T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user, signs in, and stores the session as the app does; role may be null. */
    public static LoginResponse signedInUser(String role) {
        RetrofitHelper helper = retrofitHelper();
        String email = "user" + System.nanoTime() + "@example.com";
        assertTrue(helper.registerAccount(new RegisterRequest(email, "Test", "User", "password1"))
                .blockingFirst().isSuccess());
        LoginResponse login = helper.loginWithEmail(new EmailLoginRequest(email, "password1", null, "local"))
                .blockingFirst().getData();
        LocalDataManager.INSTANCE.saveLoginResponse(login);
        if (role != null) {
            assertTrue(helper.setUserRole(new RoleRequest(role, login.getUser().getId())).blockingFirst().isSuccess());
        }
        return login;
    }
}
