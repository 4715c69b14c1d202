/*
 * Checks logout from each screen that offers it. For each screen, a user with the given role is
 * signed in and the screen is launched with the extras it reads, and then the screen's own logout
 * action is performed. Afterwards LoginActivity must start, the screen must finish and the local
 * token must be gone. The saved login is then put back only long enough to ask the server whether
 * the token still works, and the session is cleared again so the next case starts signed out.
 */
package com.valnonex.android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.valnonex.android.AppTestRunner;
import com.valnonex.android.R;
import com.valnonex.android.TestSupport;
import com.valnonex.android.data.local.LocalDataManager;
import com.valnonex.android.data.remote.response.LoginResponse;
import com.valnonex.android.ui.createpayment.UserPaymentActivity;
import com.valnonex.android.ui.createprofile.donor.DonorSelectActivity;
import com.valnonex.android.ui.createprofile.profileselect.CreateProfileActivity;
import com.valnonex.android.ui.userprofile.UserProfileActivity;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Log out from every screen that offers it: the server forgets the token, so does the app, and login opens. */
@RunWith(AppTestRunner.class)
public class LogoutTest {

    @Test
    public void logsOutFromProfileSelectDonorTypePaymentAndProfile() {
        Consumer<Activity> menu = a -> shadowOf(a).clickMenuItem(R.id.action_logout);
        // A null role stands for a user who has not picked a role yet, which is the state the
        // profile-select screen expects.
        logsOut(null, CreateProfileActivity.class, menu);
        logsOut("donor", DonorSelectActivity.class, menu);
        logsOut("partner", UserPaymentActivity.class, menu);
        // The profile screen has no menu item for logout. Its logout row opens a dialog, and the
        // positive button confirms it.
        logsOut("donor", UserProfileActivity.class, a -> {
            a.findViewById(R.id.user_logout_layout).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
    }

    private static void logsOut(String role, Class<? extends Activity> screen, Consumer<Activity> logout) {
        LoginResponse login = TestSupport.signedInUser(role);
        // One intent carries the extras that every listed screen reads, so the same helper can
        // launch any of them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("extra_mode", 0).putExtra("extra_role", role + "_no_payment").putExtra("extra_user_role", role);
        Activity activity = TestSupport.launch(intent);
        logout.accept(activity);

        // Passing the screen's simple name as the message makes a failure show which screen did
        // not open login.
        assertEquals(screen.getSimpleName(), LoginActivity.class.getName(),
                TestSupport.nextActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(LocalDataManager.INSTANCE.getAccessTokenString());
        // Restoring the old login locally lets the validation call send the old token. The server
        // must refuse it, and the session is cleared again afterwards.
        LocalDataManager.INSTANCE.saveLoginResponse(login);
        assertFalse("server forgot the token", TestSupport.retrofitHelper().checkTokenValidation().blockingFirst().isSuccess());
        LocalDataManager.INSTANCE.clearUserInfo();
    }
}
