/*
 * Exercises the login screen end to end against the test server, covering email sign-up, email
 * sign-in and Google sign-in, along with where each lands afterwards. Every test starts from a
 * freshly launched LoginActivity. The helpers switch to the sign-up or sign-in form when needed,
 * type into the compound input fields and press the button. Google sign-in is answered by feeding
 * a crafted result intent back to the activity. Failures are checked through snackbar text found
 * by walking the window's view tree. Success is checked through the next started activity and the
 * session kept in LocalDataManager.
 */
package com.valnonex.android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;
import com.valnonex.android.AppTestRunner;
import com.valnonex.android.R;
import com.valnonex.android.TestSupport;
import com.valnonex.android.data.local.LocalDataManager;
import com.valnonex.android.data.remote.response.PayPalObject;
import com.valnonex.android.data.remote.RetrofitHelper;
import com.valnonex.android.data.remote.request.DonorUserUpdateRequest;
import com.valnonex.android.data.remote.request.PaymentRequest;
import com.valnonex.android.data.remote.request.RoleRequest;
import com.valnonex.android.data.remote.response.PaymentResponse;
import com.valnonex.android.data.remote.response.UserResponse;
import com.valnonex.android.ui.createpayment.UserPaymentActivity;
import com.valnonex.android.ui.createprofile.donor.DonorSelectActivity;
import com.valnonex.android.ui.createprofile.profileselect.CreateProfileActivity;
import com.valnonex.android.ui.home.beneficiary.DashboardBeneficiaryActivity;
import com.valnonex.android.ui.home.donor.DashboardDonorActivity;
import com.valnonex.android.ui.login.chooser.LoginChooserFragment;
import com.valnonex.android.ui.login.register.RegisterFragment;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() {
        TestSupport.server();
        activity = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void registersByEmailThenOpensProfileCreation() {
        // The nanoTime suffix gives each run an email the server has not seen, so registration
        // cannot collide with an earlier account.
        String email = "new" + System.nanoTime() + "@example.com";
        fillSignUp(email, "password1", "password1");

        assertEquals(CreateProfileActivity.class.getName(), TestSupport.nextActivity().getComponent().getClassName());
        assertEquals("Register Done", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The token validation call returns the user who owns the stored token. This proves the
        // app kept the new account's session, not only its id.
        UserResponse user = TestSupport.retrofitHelper().checkTokenValidation().blockingFirst().getData().getUser();
        assertEquals(email, user.getEmail());
        assertEquals(user.getId(), LocalDataManager.INSTANCE.getUserId());
    }

    @Test
    public void signUpFormRefusesShortPasswordAndMismatchBeforeAnyCall() {
        // A 7-character password is refused as too short, while the 9-character "password1" used
        // elsewhere is accepted.
        fillSignUp("short@example.com", "pass123", "pass123");
        assertEquals(activity.getString(R.string.error_password_short), errorOf(R.id.signup_edit_password));

        // The sign-up form is already showing, so fillSignUp types into it again instead of
        // reopening it.
        fillSignUp("mismatch@example.com", "password1", "password2");
        assertEquals(activity.getString(R.string.error_password_mismatch), errorOf(R.id.signup_edit_conf_password));

        RegisterFragment form = (RegisterFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The loader stays null only if the view model never began a request, which shows that
        // both refusals happened locally.
        assertNull("no request started", form.mViewModel.getLoader().getValue());
        assertNull(LocalDataManager.INSTANCE.getAccessTokenString());
    }

    @Test
    public void logsInByEmailAndOpensTheDonorsNextScreen() {
        String email = TestSupport.signedInUser("donor").getUser().getEmail();
        // signedInUser leaves a session behind. Clearing it makes the login start signed out while
        // the account still exists on the server with the password "password1".
        LocalDataManager.INSTANCE.clearUserInfo();

        fillLogin(email, "password1");
        assertEquals(DonorSelectActivity.class.getName(), TestSupport.nextActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNotNull(LocalDataManager.INSTANCE.getAccessTokenString());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersDescription() {
        String email = TestSupport.signedInUser("donor").getUser().getEmail();
        LocalDataManager.INSTANCE.clearUserInfo();

        fillLogin(email, "password2");
        TestSupport.idleUntil("the refusal", () -> shows("Invalid email or password"));
        assertNull(LocalDataManager.INSTANCE.getAccessTokenString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emailLoginRoutesByRoleAndPayPal() {
        RetrofitHelper helper = TestSupport.retrofitHelper();
        String partner = TestSupport.signedInUser("partner").getUser().getEmail();
        String beneficiary = TestSupport.signedInUser("beneficiary").getUser().getEmail();
        // Each update call comes straight after the signedInUser it belongs to. The order of these
        // lines therefore decides which account gets the PayPal payment and which gets the company
        // flag passed as true.
        helper.updateUserPayment(new PaymentRequest(new PaymentResponse(new PayPalObject("EMAIL", beneficiary))))
                .blockingFirst();
        String company = TestSupport.signedInUser("donor").getUser().getEmail();
        helper.registerDonorCompanyUser(new DonorUserUpdateRequest(null, true, null, null, null)).blockingFirst();
        LocalDataManager.INSTANCE.clearUserInfo();

        // The partner has no payment set, so login routes to the payment screen in mode 0 with the
        // role "partner_no_payment".
        fillLogin(partner, "password1");
        Intent payment = TestSupport.nextActivity();
        assertEquals(UserPaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("partner_no_payment", payment.getStringExtra("extra_role"));
        assertEquals(0, payment.getIntExtra("extra_mode", -1));

        // Each successful login finishes the activity, so a new LoginActivity is launched before
        // the next account signs in.
        activity = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        fillLogin(beneficiary, "password1");
        assertEquals(DashboardBeneficiaryActivity.class.getName(),
                TestSupport.nextActivity().getComponent().getClassName());

        activity = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // A donor flagged as a company goes straight to the donor dashboard. The plain donor in
        // logsInByEmailAndOpensTheDonorsNextScreen goes to DonorSelectActivity instead.
        fillLogin(company, "password1");
        assertEquals(DashboardDonorActivity.class.getName(), TestSupport.nextActivity().getComponent().getClassName());
    }

    @Test
    public void logsInWithGoogleFromBothScreensAndRoutesByRole() {
        String email = "g" + System.nanoTime() + "@example.com";
        activity.findViewById(R.id.register_btn_google).performClick();
        answerGoogleSignIn(Activity.RESULT_OK, account(email));

        assertEquals(CreateProfileActivity.class.getName(), TestSupport.nextActivity().getComponent().getClassName());
        UserResponse user = TestSupport.retrofitHelper().checkTokenValidation().blockingFirst().getData().getUser();
        assertEquals(email, user.getEmail());
        assertEquals("Grace", user.getFirstName());

        // With a role set, the second Google login from the sign-in form must find the same user,
        // checked by id, and route it as a donor.
        TestSupport.retrofitHelper().setUserRole(new RoleRequest("donor", user.getId())).blockingFirst();
        LocalDataManager.INSTANCE.clearUserInfo();
        activity = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        activity.findViewById(R.id.register_footer).performClick();
        TestSupport.idleUntil("the sign-in form", () -> activity.findViewById(R.id.login_btn_google) != null);
        activity.findViewById(R.id.login_btn_google).performClick();
        answerGoogleSignIn(Activity.RESULT_OK, account(email));
        assertEquals(DonorSelectActivity.class.getName(), TestSupport.nextActivity().getComponent().getClassName());
        assertEquals(user.getId(), LocalDataManager.INSTANCE.getUserId());
    }

    @Test
    public void googleErrorAndEmptyLoginAnswerReachTheUserOnBothScreens() {
        String cancelled = GoogleSignInStatusCodes.getStatusCodeString(GoogleSignInStatusCodes.SIGN_IN_CANCELLED);
        for (int button : new int[] {R.id.register_btn_google, R.id.login_btn_google}) {
            activity = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            if (button == R.id.login_btn_google) {
                activity.findViewById(R.id.register_footer).performClick();
                TestSupport.idleUntil("the sign-in form", () -> activity.findViewById(button) != null);
            }
            activity.findViewById(button).performClick();
            // The result code is OK but the intent holds only a cancelled status and no account.
            // The screen must show that status's code string.
            answerGoogleSignIn(Activity.RESULT_OK, new Intent().putExtra("googleSignInStatus",
                    new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
            TestSupport.idleUntil("the Google error", () -> shows(cancelled));

            Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // Calling checkLoginInfo(null) on whichever fragment is on top simulates an empty
            // login answer, which must show "Login failed" and keep the screen open.
            if (top instanceof LoginFragment) ((LoginFragment) top).mViewModel.checkLoginInfo(null);
            else ((LoginChooserFragment) top).mViewModel.checkLoginInfo(null);
            TestSupport.idleUntil("the empty-answer message", () -> shows("Login failed"));
            assertFalse(activity.isFinishing());
        }
    }

    // ---- helpers

    private void fillSignUp(String email, String password, String confirmation) {
        // The form is opened only when its button is absent. This lets repeated calls in one test
        // reuse the open form.
        if (activity.findViewById(R.id.signup_btn) == null) {
            activity.findViewById(R.id.register_btn_email).performClick();
            TestSupport.idleUntil("the sign-up form", () -> activity.findViewById(R.id.signup_btn) != null);
        }
        type(R.id.signup_edit_firt_name, "Ada");
        type(R.id.signup_edit_last_name, "Lovelace");
        type(R.id.signup_edit_email, email);
        type(R.id.signup_edit_password, password);
        type(R.id.signup_edit_conf_password, confirmation);
        activity.findViewById(R.id.signup_btn).performClick();
        // Idling the main looper lets the click's posted work run, so callers can read field
        // errors straight after.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void fillLogin(String email, String password) {
        // The footer switches the chooser to the sign-in form. The wait ends once that form's
        // button exists.
        activity.findViewById(R.id.register_footer).performClick();
        TestSupport.idleUntil("the sign-in form", () -> activity.findViewById(R.id.login_btn) != null);
        type(R.id.login_edit_email, email);
        type(R.id.login_edit_password, password);
        activity.findViewById(R.id.login_btn).performClick();
    }

    /**
     * Each field id names a compound view, and the text goes into its inner EditText with the id
     * input_value.
     */
    private void type(int field, String text) {
        ((EditText) activity.findViewById(field).findViewById(R.id.input_value)).setText(text);
    }

    private String errorOf(int field) {
        return TestSupport.error(activity.findViewById(field));
    }

    /** Whether a snackbar shows this text. */
    private boolean shows(String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Searches the view tree depth first and returns true at the first view with the snackbar_text
     * id whose text matches exactly.
     */
    private static boolean shows(View view, String text) {
        if (view.getId() == R.id.snackbar_text && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** What the sign-in service hands back: an account whose id token carries the user's claims. */
    private static Intent account(String email) {
        // These claims are what the app reads back from the token. In particular, given_name
        // becomes the first name on the account the server creates.
        String claims = "{\"sub\":\"" + email + "\",\"email\":\"" + email
                + "\",\"given_name\":\"Grace\",\"family_name\":\"Hopper\"}";
        // The token has three dot-separated segments. Only the middle one matters: the claims are
        // encoded as base64url without padding or line breaks, and the outer segments are fixed
        // text.
        String idToken = "h." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".s";
        try {
            // Long.MAX_VALUE / 1000 as the expiry in seconds puts expiry far in the future. A
            // JSONException here becomes an AssertionError, so callers need no throws clause.
            GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"" + email + "\",\"tokenId\":\"" + idToken
                    + "\",\"email\":\"" + email + "\",\"expirationTime\":\"" + Long.MAX_VALUE / 1000
                    + "\",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}");
            return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    private void answerGoogleSignIn(int resultCode, Intent data) {
        // Takes the intent that the sign-in click started for a result and delivers the given code
        // and data to the activity, as the sign-in screen would on return.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, resultCode, data);
    }
}
