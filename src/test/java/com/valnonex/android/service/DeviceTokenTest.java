/*
 * Tests the app's messaging service and what it does with its events. A new device token is kept
 * locally, attached to the user on the server at sign-in and removed at sign-out. A data message
 * starts SendNotifyIntentService, which posts a notification on its own channel. Events are
 * delivered by building CustomFirebaseMessagingService directly with the messaging-event action.
 * The tokens the server holds are read by reflection from its in-memory store.
 */
package com.valnonex.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.valnonex.android.AppTestRunner;
import com.valnonex.android.R;
import com.valnonex.android.TestSupport;
import com.valnonex.android.data.local.LocalDataManager;
import com.valnonex.android.ui.createprofile.donor.DonorSelectActivity;
import com.valnonex.android.ui.login.LoginActivity;
import com.valnonex.android.ui.userprofile.UserProfileActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

@RunWith(AppTestRunner.class)
public class DeviceTokenTest {

    @Before
    public void setUp() {
        // Starting the server sets the system properties the app reads for its API URL and proxy,
        // so this has to run before any activity or service sends a request.
        TestSupport.server();
    }

    /** Delivers a messaging event to the manifest's service, as the Firebase stand-in does. */
    private static void deliver(Intent event) {
        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand, as the system would
        // on a first start.
        Robolectric.buildService(CustomFirebaseMessagingService.class,
                event.setAction(FirebaseMessagingService.ACTION_MESSAGING_EVENT)).create().startCommand(0, 1);
    }

    /** The device tokens the stand-in holds for a user (its in-memory state; no API returns them). */
    @SuppressWarnings("unchecked")
    private static Set<String> serverTokens(String userId) throws Exception {
        // Walks the server's private fields: its "store", that store's "users" map keyed by user
        // id, and that user's "fcm" set. An unknown user id gives a null user and a
        // NullPointerException on the next line.
        Object store = field(StandInServer.class, "store").get(TestSupport.server());
        Object user = ((Map<String, ?>) field(store.getClass(), "users").get(store)).get(userId);
        return (Set<String>) field(user.getClass(), "fcm").get(user);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        // getDeclaredField sees only fields declared on that exact class, so each lookup uses the
        // runtime class of the object being read.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void type(Activity a, int field, String value) {
        ((EditText) a.findViewById(field).findViewById(R.id.input_value)).setText(value);
    }

    @Test
    public void newTokenIsKeptAndSentOnSignInAndSignOut() throws Exception {
        String email = TestSupport.signedInUser("donor").getUser().getEmail();
        String userId = LocalDataManager.INSTANCE.getUserId();
        // The user id is read before the session is cleared because serverTokens needs it later;
        // clearing leaves the app signed out when the token arrives.
        LocalDataManager.INSTANCE.clearUserInfo();
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        deliver(new Intent().putExtra(FirebaseMessagingService.EXTRA_NEW_TOKEN, token));
        // The token is handled off the calling thread, so the looper runs until LocalDataManager
        // holds it.
        TestSupport.idleUntil("token kept", () -> token.equals(LocalDataManager.INSTANCE.getFcmToken()));

        Activity login = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // The sign-in fields exist only after this footer tap has been processed, hence the wait
        // below.
        login.findViewById(R.id.register_footer).performClick();
        TestSupport.idleUntil("sign-in form", () -> login.findViewById(R.id.login_edit_email) != null);
        type(login, R.id.login_edit_email, email);
        type(login, R.id.login_edit_password, "password1");
        login.findViewById(R.id.login_btn).performClick();
        // A donor who has not registered is sent to DonorSelectActivity; by the time that screen
        // starts, the server must already hold the token.
        assertEquals(DonorSelectActivity.class.getName(), TestSupport.nextActivity().getComponent().getClassName());
        assertTrue(serverTokens(userId).contains(token));

        Activity profile = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class));
        // Logging out asks for confirmation, and the dialog's positive button confirms it.
        profile.findViewById(R.id.user_logout_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), TestSupport.nextActivity().getComponent().getClassName());
        // After sign-out the token must be gone from the user's set on the server.
        assertFalse(serverTokens(userId).contains(token));
    }

    @Test
    public void messageStartsTheNotifyServiceWithItsData() {
        // The title, body and project_id extras arrive as the message's data.
        deliver(new Intent().putExtra("title", "New donation").putExtra("body", "$10.00 for Clean water").putExtra("project_id", "7"));
        Intent[] started = new Intent[1];
        // getNextStartedService removes the entry it returns, so the value is kept in the one-slot
        // array as soon as it is seen.
        TestSupport.idleUntil("notify service", () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        assertEquals(SendNotifyIntentService.class.getName(), started[0].getComponent().getClassName());
        assertEquals("New donation", started[0].getStringExtra("title"));

        // Robolectric records the start but does not run the service, so handleIntent runs its
        // work on the recorded intent.
        Robolectric.buildIntentService(SendNotifyIntentService.class, started[0]).handleIntent();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel has to exist, and the posted notification has to name it, for the
        // notification to show on newer Android versions.
        assertNotNull(nm.getNotificationChannel(SendNotifyIntentService.NOTIFICATION_CHANNEL_ID));
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(SendNotifyIntentService.NOTIFICATION_CHANNEL_ID, posted.get(0).getChannelId());
        assertEquals("New donation", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("$10.00 for Clean water", shadowOf(posted.get(0)).getContentText().toString());
    }
}
