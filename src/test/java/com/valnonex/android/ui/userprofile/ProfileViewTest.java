/*
 * Checks the user profile screen as it looks for a donor and for a partner. Each half signs in a
 * user, sends that user's registration data straight through retrofitHelper, then opens the
 * matching dashboard and taps its profile menu item. openFrom waits until the name view reads
 * "Test User" before any field is read, and item() reads the description text inside a row layout.
 * The donor rows show email, organization, budget and interests, and the About row opens
 * AboutActivity. For the partner, the organization name is shown while the budget and interest
 * rows are hidden.
 */
package com.valnonex.android.ui.userprofile;

import static com.valnonex.android.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valnonex.android.AppTestRunner;
import com.valnonex.android.R;
import com.valnonex.android.TestSupport;
import com.valnonex.android.data.remote.request.DonorUserUpdateRequest;
import com.valnonex.android.data.remote.request.PartnerUserUpdateRequest;
import com.valnonex.android.ui.about.AboutActivity;
import com.valnonex.android.ui.home.donor.DashboardDonorActivity;
import com.valnonex.android.ui.home.partner.DashboardPartnerActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ProfileViewTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** Opens the profile from a dashboard's menu and waits for the user's name. */
    private static UserProfileActivity openFrom(Class<? extends Activity> dashboard) {
        Activity d = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), dashboard));
        // The profile is reached the way a user would reach it, through the dashboard's options
        // menu, which also checks that R.id.action_profile is wired to start the profile.
        shadowOf(d).clickMenuItem(R.id.action_profile);
        UserProfileActivity p = TestSupport.launch(TestSupport.nextActivity());
        // openFrom returns only once user_name reads "Test User", so it suits only sign-ins whose
        // user has that name.
        TestSupport.idleUntil("profile", () -> "Test User".equals(text(p, R.id.user_name)));
        return p;
    }

    private static String item(Activity a, int id) {
        // Every row layout holds its own child with id R.id.description; looking inside the row
        // first picks the right one among several views that share that id.
        return ((TextView) a.findViewById(id).findViewById(R.id.description)).getText().toString();
    }

    @Test
    public void profileShowsTheUserByRoleAndAboutOpens() {
        String email = TestSupport.signedInUser("donor").getUser().getEmail();
        TestSupport.retrofitHelper().registerDonorCompanyUser(
                new DonorUserUpdateRequest(Arrays.asList(1, 3), false, null, null, 1500.0)).blockingFirst();
        UserProfileActivity donor = openFrom(DashboardDonorActivity.class);
        assertEquals(email, item(donor, R.id.user_email_layout));
        assertEquals("donor", text(donor, R.id.user_role));
        // A donor registered without an organization gets the text "None" in that row rather than
        // an empty one.
        assertEquals("None", item(donor, R.id.user_organization_layout));
        assertEquals("$1500.00", item(donor, R.id.user_budget_layout));
        assertEquals("Education, Poverty and hunger", item(donor, R.id.user_interest_layout));

        donor.findViewById(R.id.user_about_layout).performClick();
        // Tapping the About row must start AboutActivity, which is then launched to read its
        // version and date texts.
        AboutActivity about = TestSupport.launch(TestSupport.nextActivity());
        assertEquals("1.0.0", text(about, R.id.tv_version));
        assertFalse(text(about, R.id.tv_date).isEmpty());

        // Signing in as a partner within the same test replaces the donor session before the
        // partner's data is sent.
        TestSupport.signedInUser("partner");
        TestSupport.retrofitHelper().updatePartnerUserRegistrationInfo(
                new PartnerUserUpdateRequest("o-p-1", null, null, true)).blockingFirst();
        UserProfileActivity partner = openFrom(DashboardPartnerActivity.class);
        assertEquals("partner", text(partner, R.id.user_role));
        // The organization id "o-p-1" sent above must show as the name "Clean Water Partners".
        assertEquals("Clean Water Partners", item(partner, R.id.user_organization_layout));
        // For a partner the budget and interest rows are GONE, not merely left empty.
        assertEquals(View.GONE, partner.findViewById(R.id.user_budget_layout).getVisibility());
        assertEquals(View.GONE, partner.findViewById(R.id.user_interest_layout).getVisibility());
    }
}
