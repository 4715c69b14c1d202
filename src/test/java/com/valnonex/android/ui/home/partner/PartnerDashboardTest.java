/*
 * Drives the partner dashboard against the test server. The dashboard starts empty. Seven projects
 * are then created for the signed-in partner, and a refresh must load them five at a time.
 * Scrolling to the end fetches a second page of two, and because that page is short, later scrolls
 * must start no further request. Tapping the seventh row opens project detail, and the result that
 * detail returns must update that row's completion in place.
 */
package com.valnonex.android.ui.home.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valnonex.android.AppTestRunner;
import com.valnonex.android.R;
import com.valnonex.android.TestSupport;
import com.valnonex.android.data.local.LocalDataManager;
import com.valnonex.android.data.remote.request.ProjectBeneficiaryRequest;
import com.valnonex.android.data.remote.request.ProjectCreateRequest;
import com.valnonex.android.data.remote.response.Completion;
import com.valnonex.android.ui.projectdetail.ProjectDetailActivity;
import com.valnonex.android.widget.MultiStateView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class PartnerDashboardTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void ownProjectsPageByFiveStopOnShortPageAndRowRefreshesFromDetail() {
        String partner = TestSupport.signedInUser("partner").getUser().getId();
        DashboardPartnerActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), DashboardPartnerActivity.class));
        MultiStateView state = a.findViewById(R.id.dashboard_state_layout);
        TestSupport.idleUntil("empty state", () -> state.getViewState() == 2);

        for (int i = 0; i < 7; i++) {
            ProjectCreateRequest r = new ProjectCreateRequest();
            r.setProjectName("School " + i);
            r.setHowToUse("Books");
            r.setStory("A school");
            r.setAmountRequest(300.0);
            r.setProjectField(2);
            r.setBeneficiary(new ProjectBeneficiaryRequest("Bo", "Tran"));
            TestSupport.retrofitHelper().createProject(partner, r).blockingFirst();
        }
        // The projects were made through the server after the screen had loaded, so only an
        // explicit refresh lets the dashboard see them.
        a.onRefresh();
        RecyclerView list = a.findViewById(R.id.dashboard_project_list);
        PartnerProjectListAdapter adapter = (PartnerProjectListAdapter) list.getAdapter();
        TestSupport.idleUntil("first page", () -> adapter.getItemCount() == 5);
        assertEquals(0, state.getViewState());
        DashboardPartnerViewModel vm = ViewModelProviders.of(a).get(DashboardPartnerViewModel.class);
        list.scrollBy(0, 100000);
        // With 7 projects and pages of 5, the pages hold 5 and then 2. The loader reading FALSE
        // means the second request has ended.
        TestSupport.idleUntil("short page", () -> adapter.getItemCount() == 7 && vm.getLoader().getValue() == Boolean.FALSE);

        // Scrolling away and back reaches the end of the list again. The loader must not turn
        // TRUE, because the page of 2 was already shorter than 5.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        assertNotEquals("no request after the short page", Boolean.TRUE, vm.getLoader().getValue());

        String project = adapter.getItemAt(6).getId();
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent detailIntent = TestSupport.nextActivity();
        assertEquals(ProjectDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The completion is changed on the server before the detail screen is built, so detail
        // loads 40 percent and returns it as its result.
        TestSupport.retrofitHelper().updateProjectCompletion(project, new Completion(40, new ArrayList<>())).blockingFirst();
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, detailIntent).setup().get();
        TestSupport.idleUntil("detail", () -> shadowOf(detail).getResultIntent() != null);
        detail.finish();
        // The detail's result code and intent are handed to the dashboard as if detail had closed
        // normally. The row is checked straight after, with no wait.
        shadowOf(a).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(Integer.valueOf(40), adapter.getItemAt(6).getCompletion().getCompletePercent());
    }
}
