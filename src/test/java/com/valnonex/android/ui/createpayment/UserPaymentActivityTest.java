/*
 * Tests UserPaymentActivity, where a signed-in user sets a PayPal account, on three paths: a
 * partner's first setup, a beneficiary's first setup with input checks, and an update opened from
 * the profile screen. Each test signs in a new user with a role and lets the splash route that
 * user to a screen. It then submits an account. It checks both the screen the app opens next and
 * the PayPal type and value the server stores, read back through DonorRegistrationTest.user.
 */
package com.valnonex.android.ui.createpayment;

import static com.valnonex.android.ui.createprofile.donor.DonorRegistrationTest.type;
import static com.valnonex.android.ui.createprofile.donor.DonorRegistrationTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import com.valnonex.android.AppTestRunner;
import com.valnonex.android.R;
import com.valnonex.android.TestSupport;
import com.valnonex.android.data.remote.request.PaymentRequest;
import com.valnonex.android.data.remote.response.PayPalObject;
import com.valnonex.android.data.remote.response.PaymentResponse;
import com.valnonex.android.ui.createprofile.donor.DonorRegistrationTest;
import com.valnonex.android.ui.createproject.CreateProjectActivity;
import com.valnonex.android.ui.home.partner.DashboardPartnerActivity;
import com.valnonex.android.ui.userprofile.UserProfileActivity;
import com.valnonex.android.ui.welcome.beneficiary.WelcomePartnerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class UserPaymentActivityTest {

    /** Types the account and taps the button; returns the screen the app opens. */
    private static String submit(UserPaymentActivity screen, String account) {
        type(screen.findViewById(R.id.edit_paypal_account), account);
        screen.findViewById(R.id.btn_update_payment).performClick();
        // nextActivity runs the looper until a screen starts, so the update call behind the button
        // has to finish within its ten-second limit.
        return TestSupport.nextActivity().getComponent().getClassName();
    }

    private static PayPalObject payPal() {
        return user().getPayPalAccount();
    }

    @Test
    public void partnerSetsPayPalEmailAndOpensWelcome() {
        TestSupport.signedInUser("partner");
        UserPaymentActivity screen = DonorRegistrationTest.fromSplash();

        assertEquals(WelcomePartnerActivity.class.getName(), submit(screen, "pay.me@example.com"));
        assertTrue(screen.isFinishing());
        // An email address is stored with type EMAIL.
        assertEquals(new PayPalObject("EMAIL", "pay.me@example.com"), payPal());
    }

    @Test
    public void beneficiaryAccountMustBeEmailOrPhoneThenOpensProjectCreation() {
        TestSupport.signedInUser("beneficiary");
        UserPaymentActivity screen = DonorRegistrationTest.fromSplash();
        type(screen.findViewById(R.id.edit_paypal_account), "not an account");
        screen.findViewById(R.id.btn_update_payment).performClick();

        TextInputLayout field = screen.findViewById(R.id.edit_paypal_account).findViewById(R.id.input_layout);
        // Text that is neither an email nor a phone number shows this error on the field itself.
        assertEquals("Please enter a valid PayPal email.", String.valueOf(field.getError()));
        // Nothing may start, and the server must still have no PayPal account, so a rejected entry
        // sends no request.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(payPal());

        // A phone number with a country prefix is accepted for a beneficiary and stored with type
        // PHONE.
        type(screen.findViewById(R.id.edit_paypal_account), "+84912345678");
        screen.findViewById(R.id.btn_update_payment).performClick();
        Intent next = TestSupport.nextActivity();
        assertEquals(CreateProjectActivity.class.getName(), next.getComponent().getClassName());
        // The default false makes a missing extra fail the check.
        assertTrue(next.getBooleanExtra("extra_from_register", false));
        assertEquals(new PayPalObject("PHONE", "+84912345678"), payPal());
    }

    @Test
    public void profilePaymentRowUpdatesPayPalAndReturnsToDashboard() {
        TestSupport.signedInUser("partner");
        // An EMAIL account is stored through the API first, so the screen opened from the profile
        // changes an existing account.
        TestSupport.retrofitHelper().updateUserPayment(new PaymentRequest(new PaymentResponse(
                new PayPalObject("EMAIL", "old@example.com")))).blockingFirst();
        DashboardPartnerActivity dashboard = DonorRegistrationTest.fromSplash();
        // clickMenuItem fires the dashboard's options-menu handler for the profile item.
        shadowOf(dashboard).clickMenuItem(R.id.action_profile);
        // Robolectric only records started activities, so the profile intent is launched
        // explicitly.
        UserProfileActivity profile = TestSupport.launch(TestSupport.nextActivity());
        profile.findViewById(R.id.user_payment_layout).performClick();

        Intent update = TestSupport.nextActivity();
        // The default -1 makes a missing mode extra fail the check.
        assertEquals(UserPaymentActivity.MODE_UPDATE, update.getIntExtra(UserPaymentActivity.EXTRA_MODE, -1));
        // In update mode, submitting returns to the partner dashboard, and the new email replaces
        // the old one on the server.
        assertEquals(DashboardPartnerActivity.class.getName(), submit(TestSupport.launch(update), "new@example.com"));
        assertEquals(new PayPalObject("EMAIL", "new@example.com"), payPal());
    }
}
