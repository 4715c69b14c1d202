/*
 * Tests the project detail screen against the test server. The project helper builds a project the
 * way the five creation steps would, with uploaded images or a video, optional vouchers, and
 * optional proofs with a completion percent. The open helper launches detail for a role and waits
 * until the project's name appears. The tests cover what detail displays, editing supporters
 * through the voucher screen, putting a completion with proof images, a refused completion, and
 * opening a proof in the image viewer. After each change, the reloaded helper reads the project
 * from the server again to confirm what was saved.
 */
package com.valnonex.android.ui.projectdetail;

import static com.valnonex.android.ui.createproject.CreateProjectActivityTest.file;
import static com.valnonex.android.ui.createproject.CreateProjectActivityTest.pick;
import static com.valnonex.android.ui.createproject.CreateProjectActivityTest.shows;
import static com.valnonex.android.ui.createproject.CreateProjectActivityTest.type;
import static com.valnonex.android.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.AppTestRunner;
import com.valnonex.android.R;
import com.valnonex.android.TestSupport;
import com.valnonex.android.data.local.LocalDataManager;
import com.valnonex.android.data.remote.RetrofitHelper;
import com.valnonex.android.data.remote.request.ProjectBeneficiaryRequest;
import com.valnonex.android.data.remote.request.ProjectCreateRequest;
import com.valnonex.android.data.remote.request.VoucherExistedRequest;
import com.valnonex.android.data.remote.response.Completion;
import com.valnonex.android.data.remote.response.ProjectMedia;
import com.valnonex.android.data.remote.response.ProjectResponse;
import com.valnonex.android.ui.imageviewer.ImageViewerActivity;
import com.valnonex.android.ui.projectvoucher.AddProjectVouchersActivity;
import com.valnonex.android.utils.AppUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ProjectDetailActivityTest {

    private RetrofitHelper helper;

    @Before
    public void setUp() {
        helper = TestSupport.retrofitHelper();
        // The country list is fetched and stored locally before any screen opens. A beneficiary is
        // then signed in, so createProject runs under that user's id.
        LocalDataManager.INSTANCE.saveCountryList(helper.getCountries().blockingFirst().getData());
        TestSupport.signedInUser("beneficiary");
    }

    /** A project as the five steps leave it: uploaded media, the given vouchers and proofs. */
    private ProjectResponse project(boolean video, List<String> vouchers, int percent, int proofs) throws Exception {
        ProjectMedia media = new ProjectMedia();
        if (video) {
            // The video branch uploads a single clip, while the other branch uploads three images.
            // The detail test relies on this to expect three pager pages.
            media.setProjectVideos(helper.postVideo(file("clip.mp4")).blockingFirst().getData().getImageList());
        } else {
            media.setProjectImages(helper.postMultiImage(Arrays.asList(file("a.jpg"), file("b.jpg"), file("c.jpg")))
                    .blockingFirst().getData().getImageList());
        }
        ProjectResponse p = helper.createProject(LocalDataManager.INSTANCE.getUserId(), new ProjectCreateRequest(500.0,
                "Buy seeds", "+12125550199", null, media, "Garden", "A story", 2,
                new ProjectBeneficiaryRequest("Cam", "Do"))).blockingFirst().getData();
        // Vouchers and completion are sent only when requested. With an empty list and zero
        // proofs, the project stays as the server created it.
        if (!vouchers.isEmpty()) {
            helper.updateProjectVouchers(p.getId(), new VoucherExistedRequest(vouchers)).blockingFirst();
        }
        if (proofs > 0) {
            File[] files = new File[proofs];
            for (int i = 0; i < proofs; i++) files[i] = file("proof" + i + ".jpg");
            // The proof images are uploaded first, and the image list the server returns goes into
            // the completion together with the percent. With zero proofs the percent is never
            // sent.
            helper.updateProjectCompletion(p.getId(), new Completion(percent,
                    helper.postMultiImage(Arrays.asList(files)).blockingFirst().getData().getImageList())).blockingFirst();
        }
        return p;
    }

    private ProjectDetailActivity open(ProjectResponse p, String role) {
        ProjectDetailActivity detail = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(),
                ProjectDetailActivity.class).putExtra("extra_project_id", p.getId()).putExtra("extra_user_role", role));
        // "Garden" is the name given to every project this class creates, so its appearance in the
        // title means the detail has loaded.
        TestSupport.idleUntil("the project", () -> "Garden".equals(text(detail, R.id.project_tv_title)));
        return detail;
    }

    private ProjectResponse reloaded(ProjectResponse p) {
        // Reads the project from the server again, so assertions check what was saved rather than
        // what the screen holds.
        return helper.getProjectDetail(p.getId()).blockingFirst().getData();
    }

    @Test
    public void detailShowsMediaFundingBeneficiarySupportersAndProofs() throws Exception {
        ProjectResponse p = project(false, Arrays.asList("v-1", "v-2"), 40, 2);
        // The server's time is UTC whatever the default zone is when it is read: the app's display
        // format is made first, then the zone moves three hours on.
        TimeZone zone = TimeZone.getDefault();
        // Reading INSTANCE forces AppUtil's class initialization here, before the default zone is
        // shifted.
        assertTrue(AppUtil.INSTANCE != null);
        ProjectDetailActivity detail;
        try {
            TimeZone.setDefault(new SimpleTimeZone(zone.getRawOffset() + 3 * 3600000, "Shifted"));
            detail = open(p, "beneficiary");
        } finally {
            TimeZone.setDefault(zone);
        }
        SimpleDateFormat utc = new SimpleDateFormat(AppUtil.ISO_TIME_PATTERN);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat shown = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        shown.setTimeZone(zone);
        // The expected text is the server's UTC time rendered in the unshifted zone. If the app
        // used the shifted zone, the hour would be off by three.
        assertEquals(shown.format(utc.parse(p.getCreateAt())), text(detail, R.id.project_tv_date));
        ViewPager pager = detail.findViewById(R.id.project_preview_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, detail.findViewById(R.id.project_preview_video).getVisibility());
        // Nothing has been donated yet, so 0 of the requested 500 is shown. The percent comes from
        // the completion of 40 set by the project helper.
        assertEquals("$0.00 raised of $500.00", text(detail, R.id.project_tv_money));
        assertEquals("Completed: 40%", text(detail, R.id.project_tv_percent));
        assertEquals("Cam  Do", text(detail, R.id.project_tv_beneficiary_name));
        // The voucher ids v-1 and v-2 are expected to show in the first two supporter slots under
        // these names.
        assertEquals("Alice Martin", text(detail.findViewById(R.id.project_supporter_1), R.id.tv_voucher_name));
        assertEquals("Bao Nguyen", text(detail.findViewById(R.id.project_supporter_2), R.id.tv_voucher_name));
        // Once vouchers are set, the edit control is hidden, while the next test expects it
        // visible on a project without vouchers.
        assertEquals(View.GONE, detail.findViewById(R.id.project_supporter_edit).getVisibility());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.project_rv_proof)).getAdapter().getItemCount());

        ProjectDetailActivity withVideo = open(project(true, Arrays.asList(), 0, 0), "beneficiary");
        assertEquals(View.VISIBLE, withVideo.findViewById(R.id.project_preview_video).getVisibility());
        assertEquals(View.GONE, withVideo.findViewById(R.id.project_preview_pager).getVisibility());
    }

    @Test
    public void supporterEditAddsVouchersAndTheDetailReloads() throws Exception {
        ProjectResponse p = project(false, Arrays.asList(), 0, 0);
        ProjectDetailActivity detail = open(p, "beneficiary");
        View edit = detail.findViewById(R.id.project_supporter_edit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        // The edit click starts the voucher screen for a result, and that same intent is launched
        // so its result can be handed back later.
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        AddProjectVouchersActivity vouchers = TestSupport.launch(started);

        chooseExisting(vouchers, R.id.voucher1, "Alice Martin");
        // Choosing the same person for the second slot is refused with a toast and leaves the list
        // dialog open instead of filling the slot.
        Dialog second = chooseExisting(vouchers, R.id.voucher2, "Alice Martin");
        assertEquals("This person is already chosen.", ShadowToast.getTextOfLatestToast());
        assertTrue("the dialog stays open", second.isShowing());
        second.dismiss();

        vouchers.findViewById(R.id.voucher2).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_create_new_voucher, 0);
        type(vouchers.findViewById(R.id.person2_edit_name), "Eve Adams");
        type(vouchers.findViewById(R.id.person2_phone_layout), "2125550123");
        type(vouchers.findViewById(R.id.person2_email), "eve@example.org");
        vouchers.findViewById(R.id.step5_btn_next).performClick();
        TestSupport.idleUntil("the vouchers to be saved", vouchers::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(vouchers).getResultCode());
        // Only RESULT_OK is passed back, with no data. That alone must make detail fetch the
        // project again.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, null);
        TestSupport.idleUntil("the detail to reload", () ->
                "Eve Adams".equals(text(detail.findViewById(R.id.project_supporter_1), R.id.tv_voucher_name)));
        // After the reload, the new voucher Eve Adams sits in the first slot and Alice Martin in
        // the second, and the server holds exactly two vouchers.
        assertEquals("Alice Martin", text(detail.findViewById(R.id.project_supporter_2), R.id.tv_voucher_name));
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals(2, reloaded(p).getVoucher().size());
    }

    /** Opens the slot's menu, picks "existing", and taps the named voucher in the list dialog. */
    private static Dialog chooseExisting(Activity a, int slot, String name) {
        a.findViewById(slot).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_select_existed_voucher, 0);
        // Lambdas can only capture effectively final locals, so one-element arrays carry the
        // dialog and list that the wait finds out of it.
        Dialog[] dialog = new Dialog[1];
        RecyclerView[] list = new RecyclerView[1];
        // The wait ends only when the latest dialog is showing and its list, under the
        // country_list id, has rows laid out to click.
        TestSupport.idleUntil("the voucher list", () -> (dialog[0] = ShadowDialog.getLatestDialog()) != null
                && dialog[0].isShowing() && (list[0] = dialog[0].findViewById(R.id.country_list)) != null
                && list[0].getChildCount() > 0);
        for (int i = 0; i < list[0].getChildCount(); i++) {
            View row = list[0].getChildAt(i);
            // Every row whose name matches is clicked. The looper is then idled so the click's
            // posted work runs before the dialog is returned for checking.
            if (name.equals(text(row, R.id.tv_name))) row.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return dialog[0];
    }

    @Test
    public void completionWithProofImagesIsPutAndTheDetailReloads() throws Exception {
        ProjectResponse p = project(false, Arrays.asList(), 0, 0);
        ProjectDetailActivity detail = open(p, "beneficiary");
        detail.findViewById(R.id.project_im_completion_edit).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        type(progress.findViewById(R.id.edit_progress), "60");
        progress.findViewById(R.id.btn_addImage).performClick();
        // One file, done.jpg, is picked for the dialog, and the dialog's proof list must then hold
        // exactly that one item.
        pick(detail, detail.getSupportFragmentManager(), 1, "done.jpg");
        assertEquals(1, ((RecyclerView) progress.findViewById(R.id.rv_proof)).getAdapter().getItemCount());
        progress.findViewById(R.id.btn_save).performClick();

        TestSupport.idleUntil("the reloaded percent", () -> "Completed: 60%".equals(text(detail, R.id.project_tv_percent)));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.project_rv_proof)).getAdapter().getItemCount());
        Completion saved = reloaded(p).getCompletion();
        assertEquals(Integer.valueOf(60), saved.getCompletePercent());
        // The saved proof starts with the test server's base URL, so the image was uploaded before
        // the completion was put.
        assertTrue(saved.getProof().get(0).startsWith(TestSupport.server().baseUrl()));
    }

    @Test
    public void refusedCompletionEndsTheLoaderAndSaysWhy() throws Exception {
        ProjectDetailActivity detail = open(project(false, Arrays.asList(), 0, 0), "partner");
        detail.findViewById(R.id.project_im_completion_edit).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // "6.5" is not a whole number, so the dialog refuses it itself and stays open.
        type(progress.findViewById(R.id.edit_progress), "6.5");
        progress.findViewById(R.id.btn_save).performClick();
        assertTrue("a percent that is not a whole number is refused in the dialog", progress.isShowing());
        // 150 gets past the dialog, so the refusal comes as a message. The activity's progress
        // dialog must not be left showing.
        type(progress.findViewById(R.id.edit_progress), "150");
        progress.findViewById(R.id.btn_save).performClick();
        shows(detail, "Completion must be between 0 and 100");
        assertFalse(detail.mProgressDialog.isShowing());
    }

    @Test
    public void proofOpensTheImageViewerAtItsPosition() throws Exception {
        // A project with three proofs at 10 percent is opened as a donor, so the proof list shows
        // three rows.
        ProjectDetailActivity detail = open(project(false, Arrays.asList(), 10, 3), "donor");
        RecyclerView proofs = detail.findViewById(R.id.project_rv_proof);
        TestSupport.idleUntil("the proofs", () -> proofs.getChildCount() == 3);
        // Tapping the second row, at position 1, must open the viewer on that page with one dot
        // for each of the three proofs.
        proofs.getChildAt(1).performClick();
        Intent viewer = TestSupport.nextActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());

        ImageViewerActivity images = TestSupport.launch(viewer);
        ViewPager pager = images.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, ((ViewGroup) images.findViewById(R.id.dots_layout)).getChildCount());
    }
}
