/*
 * Tests the partner profile form, reached from the select screen by a user with no role. The user
 * picks an organization from the loaded list, or takes the last entry and describes a new one,
 * enters a phone number and picks a profile image. The image comes through PickerDialog and a
 * gallery result that the test sends back. A successful submit must open UserPaymentActivity and
 * leave the organization, phone and uploaded image URL on the server.
 */
package com.valnonex.android.ui.createprofile.partner;

import static com.valnonex.android.ui.createprofile.donor.DonorRegistrationTest.type;
import static com.valnonex.android.ui.createprofile.donor.DonorRegistrationTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.robertlevonyan.components.picker.PickerDialog;
import com.valnonex.android.AppTestRunner;
import com.valnonex.android.R;
import com.valnonex.android.TestSupport;
import com.valnonex.android.data.remote.response.UserResponse;
import com.valnonex.android.ui.createpayment.UserPaymentActivity;
import com.valnonex.android.ui.createprofile.donor.DonorRegistrationTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class CreatePartnerActivityTest {

    /** A new user starts the app, lands on profile select and picks the partner role. */
    private static CreatePartnerActivity openForm(int organization) {
        // A null role leaves the user without a role, so the splash routes to profile select.
        TestSupport.signedInUser(null);
        Activity select = DonorRegistrationTest.fromSplash();
        select.findViewById(R.id.profile_sel_partner).performClick();
        CreatePartnerActivity form = TestSupport.launch(TestSupport.nextActivity());
        Spinner organizations = form.findViewById(R.id.org_select_bar);
        // The selection is made only once the spinner is enabled.
        TestSupport.idleUntil("the partner organizations", organizations::isEnabled);
        // A negative argument picks the last entry. With n entries, -1 gives position n-1, the one
        // that shows the new-organization fields.
        organizations.setSelection(organization < 0 ? organizations.getCount() - 1 : organization);
        shadowOf(Looper.getMainLooper()).idle();
        type(form.findViewById(R.id.partner_reg_user_phone).findViewById(R.id.edit_phone_number), "912345678");
        return form;
    }

    /** Picks a profile image from the gallery through the picker, as the gallery app would answer. */
    private static void pickImage(CreatePartnerActivity form) throws IOException {
        form.findViewById(R.id.partner_im_icon).findViewById(R.id.im_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PickerDialog picker = null;
        // The picker is a fragment, so it is found by scanning the activity's fragments. If none
        // matches, picker stays null and the next line throws.
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (f instanceof PickerDialog) picker = (PickerDialog) f;
        }
        ViewGroup items = picker.getDialog().findViewById(android.support.v7.appcompat.R.id.custom);
        ((ListView) items.getChildAt(0)).performItemClick(null, 1, 1);
        Intent gallery = TestSupport.nextActivity();
        // A small file in the cache directory is returned as the picked image; only its file URI
        // is passed back.
        File image = new File(form.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // receiveResult delivers onActivityResult for the gallery intent, with RESULT_OK and the
        // file URI as its data.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void partnerWithNewOrganizationIsUploadedPatchedLinkedAndOpensPayment() throws IOException {
        CreatePartnerActivity form = openForm(-1);
        ViewGroup org = form.findViewById(R.id.partner_other_org_layout);
        String name = "Well Diggers " + System.nanoTime();
        type(org.findViewById(R.id.edit_org_name), name);
        type(org.findViewById(R.id.edit_phone).findViewById(R.id.edit_phone_number), "2079460001");
        DonorRegistrationTest.pickPlace(org, "United Kingdom", "London");
        pickImage(form);
        form.findViewById(R.id.partner_reg_btn).performClick();

        Intent payment = TestSupport.nextActivity();
        assertEquals(UserPaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The payment screen is told the role partner_no_payment through extra_role.
        assertEquals("partner_no_payment", payment.getStringExtra("extra_role"));
        UserResponse user = user();
        assertEquals(name, user.getOrganization().getOrganizationName());
        assertEquals(Boolean.TRUE, user.isOrganization());
        // endsWith allows for any prefix the stored number gains beyond the typed local digits.
        assertTrue(user.getPhoneNumber().endsWith("912345678"));
        // The profile image has to be the URL of the file uploaded to the server's image download
        // path.
        assertTrue(user.getImageProfile().startsWith(TestSupport.server().baseUrl() + "api/container/images/download/"));
    }

    @Test
    public void existingOrganizationWaitsForTheProfileImage() throws IOException {
        CreatePartnerActivity form = openForm(1);
        // With an existing organization picked, submitting without an image is stopped.
        form.findViewById(R.id.partner_reg_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please add a profile picture.", ShadowToast.getTextOfLatestToast());
        // The phone number is still null on the server, so the refused submit sent nothing.
        assertNull(user().getPhoneNumber());

        pickImage(form);
        form.findViewById(R.id.partner_reg_btn).performClick();
        assertEquals(UserPaymentActivity.class.getName(), TestSupport.nextActivity().getComponent().getClassName());
        // Spinner position 1 is the organization "School Builders Network".
        assertEquals("School Builders Network", user().getOrganization().getOrganizationName());
    }
}
