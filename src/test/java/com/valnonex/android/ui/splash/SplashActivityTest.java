/*
 * Checks which screen the launcher activity routes to for each kind of stored session. Each test
 * resolves the package's launch intent, asserts that it names SplashActivity, launches it through
 * TestSupport and reads the class of the next started activity. With no token the route is
 * LoginActivity and a country list is cached. A donor goes to DonorSelectActivity, and a token
 * that was already logged out goes to LoginActivity with the token cleared. A partner goes to
 * UserPaymentActivity with a role extra, and a user without a role goes to CreateProfileActivity
 * with the token kept.
 */
package com.valnonex.android.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.valnonex.android.TestSupport;
import com.valnonex.android.data.local.LocalDataManager;
import com.valnonex.android.data.remote.request.SignoutRequest;
import com.valnonex.android.data.remote.response.LoginResponse;
import com.valnonex.android.ui.createpayment.UserPaymentActivity;
import com.valnonex.android.ui.createprofile.donor.DonorSelectActivity;
import com.valnonex.android.ui.createprofile.profileselect.CreateProfileActivity;
import com.valnonex.android.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.valnonex.android.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // JUnit runs this before every test, so it comes ahead of any signedInUser or
        // retrofitHelper call a test makes.
        TestSupport.server();
    }

    private Intent routeFromSplash() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Guards that the manifest's launcher entry really is SplashActivity; otherwise the
        // routing assertions would be testing whatever other activity the launcher starts.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        TestSupport.launch(launcher);
        // Returns the intent the splash started without launching it, so callers can check both
        // its target class and its extras.
        return TestSupport.nextActivity();
    }

    @Test
    public void withoutTokenOpensLoginAndWithDonorTokenOpensDonorSelect() {
        assertEquals(LoginActivity.class.getName(), routeFromSplash().getComponent().getClassName());
        // Routing without a token must still leave LocalDataManager holding a non-null country
        // list.
        assertNotNull("countries are cached", LocalDataManager.INSTANCE.getCountryList());

        TestSupport.signedInUser("donor");
        // The same test launches the splash a second time after signing in a donor, so the two
        // routes must differ from one stored state to the next.
        assertEquals(DonorSelectActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void refusedTokenOpensLoginAndClearsTheSession() {
        TestSupport.signedInUser("donor");
        // The stored token is logged out directly through retrofitHelper before the splash starts,
        // so the splash checks a token that is already signed out; blockingFirst waits for that
        // call to finish first.
        TestSupport.retrofitHelper().logOut(new SignoutRequest(
                LocalDataManager.INSTANCE.getAccessTokenString(), null)).blockingFirst();

        assertEquals(LoginActivity.class.getName(), routeFromSplash().getComponent().getClassName());
        // On this path the splash must remove the stored access token, not only open the login
        // screen.
        assertNull(LocalDataManager.INSTANCE.getAccessTokenString());
    }

    @Test
    public void routesByRoleAndPayPal() {
        LoginResponse partner = TestSupport.signedInUser("partner");
        Intent payment = routeFromSplash();
        assertEquals(UserPaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("partner_no_payment", payment.getStringExtra("extra_role"));
        // The id from the partner's sign-in response must be stored in LocalDataManager by the
        // time routing has finished.
        assertEquals(partner.getUser().getId(), LocalDataManager.INSTANCE.getUserId());
    }

    @Test
    public void userWithoutRoleKeepsSessionToChooseOne() {
        TestSupport.signedInUser(null);
        assertEquals(CreateProfileActivity.class.getName(), routeFromSplash().getComponent().getClassName());
        // Unlike the refused-token case, a user with no role keeps its access token, so the
        // profile chooser still has a session to work with.
        assertNotNull(LocalDataManager.INSTANCE.getAccessTokenString());
    }
}
