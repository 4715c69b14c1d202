/*
 * Robolectric tests of the donor dashboard: the matched list paged by five, refresh, switching
 * between the matched and donated tabs, giving from a row or from project detail, amount checks in
 * the donation dialog, and clearing the view model. Projects are seeded by signing in a new
 * beneficiary and creating them through the API, and a donor is signed in afterwards. donateAndPay
 * types the amount, launches the started WebActivity, fetches the loaded page to find the pay link
 * and requests it, reports both URLs to the WebView client as finished, and hands WebActivity's
 * result back to the caller.
 */
package com.valnonex.android.ui.home.donor;

import static com.valnonex.android.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelStore;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.valnonex.android.AppTestRunner;
import com.valnonex.android.R;
import com.valnonex.android.TestSupport;
import com.valnonex.android.base.ViewModelFactory;
import com.valnonex.android.data.local.LocalDataManager;
import com.valnonex.android.data.remote.request.ProjectBeneficiaryRequest;
import com.valnonex.android.data.remote.request.ProjectCreateRequest;
import com.valnonex.android.data.remote.response.LoginResponse;
import com.valnonex.android.data.remote.response.ProjectResponse;
import com.valnonex.android.ui.projectdetail.ProjectDetailActivity;
import com.valnonex.android.ui.web.WebActivity;
import com.valnonex.android.widget.MultiStateView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class DonorDashboardTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** A fresh beneficiary creates n projects; returns their ids, newest last. */
    static List<String> projectsOfNewBeneficiary(int n) {
        // Each call signs in a new beneficiary, so a caller that needs the donor session must sign
        // the donor in again afterwards.
        String owner = TestSupport.signedInUser("beneficiary").getUser().getId();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            ProjectCreateRequest r = new ProjectCreateRequest();
            r.setProjectName("Well " + i);
            r.setHowToUse("Pipes");
            r.setStory("A village well");
            r.setAmountRequest(500.0);
            r.setProjectField(1);
            r.setBeneficiary(new ProjectBeneficiaryRequest("Ann", "Lee"));
            // blockingFirst waits for each create, so the ids are in creation order.
            ids.add(TestSupport.retrofitHelper().createProject(owner, r).blockingFirst().getData().getId());
        }
        return ids;
    }

    private static List<String> rowIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Reads ids from the adapter rather than from laid-out rows, so items off screen count
        // too.
        DonorProjectListAdapter a = (DonorProjectListAdapter) list.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) ids.add(a.getItemAt(i).getId());
        return ids;
    }

    /** A fresh donor's dashboard, once the given (newest) project heads the matched list. */
    private static ActivityController<DashboardDonorActivity> dashboardHeadedBy(String project) {
        TestSupport.signedInUser("donor");
        ActivityController<DashboardDonorActivity> c = Robolectric.buildActivity(DashboardDonorActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.dashboard_project_list);
        // rowIds is evaluated twice; the isEmpty test comes first, so get(0) is never called on an
        // empty list.
        TestSupport.idleUntil("matched list", () -> !rowIds(list).isEmpty() && project.equals(rowIds(list).get(0)));
        return c;
    }

    private static String fetch(String url) throws Exception {
        // try-with-resources closes the stream, and the whole body is decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Types an amount in the open DonationDialog, plays the stand-in's payment page in WebActivity, and hands its result back. */
    static void donateAndPay(Activity caller, String amount) throws Exception {
        // The donation dialog must already be open when this is called.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_value)).setText(amount);
        dialog.findViewById(R.id.btn_donate).performClick();
        Intent webIntent = TestSupport.nextActivity();
        WebActivity web = TestSupport.launch(webIntent);
        WebView view = web.findViewById(R.id.webContent);
        String pageUrl = shadowOf(view).getLastLoadedUrl();
        // The pay link is taken from the anchor with id pay, and the test fails if no such anchor
        // is found.
        Matcher pay = Pattern.compile("id=\"pay\" href=\"([^\"]+)\"").matcher(fetch(pageUrl));
        assertTrue(pay.find());
        shadowOf(view).getWebViewClient().onPageFinished(view, pageUrl);
        // Robolectric's WebView loads nothing, so the link is requested directly before its URL is
        // reported as finished to the client.
        fetch(pay.group(1));
        shadowOf(view).getWebViewClient().onPageFinished(view, pay.group(1));
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // Returns the result to the caller by hand, together with the web screen's own result
        // intent.
        shadowOf(caller).receiveResult(webIntent, Activity.RESULT_OK, shadowOf(web).getResultIntent());
    }

    @Test
    public void matchedPagesByFiveRefreshesAndDonatedShowsEmptyState() {
        // Six projects give one full page of five plus a second page.
        projectsOfNewBeneficiary(6);
        LoginResponse donor = TestSupport.signedInUser("donor");
        DashboardDonorActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), DashboardDonorActivity.class));
        RecyclerView list = a.findViewById(R.id.dashboard_project_list);
        TestSupport.idleUntil("first page", () -> list.getAdapter().getItemCount() == 5);
        // A new donor has given nothing.
        assertEquals("$0.00", text(a, R.id.tv_donated_amount));

        list.scrollBy(0, 100000);
        TestSupport.idleUntil("second page", () -> list.getAdapter().getItemCount() > 5);
        // After both pages, the rows must equal, in order, the ids the server returns for this
        // request.
        List<ProjectResponse> server = TestSupport.retrofitHelper().getMatchedProjectsForDonor(10, 0).blockingFirst().getData();
        List<String> expected = new ArrayList<>();
        for (ProjectResponse p : server) expected.add(p.getId());
        assertEquals(expected, rowIds(list));

        // Creating the project signs in a beneficiary, so the donor's saved login is restored
        // before the refresh.
        String fresh = projectsOfNewBeneficiary(1).get(0);
        LocalDataManager.INSTANCE.saveLoginResponse(donor);
        a.onRefresh();
        TestSupport.idleUntil("refreshed list", () -> fresh.equals(rowIds(list).get(0)));
        // Refresh drops back to a single page of five, headed by the newest project.
        assertEquals(5, list.getAdapter().getItemCount());

        // This row view is kept from the matched list. After switching to donated, clicks on it
        // must start nothing and open no dialog, because the list has emptied before it is laid
        // out again.
        View staleRow = list.getChildAt(0);
        a.findViewById(R.id.action_donated).performClick();
        staleRow.performClick();
        staleRow.findViewById(R.id.project_give_btn).performClick();
        assertNull("a row tapped before the emptied list is laid out again opens nothing",
                shadowOf(a).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        MultiStateView state = a.findViewById(R.id.dashboard_state_layout);
        TestSupport.idleUntil("empty donated list", () -> state.getViewState() == 2);
        assertEquals(a.getString(R.string.empty_donor_donated_dashboard), text(a, R.id.tv_empty));

        a.findViewById(R.id.action_matched).performClick();
        TestSupport.idleUntil("matched again", () -> list.getAdapter().getItemCount() == 5);
        // Back on matched, the first row is the fresh project, and it opens its detail with that
        // id.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(fresh, detail.getStringExtra("extra_project_id"));
    }

    @Test
    public void giveOnMatchedRowPaysAndMovesProjectToDonated() throws Exception {
        String project = projectsOfNewBeneficiary(1).get(0);
        ActivityController<DashboardDonorActivity> c = dashboardHeadedBy(project);
        DashboardDonorActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.dashboard_project_list);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.project_give_btn).performClick();
        // The dashboard is paused while WebActivity is on top and resumed after the result
        // arrives.
        c.pause();
        donateAndPay(a, "25");
        c.resume();
        // The total becomes $25.00, the project leaves matched, and then it appears alone under
        // donated.
        TestSupport.idleUntil("total donated", () -> "$25.00".equals(text(a, R.id.tv_donated_amount)));
        TestSupport.idleUntil("project left matched", () -> !rowIds(list).contains(project));

        a.findViewById(R.id.action_donated).performClick();
        TestSupport.idleUntil("donated list", () -> rowIds(list).equals(List.of(project)));
    }

    @Test
    public void donateOnDetailShowsWhatThisDonorGaveAndRowLeavesMatched() throws Exception {
        String project = projectsOfNewBeneficiary(1).get(0);
        DashboardDonorActivity a = dashboardHeadedBy(project).get();
        RecyclerView list = a.findViewById(R.id.dashboard_project_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = TestSupport.nextActivity();

        ActivityController<ProjectDetailActivity> d = Robolectric.buildActivity(ProjectDetailActivity.class, detailIntent).setup();
        ProjectDetailActivity detail = d.get();
        // Detail counts as ready once it has set a result intent.
        TestSupport.idleUntil("detail", () -> shadowOf(detail).getResultIntent() != null);
        detail.findViewById(R.id.project_btn_donate).performClick();
        d.pause();
        donateAndPay(detail, "10");
        d.resume();
        TestSupport.idleUntil("self donated", () -> "You have donated $10.00".equals(text(detail, R.id.project_tv_self_donated)));

        detail.finish();
        // Detail's result, returned to the dashboard, removes the project from matched at once,
        // with no wait needed.
        shadowOf(a).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertFalse(rowIds(list).contains(project));
    }

    @Test
    public void emptyAmountIsRefusedByTheDialog() {
        String project = projectsOfNewBeneficiary(1).get(0);
        DashboardDonorActivity a = dashboardHeadedBy(project).get();
        RecyclerView list = a.findViewById(R.id.dashboard_project_list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.project_give_btn).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Donating with an empty amount keeps the dialog open and shows the required-field error.
        dialog.findViewById(R.id.btn_donate).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.error_field_required),
                ((TextInputLayout) dialog.findViewById(R.id.input_layout)).getError().toString());
        ((EditText) dialog.findViewById(R.id.input_value)).setText(".");
        dialog.findViewById(R.id.btn_donate).performClick();
        assertTrue("an amount that is not a number is refused too", dialog.isShowing());
        // After the main looper is idled, no activity has started, so neither click reached
        // payment.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Leaving the dashboard clears its view model, which drops every request it started, not just the last. */
    @Test
    public void clearedViewModelDropsEveryRequestItStarted() throws Exception {
        TestSupport.signedInUser("donor");
        ViewModelStore store = new ViewModelStore();
        DashboardDonorViewModel vm = new ViewModelProvider(store,
                ViewModelFactory.Companion.getInstance(RuntimeEnvironment.getApplication())).get(DashboardDonorViewModel.class);
        // Starts two requests on the view model, then clears the store right after.
        vm.getMatchedProjects(0, 5);
        vm.getTotalDonatedMoney();
        store.clear();
        // Idles the main looper every 20 ms for 1.5 s, so any response still delivered would land;
        // both values must stay null.
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(vm.getLoadedProjects().getValue());
        assertNull(vm.getDonatedAmount().getValue());
    }
}
