/*
 * End-to-end Robolectric tests of the five-step project creation flow, entered from each
 * dashboard, from the payment screen and from the partner welcome screen. The helpers drive the
 * screens as a user would: step waits for a given fragment to be the visible top of the stack,
 * type fills the app's composite input views, and pick answers the picker dialog with a small
 * cache file returned as a gallery result. Each test checks where the flow ends, either a result
 * for the calling dashboard or the next started activity, and reads the saved project back through
 * the same RetrofitHelper. setUp saves the country list locally before each test.
 */
package com.valnonex.android.ui.createproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.robertlevonyan.components.picker.PickerDialog;
import com.valnonex.android.AppTestRunner;
import com.valnonex.android.R;
import com.valnonex.android.TestSupport;
import com.valnonex.android.data.local.LocalDataManager;
import com.valnonex.android.data.remote.RetrofitHelper;
import com.valnonex.android.data.remote.request.ProjectBeneficiaryRequest;
import com.valnonex.android.data.remote.request.ProjectCreateRequest;
import com.valnonex.android.data.remote.response.ProjectResponse;
import com.valnonex.android.ui.createpayment.UserPaymentActivity;
import com.valnonex.android.ui.home.beneficiary.DashboardBeneficiaryActivity;
import com.valnonex.android.ui.home.partner.DashboardPartnerActivity;
import com.valnonex.android.ui.welcome.beneficiary.WelcomeBeneficiaryActivity;
import com.valnonex.android.ui.welcome.beneficiary.WelcomePartnerActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


@RunWith(AppTestRunner.class)
public class CreateProjectActivityTest {

    /**
     * Used both to seed data before a screen opens and to read back what the screens saved.
     */
    private RetrofitHelper helper;

    @Before
    public void setUp() {
        helper = TestSupport.retrofitHelper();
        // blockingFirst waits for the request, so the countries are stored before any screen is
        // launched.
        LocalDataManager.INSTANCE.saveCountryList(helper.getCountries().blockingFirst().getData());
    }

    // ------------------------------------------------------------------ helpers (also used by other tests)

    /** A small file standing in for a picked photo or video. */
    public static File file(String name) throws Exception {
        // Files.write replaces any earlier content, so a reused name, such as clip.mp4 in pick,
        // rewrites the same cache file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), new byte[] {1, 2, 3, 4});
        return f;
    }

    /** Sets the text of a TextInputView, of a PhoneInputView's number, or of a plain EditText. */
    public static void type(View field, String text) {
        // Three cases: a phone view sets its number child's input_value; a TextInputView sets its
        // own input_value; a plain EditText finds neither child and is set directly. For
        // receiver_phone_layout the chain ends at edit_phone_number's input_value.
        View phone = field.findViewById(R.id.edit_phone_number);
        View f = phone != null ? phone : field;
        View input = f.findViewById(R.id.input_value);
        ((TextView) (input != null ? input : f)).setText(text);
    }

    /** Waits for the picker shown on fm, picks item (a row of its list), and answers it with a file as the gallery would. */
    public static void pick(FragmentActivity activity, FragmentManager fm, int item, String name) throws Exception {
        // A one-slot array lets the lambda keep the picker it finds, since a lambda cannot assign
        // a local variable.
        PickerDialog[] picker = new PickerDialog[1];
        TestSupport.idleUntil("the picker", () -> {
            // Keeps the last PickerDialog on fm. Also waiting for getDialog() ensures the dialog
            // window exists before its list is searched.
            for (Fragment f : fm.getFragments()) if (f instanceof PickerDialog) picker[0] = (PickerDialog) f;
            return picker[0] != null && picker[0].getDialog() != null;
        });
        // Clicks row item of the first AbsListView in the dialog window; every caller here passes
        // 1, the second row.
        first(picker[0].getDialog().getWindow().getDecorView(), AbsListView.class).performItemClick(null, item, item);
        // The picker started a request for a result from activity; that same intent is answered
        // with RESULT_OK and a file Uri of a freshly written cache file.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(name))));
        // Waiting for the dialog fragment to detach means later steps run only after the picker
        // has gone.
        TestSupport.idleUntil("the picker to close", () -> !picker[0].isAdded());
    }

    /**
     * Pre-order depth-first search; the root itself counts, and null comes back when no view in
     * the tree matches.
     */
    static <T> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Matches any TextView whose whole text equals text, so a partial match does not count.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Waits for a snackbar (or any view) of the activity to show the text. */
    public static void shows(Activity a, String text) {
        // The quoted text serves as idleUntil's description of what is awaited.
        TestSupport.idleUntil("\"" + text + "\"", () -> hasText(a.getWindow().getDecorView(), text));
    }

    /** Waits for the given step to be the visible top of the activity's fragment stack, and returns its view. */
    private static View step(FragmentActivity a, Class<? extends SupportFragment> type) {
        // Holds the top fragment, so its view can be returned after the wait ends.
        Fragment[] top = new Fragment[1];
        TestSupport.idleUntil(type.getSimpleName(), () -> {
            List<Fragment> all = a.getSupportFragmentManager().getFragments();
            // The top is taken as the last fragment in the manager's list; an empty list leaves
            // null, which isInstance rejects.
            top[0] = all.isEmpty() ? null : all.get(all.size() - 1);
            // All three conditions must hold: the right class, not hidden behind a later step, and
            // a view already created, because that view is returned below.
            return type.isInstance(top[0]) && !top[0].isHidden() && top[0].getView() != null;
        });
        return top[0].getView();
    }

    private static void pickInto(FragmentActivity a, View picker, Class<? extends SupportFragment> step) throws Exception {
        // im_action opens the picker. The picker sits on the step fragment's child manager, found
        // by a tag equal to the step class's full name.
        picker.findViewById(R.id.im_action).performClick();
        // nanoTime gives each photo a distinct name, so the three image slots of step 2 get three
        // separate files.
        pick(a, a.getSupportFragmentManager().findFragmentByTag(step.getName()).getChildFragmentManager(), 1,
                "photo" + System.nanoTime() + ".jpg");
    }

    /**
     * Creates one project for the signed-in user directly through the API, so each dashboard
     * starts with exactly one row.
     */
    private ProjectResponse oldProject() {
        return helper.createProject(LocalDataManager.INSTANCE.getUserId(), new ProjectCreateRequest(100.0, "Tools",
                "+12125550100", null, null, "Old", "Story", 1, new ProjectBeneficiaryRequest("Ann", "Lee")))
                .blockingFirst().getData();
    }

    /**
     * The name fields exist only for partners: they must be VISIBLE for a partner and GONE
     * otherwise, and this is checked before any typing.
     */
    private static void step1(FragmentActivity a, boolean partner) throws Exception {
        View v = step(a, ProjectStep1Fragment.class);
        assertEquals(partner ? View.VISIBLE : View.GONE, v.findViewById(R.id.edit_first_name).getVisibility());
        if (partner) {
            type(v.findViewById(R.id.edit_first_name), "Cam");
            type(v.findViewById(R.id.edit_last_name), "Do");
        }
        // Fills the phone number, adds a profile photo and presses Next. The beneficiary test
        // first shows that Next without a photo is refused.
        type(v.findViewById(R.id.receiver_phone_layout), "2125550199");
        pickInto(a, v.findViewById(R.id.step1_im_profile), ProjectStep1Fragment.class);
        v.findViewById(R.id.step1_btn_next).performClick();
    }

    /**
     * Covers the media step and the details step, and stops once the story is typed on step 4.
     * Video mode first presses Next with no video to check the error, then picks one.
     */
    private static void step2(FragmentActivity a, boolean video) throws Exception {
        View v = step(a, ProjectStep2Fragment.class);
        if (video) {
            v.findViewById(R.id.action_tab_video).performClick();
            v.findViewById(R.id.step3_btn_next).performClick();
            shows(a, "Please add a video.");
            v.findViewById(R.id.btn_pick_video).performClick();
            pick(a, a.getSupportFragmentManager().findFragmentByTag(ProjectStep2Fragment.class.getName())
                    .getChildFragmentManager(), 1, "clip.mp4");
        } else {
            // Photo mode fills all three image slots, each through its own picker.
            for (int slot : new int[] {R.id.step3_img_first, R.id.step3_img_second, R.id.step3_img_third}) {
                pickInto(a, v.findViewById(slot), ProjectStep2Fragment.class);
            }
        }
        v.findViewById(R.id.step3_btn_next).performClick();
        View s3 = step(a, ProjectStep3Fragment.class);
        // These values are checked later: the beneficiary and partner-welcome tests expect a saved
        // project named Garden.
        type(s3.findViewById(R.id.step4_edit_money), "750");
        type(s3.findViewById(R.id.step4_edit_proj_name), "Garden");
        type(s3.findViewById(R.id.step4_edit_detail_layout), "Seeds and tools");
        s3.findViewById(R.id.step4_btn_next).performClick();
        // The story is typed but Next is not pressed; step4 presses it after choosing a cause.
        type(step(a, ProjectStep4Fragment.class).findViewById(R.id.step2_edit_story), "Our story");
    }

    /** Step 4: picks the second cause and posts the project; returns step 5's view. */
    private static View step4(FragmentActivity a) {
        View v = step(a, ProjectStep4Fragment.class);
        // Opens the cause dialog and clicks item 1, the second cause; the beneficiary test then
        // expects the saved project field to be 2.
        v.findViewById(R.id.donor_reg_tv_cause).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        v.findViewById(R.id.step2_btn_next).performClick();
        return step(a, ProjectStep5Fragment.class);
    }

    /** Step 5: the second voucher of the list, and a new person; then the vouchers are saved. */
    private static void step5(FragmentActivity a, View v) {
        // The first spinner takes position 1 and the second its last entry. The beneficiary test
        // later expects voucher 0 to be the new person and voucher 1 to be Bao Nguyen.
        Spinner first = v.findViewById(R.id.voucher_1), second = v.findViewById(R.id.voucher_2);
        // The adapter is only present once the voucher list has arrived, so setSelection must wait
        // for it.
        TestSupport.idleUntil("the voucher list", () -> first.getAdapter() != null);
        first.setSelection(1);
        // Choosing the last entry of the second spinner reveals the new-person layout, and the
        // test waits for it before typing.
        second.setSelection(second.getAdapter().getCount() - 1);
        TestSupport.idleUntil("the new-person form", () ->
                v.findViewById(R.id.step5_person2_other_layout).getVisibility() == View.VISIBLE);
        type(v.findViewById(R.id.step5_person2_edit_name), "Eve Adams");
        type(v.findViewById(R.id.step5_person2_phone_layout), "2125550123");
        type(v.findViewById(R.id.step5_person2_email), "eve@example.org");
        v.findViewById(R.id.step5_btn_next).performClick();
        // Saving the vouchers finishes the activity, so isFinishing marks the end of the flow.
        TestSupport.idleUntil("the project screens to finish", a::isFinishing);
    }

    /** A caller waiting for the result gets it; no further screen opens (only the pickers and this one were started). */
    private static void noOtherScreenOpened() {
        // getNextStartedActivity removes each intent as it returns it, so the loop ends on null
        // with the queue drained. Any intent that is neither a pick nor CreateProjectActivity
        // fails, with the intent's text as the message.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertTrue(i.toString(), Intent.ACTION_PICK.equals(i.getAction())
                    || CreateProjectActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    private List<ProjectResponse> ownProjects() {
        // Reads the signed-in user's projects from the server, passing null as the only argument.
        return helper.getOwnProjects(null).blockingFirst().getData();
    }

    // ------------------------------------------------------------------ tests

    @Test
    public void beneficiaryCreatesProjectFromDashboardWhichThenListsIt() throws Exception {
        // The beneficiary starts with one project, so the dashboard list begins at one row and can
        // be checked rising to two.
        TestSupport.signedInUser("beneficiary");
        oldProject();
        DashboardBeneficiaryActivity dashboard = TestSupport.launch(
                new Intent(RuntimeEnvironment.getApplication(), DashboardBeneficiaryActivity.class));
        RecyclerView list = dashboard.findViewById(R.id.dashboard_project_list);
        TestSupport.idleUntil("the old project", () -> list.getAdapter().getItemCount() == 1);
        dashboard.findViewById(R.id.fab).performClick();
        // The fab starts the create screen for a result. That intent is launched by hand and the
        // dashboard set as caller, so the result code can be checked afterwards.
        Intent started = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        CreateProjectActivity create = TestSupport.launch(started);
        shadowOf(create).setCallingActivity(dashboard.getComponentName());

        // Next with only a phone number and no photo must be refused with the photo message before
        // step 1 is filled properly.
        View v = step(create, ProjectStep1Fragment.class);
        type(v.findViewById(R.id.receiver_phone_layout), "2125550199");
        v.findViewById(R.id.step1_btn_next).performClick();
        shows(create, "Please add a photo.");
        step1(create, false);
        step2(create, false);
        // Next on step 4 with no cause chosen is refused, and the count of 1 shows nothing was
        // posted.
        step(create, ProjectStep4Fragment.class).findViewById(R.id.step2_btn_next).performClick();
        shows(create, "Please choose the project's cause.");
        assertEquals(1, ownProjects().size());
        step5(create, step4(create));

        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        noOtherScreenOpened();
        // Robolectric does not route results between activities, so RESULT_OK is delivered to the
        // dashboard through receiveResult, after which it reloads to two rows.
        shadowOf(dashboard).receiveResult(started, Activity.RESULT_OK, null);
        TestSupport.idleUntil("both projects", () -> list.getAdapter().getItemCount() == 2);
        // The new project heads the adapter at index 0.
        ProjectResponse made = ((com.valnonex.android.ui.home.beneficiary.BeneficiaryProjectListAdapter)
                list.getAdapter()).getItemAt(0);
        assertEquals("Garden", made.getProjectName());
        ProjectResponse saved = helper.getProjectDetail(made.getId()).blockingFirst().getData();
        assertEquals(3, saved.getProjectMedia().getProjectImages().size());
        assertEquals("Eve Adams", saved.getVoucher().get(0).getVoucherName()); // created, then linked
        assertEquals("Bao Nguyen", saved.getVoucher().get(1).getVoucherName());
        // The second cause, item 1 in step4, is stored as field 2.
        assertEquals(Integer.valueOf(2), saved.getProjectField());
        // The profile photo was uploaded, so its URL starts with the base URL of
        // TestSupport.server().
        assertTrue(saved.getProfileImage().startsWith(TestSupport.server().baseUrl()));
    }

    @Test
    public void partnerNamesTheBeneficiaryUploadsVideoAndBackOnStep5DeletesTheProject() throws Exception {
        TestSupport.signedInUser("partner");
        oldProject();
        DashboardPartnerActivity dashboard = TestSupport.launch(
                new Intent(RuntimeEnvironment.getApplication(), DashboardPartnerActivity.class));
        RecyclerView list = dashboard.findViewById(R.id.dashboard_project_list);
        TestSupport.idleUntil("the old project", () -> list.getAdapter().getItemCount() == 1);
        dashboard.findViewById(R.id.fab).performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        CreateProjectActivity create = TestSupport.launch(started);
        shadowOf(create).setCallingActivity(dashboard.getComponentName());

        // Partner flow with a video. After step4 posts the project, the server holds two projects.
        step1(create, true);
        step2(create, true);
        step4(create);
        assertEquals(2, ownProjects().size());
        // Back from step 5 returns to step 4 and deletes the just-posted project, leaving one;
        // Next then posts it again, so the dashboard later shows two.
        create.onBackPressed();
        step(create, ProjectStep4Fragment.class);
        assertEquals(1, ownProjects().size());
        create.findViewById(R.id.step2_btn_next).performClick();
        step5(create, step(create, ProjectStep5Fragment.class));
        noOtherScreenOpened();

        shadowOf(dashboard).receiveResult(started, Activity.RESULT_OK, null);
        TestSupport.idleUntil("both projects", () -> list.getAdapter().getItemCount() == 2);
        // Index 0 is the project just made, and it must also be the dashboard's first row.
        ProjectResponse saved = ownProjects().get(0);
        assertEquals("Cam", saved.getBeneficiary().getFirstName());
        assertEquals("Do", saved.getBeneficiary().getLastName());
        assertEquals(1, saved.getProjectMedia().getProjectVideos().size());
        assertEquals(saved.getId(), ((com.valnonex.android.ui.home.partner.PartnerProjectListAdapter)
                list.getAdapter()).getItemAt(0).getId());
    }

    @Test
    public void beneficiaryFromRegisteringEndsOnTheWelcomeScreen() throws Exception {
        TestSupport.signedInUser("beneficiary");
        UserPaymentActivity payment = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(),
                UserPaymentActivity.class).putExtra("extra_mode", 0).putExtra("extra_role", "beneficiary_no_payment"));
        type(payment.findViewById(R.id.edit_paypal_account), "ben@example.org");
        payment.findViewById(R.id.btn_update_payment).performClick();
        // Built through a controller so that recreate can be called once step 2 is showing.
        ActivityController<CreateProjectActivity> c =
                Robolectric.buildActivity(CreateProjectActivity.class, TestSupport.nextActivity()).setup();
        step1(c.get(), false);
        step(c.get(), ProjectStep2Fragment.class);
        // Turning the device rebuilds the screen, and its steps come back from the saved state.
        CreateProjectActivity create = c.recreate().get();
        step2(create, false);
        step5(create, step4(create));

        // With no calling activity, the flow ends by starting the welcome screen with the new
        // project's id.
        Intent welcome = TestSupport.nextActivity();
        assertEquals(WelcomeBeneficiaryActivity.class.getName(), welcome.getComponent().getClassName());
        assertEquals(ownProjects().get(0).getId(), welcome.getStringExtra("extra_project_id"));
    }

    @Test
    public void partnerFromWelcomeCreatesProjectAndEndsOnDashboardListingIt() throws Exception {
        // Starts on the partner welcome screen; the flow ends by starting the partner dashboard,
        // which is launched to check that it lists the one new project.
        TestSupport.signedInUser("partner");
        WelcomePartnerActivity welcome = TestSupport.launch(
                new Intent(RuntimeEnvironment.getApplication(), WelcomePartnerActivity.class));
        welcome.findViewById(R.id.tv_create_project).performClick();
        CreateProjectActivity create = TestSupport.launch(TestSupport.nextActivity());
        step1(create, true);
        step2(create, false);
        step5(create, step4(create));

        Intent next = TestSupport.nextActivity();
        assertEquals(DashboardPartnerActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView list = TestSupport.<DashboardPartnerActivity>launch(next).findViewById(R.id.dashboard_project_list);
        TestSupport.idleUntil("the new project", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Garden", ((com.valnonex.android.ui.home.partner.PartnerProjectListAdapter)
                list.getAdapter()).getItemAt(0).getProjectName());
    }
}
