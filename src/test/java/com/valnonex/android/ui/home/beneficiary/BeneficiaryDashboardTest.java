/*
 * Robolectric test of the beneficiary dashboard's loading and paging. It signs in a beneficiary
 * with no projects and waits for the empty state, then creates six projects through the API and
 * refreshes. It checks a first page of five rows, the formatting of the first row, a second page
 * of one row after scrolling, and the intent started by tapping a row.
 */
package com.valnonex.android.ui.home.beneficiary;

import static com.valnonex.android.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnonex.android.AppTestRunner;
import com.valnonex.android.R;
import com.valnonex.android.TestSupport;
import com.valnonex.android.data.remote.request.ProjectBeneficiaryRequest;
import com.valnonex.android.data.remote.request.ProjectCreateRequest;
import com.valnonex.android.ui.projectdetail.ProjectDetailActivity;
import com.valnonex.android.widget.MultiStateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(AppTestRunner.class)
public class BeneficiaryDashboardTest {

    @Before
    public void setUp() {
        // Called before each test; its return value is not used here.
        TestSupport.server();
    }

    @Test
    public void ownProjectsShowAfterEmptyStatePageOnScrollAndOpenDetail() {
        String me = TestSupport.signedInUser("beneficiary").getUser().getId();
        DashboardBeneficiaryActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), DashboardBeneficiaryActivity.class));
        MultiStateView state = a.findViewById(R.id.dashboard_state_layout);
        // Waits for state 2 while the beneficiary has no projects; state 0 is asserted once rows
        // have loaded.
        TestSupport.idleUntil("empty state", () -> state.getViewState() == 2);

        for (int i = 0; i < 6; i++) {
            ProjectCreateRequest r = new ProjectCreateRequest();
            r.setProjectName("Farm " + i);
            r.setHowToUse("Seeds");
            r.setStory("A farm");
            r.setAmountRequest(200.0);
            // Field 3 is shown as causes[2] below, so the row looks up the causes array at field
            // minus one.
            r.setProjectField(3);
            r.setBeneficiary(new ProjectBeneficiaryRequest("Cy", "Ng"));
            TestSupport.retrofitHelper().createProject(me, r).blockingFirst();
        }
        a.onRefresh();
        RecyclerView list = a.findViewById(R.id.dashboard_project_list);
        // Six projects but five rows, because the first page holds five.
        TestSupport.idleUntil("first page", () -> list.getAdapter().getItemCount() == 5);
        assertEquals(0, state.getViewState());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(a.getResources().getStringArray(R.array.causes)[2], text(row, R.id.project_tv_field));
        // Nothing has been donated yet, so the row shows $0.00 raised of the 200.0 requested.
        assertEquals("$0.00 raised of $200.00", text(row, R.id.project_tv_money_donated));
        // Scrolling far past the end triggers the next page and brings the count to six.
        list.scrollBy(0, 100000);
        TestSupport.idleUntil("second page", () -> list.getAdapter().getItemCount() == 6);

        // Row 5 is the only item of the second page. Detail is started for a result with the
        // beneficiary role and the dashboard's request code.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        ShadowActivity.IntentForResult detail = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ProjectDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals("beneficiary", detail.intent.getStringExtra("extra_user_role"));
        assertEquals(DashboardBeneficiaryActivity.RC_PROJECT_DETAIL, detail.requestCode);
    }
}
