/*
 * Checks where each choice on the beneficiary and partner welcome screens leads. choose() launches
 * a fresh welcome activity from an intent, clicks one view, requires that the welcome activity is
 * finishing, checks the class of the intent it started and returns that intent. For the
 * beneficiary screen, a project is first created for the signed-in beneficiary, and its id is
 * passed as "extra_project_id". Choosing the project opens ProjectDetailActivity, whose up button
 * leads to the beneficiary dashboard. The partner screen takes no extras and leads to project
 * creation or to its own dashboard.
 */
package com.valnonex.android.ui.welcome.beneficiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valnonex.android.AppTestRunner;
import com.valnonex.android.R;
import com.valnonex.android.TestSupport;
import com.valnonex.android.data.remote.request.ProjectBeneficiaryRequest;
import com.valnonex.android.data.remote.request.ProjectCreateRequest;
import com.valnonex.android.ui.createproject.CreateProjectActivity;
import com.valnonex.android.ui.home.beneficiary.DashboardBeneficiaryActivity;
import com.valnonex.android.ui.home.partner.DashboardPartnerActivity;
import com.valnonex.android.ui.projectdetail.ProjectDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class WelcomeScreensTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** Clicks a choice on a fresh welcome screen; checks it finishes, and returns the screen it starts. */
    private static Intent choose(Intent welcome, int choice, Class<?> expected) {
        // A new activity is built from the intent on each call, so one welcome intent can be
        // reused for several choices.
        Activity a = TestSupport.launch(welcome);
        a.findViewById(choice).performClick();
        // Each choice must finish the welcome screen, so Back from the next screen does not return
        // to it.
        assertTrue(a.isFinishing());
        Intent next = TestSupport.nextActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void welcomeChoicesOpenProjectDashboardOrProjectCreation() {
        String me = TestSupport.signedInUser("beneficiary").getUser().getId();
        ProjectCreateRequest r = new ProjectCreateRequest();
        r.setProjectName("Clinic");
        r.setHowToUse("Medicine");
        r.setStory("A clinic");
        r.setAmountRequest(900.0);
        r.setProjectField(4);
        r.setBeneficiary(new ProjectBeneficiaryRequest("Di", "Vo"));
        // createProject answers with a wrapper; its data's id is the new project's id, which the
        // welcome screen receives as its extra.
        String project = TestSupport.retrofitHelper().createProject(me, r).blockingFirst().getData().getId();
        Intent beneficiary = new Intent(RuntimeEnvironment.getApplication(), WelcomeBeneficiaryActivity.class)
                .putExtra("extra_project_id", project);

        ProjectDetailActivity detail = TestSupport.launch(choose(beneficiary, R.id.tv_project, ProjectDetailActivity.class));
        // Idles until the detail screen has set a result intent, and only then sends the home
        // click.
        TestSupport.idleUntil("project", () -> shadowOf(detail).getResultIntent() != null);
        // Clicking the up button (android.R.id.home) on the project detail must start the
        // beneficiary dashboard rather than just closing the screen.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertEquals(DashboardBeneficiaryActivity.class.getName(), TestSupport.nextActivity().getComponent().getClassName());
        // The same beneficiary intent is reused, so this second choice starts from a fresh welcome
        // screen.
        choose(beneficiary, R.id.tv_dashboard, DashboardBeneficiaryActivity.class);

        Intent partner = new Intent(RuntimeEnvironment.getApplication(), WelcomePartnerActivity.class);
        choose(partner, R.id.tv_create_project, CreateProjectActivity.class);
        // The partner intent is launched again for its second choice; neither choice needs a
        // signed-in partner or any extra.
        choose(partner, R.id.tv_dashboard, DashboardPartnerActivity.class);
    }
}
