/*
 * Robolectric tests of the role-choice screen. Each role button is clicked on a freshly launched
 * screen. The test then checks which activity starts next and that the user's roles, as read back
 * through the Retrofit helper, are exactly that one role; for a beneficiary it also checks the
 * extras passed on. A second test clicks the info button and waits until a snackbar text view in
 * the window shows the partner explanation, found by walking the view tree.
 */
package com.valnonex.android.ui.createprofile.profileselect;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonex.android.AppTestRunner;
import com.valnonex.android.R;
import com.valnonex.android.TestSupport;
import com.valnonex.android.ui.createpayment.UserPaymentActivity;
import com.valnonex.android.ui.createprofile.donor.DonorSelectActivity;
import com.valnonex.android.ui.createprofile.partner.CreatePartnerActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class CreateProfileActivityTest {

    @Test
    public void choosingARoleSetsItAndOpensItsNextScreen() {
        // Each row holds a button id, the role string expected back from the server and the
        // activity class expected to start; the rows are Object[], so the loop casts each cell.
        Object[][] choices = {
                {R.id.profile_sel_donor, "donor", DonorSelectActivity.class},
                {R.id.profile_sel_partner, "partner", CreatePartnerActivity.class},
                {R.id.profile_sel_beneficiary, "beneficiary", UserPaymentActivity.class}};
        for (Object[] choice : choices) {
            // Repeated for every row, so each launch starts from a sign-in made for that row
            // rather than from the user the previous row changed.
            TestSupport.signedInUser(null);
            CreateProfileActivity activity =
                    TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), CreateProfileActivity.class));
            activity.findViewById((Integer) choice[0]).performClick();

            Intent next = TestSupport.nextActivity();
            assertEquals(((Class<?>) choice[2]).getName(), next.getComponent().getClassName());
            // The roles are read back from the token check, so the assertion covers what the
            // server returns and not just screen state; singletonList demands exactly one role.
            assertEquals(Collections.singletonList(choice[1]),
                    TestSupport.retrofitHelper().checkTokenValidation().blockingFirst().getData().getUser().getRoles());
            // Only the beneficiary row opens the payment screen with these extras. Mode is read
            // with -1 as the default, so a missing extra fails the check against 0.
            if (choice[1].equals("beneficiary")) {
                assertEquals("beneficiary_no_payment", next.getStringExtra("extra_role"));
                assertEquals(0, next.getIntExtra("extra_mode", -1));
            }
        }
    }

    @Test
    public void infoButtonExplainsThePartnerRole() {
        TestSupport.signedInUser(null);
        CreateProfileActivity activity =
                TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), CreateProfileActivity.class));
        activity.findViewById(R.id.profile_sel_btn_info).performClick();
        String info = activity.getString(R.string.profile_sel_partner_info);
        // The snackbar appears after the click has been handled, so idleUntil polls with the
        // window's decor view as the search root.
        TestSupport.idleUntil("the partner info", () -> shows(activity.getWindow().getDecorView(), info));
    }

    /**
     * Depth-first search for the snackbar's text view holding exactly text; the id test comes
     * first, so the TextView cast runs only on that view.
     */
    private static boolean shows(View view, String text) {
        if (view.getId() == R.id.snackbar_text && text.equals(((TextView) view).getText().toString())) return true;
        // The loop condition tests instanceof on every pass, so a leaf view ends the loop without
        // any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
