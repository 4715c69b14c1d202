/*
 * Drives the donor registration forms, for individuals and for companies, from a signed-in donor's
 * first launch through the select screen, then checks what the server holds. Pickers, popup menus
 * and spinners are worked through Robolectric shadows. The main looper is idled after each step so
 * that posted callbacks run before the next step. The validation tests submit bad input and check
 * both the message shown and that the user record is unchanged. The public helpers are shared with
 * the payment and partner tests.
 */
package com.valnonex.android.ui.createprofile.donor;

import static com.valnonex.android.TestSupport.error;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnonex.android.AppTestRunner;
import com.valnonex.android.R;
import com.valnonex.android.TestSupport;
import com.valnonex.android.data.local.LocalDataManager;
import com.valnonex.android.data.remote.response.UserResponse;
import com.valnonex.android.ui.createprofile.donor.registration.company.CompanyRegistrationFragment;
import com.valnonex.android.ui.createprofile.donor.registration.individual.DonorRegistrationFragment;
import com.valnonex.android.ui.home.donor.DashboardDonorActivity;
import com.valnonex.android.widget.CountrySelectView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(AppTestRunner.class)
public class DonorRegistrationTest {

    /** Starts the app from its launcher, then starts the activity the splash routes to. */
    public static <T extends Activity> T fromSplash() {
        // The launcher intent opens the splash screen, which only records the activity it routes
        // to.
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The returned type is inferred from the caller's variable, so an unexpected route fails
        // with a ClassCastException there.
        return TestSupport.launch(TestSupport.nextActivity());
    }

    /** A donor who has not registered yet starts the app; the splash routes to DonorSelectActivity. */
    private static View openForm(boolean company) {
        TestSupport.signedInUser("donor");
        DonorSelectActivity activity = fromSplash();
        // The choice adds the form fragment in a transaction that runs only once the looper is
        // idled.
        activity.findViewById(company ? R.id.donor_type_company : R.id.donor_type_individual).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Class<?> form = company ? CompanyRegistrationFragment.class : DonorRegistrationFragment.class;
        // The fragment is looked up by a tag equal to its class name; a different tag gives null
        // and a NullPointerException.
        return activity.getSupportFragmentManager().findFragmentByTag(form.getName()).getView();
    }

    public static void type(View field, String text) {
        ((TextView) field.findViewById(R.id.input_value)).setText(text);
    }

    /** Opens a cause picker and picks the cause at that index of R.array.causes. */
    private static void pickCause(View form, int causeId, int index) {
        // Tapping the cause text opens a list dialog. In the individual test, indices 1 and 4 come
        // back from the server as interests 2 and 5, each one above its index.
        form.findViewById(causeId).findViewById(R.id.donor_reg_tv_cause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
    }

    /**
     * Waits for a search dialog (organization, country, city), searches it and taps the first row. A
     * tap right after typing, before the filtered list is laid out again, picks nothing.
     */
    public static void pickInDialog(String search) {
        // All three conditions are needed because the latest dialog may be an earlier one or one
        // whose search field is not inflated yet.
        TestSupport.idleUntil("a search dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_select) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.country_list);
        // Robolectric does not lay out dialog contents, so the list is measured and laid out by
        // hand to give it child rows.
        layOut(list);
        ((TextView) dialog.findViewById(R.id.edit_select)).setText(search);
        // This row was laid out before the search text changed. Tapping it is the stale-tap case,
        // and the check below shows the dialog stays open.
        list.getChildAt(0).performClick();
        assertTrue(dialog.isShowing());
        // After the filter runs, a new layout makes position 0 the first match.
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(View list) {
        // Both sides are fixed at 800 pixels with EXACTLY, which is enough for the first rows to
        // be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
    }


    /** Picks a country, waits for the cities call, then picks a city if one is named. */
    public static void pickPlace(View place, String country, String city) {
        // The tap opens the country search dialog that pickInDialog waits for.
        place.findViewById(R.id.edit_country).findViewById(R.id.root_view).performClick();
        pickInDialog(country);
        CountrySelectView cities = place.findViewById(R.id.edit_city);
        // Picking a country starts a call for its cities. With a null city, as in the France case,
        // only the country is set.
        TestSupport.idleUntil("the cities", () -> cities.getCityList() != null);
        if (city != null) {
            cities.findViewById(R.id.root_view).performClick();
            pickInDialog(city);
        }
    }

    /**
     * Robolectric does not show popup menus, so the item is passed straight to the popup's click
     * listener.
     */
    private static void chooseOrganization(View form, int menuItem) {
        form.findViewById(R.id.orgSelectBar).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(menuItem));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String snackbar(View view) {
        Activity activity = (Activity) view.getContext();
        // The snackbar view is added later on the looper, so this waits for its text view to
        // appear.
        TestSupport.idleUntil("a snackbar", () -> activity.findViewById(R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    public static UserResponse user() {
        // Reads the current user from the server, using the id the app stored at sign-in.
        return TestSupport.retrofitHelper().getUserDetail(LocalDataManager.INSTANCE.getUserId()).blockingFirst().getData();
    }

    @Test
    public void individualDonorIsPatchedAndOpensDashboard() {
        View form = openForm(false);
        pickCause(form, R.id.cause_1, 1);
        pickCause(form, R.id.cause_3, 4);
        ((Spinner) form.findViewById(R.id.donor_reg_spin_exp)).setSelection(2);
        type(form.findViewById(R.id.donorRegEditBudget), "250");
        form.findViewById(R.id.donor_reg_btn).performClick();

        assertEquals(DashboardDonorActivity.class.getName(), TestSupport.nextActivity().getComponent().getClassName());
        UserResponse user = user();
        // Cause indices 1 and 4 are stored as interests 2 and 5, and the typed "250" becomes a
        // budget of 250.0.
        assertEquals(Arrays.asList(2, 5), user.getInterest());
        assertEquals(250.0, user.getBudget(), 0);
        assertEquals(Integer.valueOf(3), user.getDonatingExperiences().getExperienceType());
        // The individual path stores FALSE rather than leaving the flag null.
        assertEquals(Boolean.FALSE, user.isOrganization());
    }

    @Test
    public void individualDonorWithoutCauseOrNumericBudgetIsStoppedBeforeAnyCall() {
        View form = openForm(false);
        type(form.findViewById(R.id.donorRegEditBudget), "250");
        form.findViewById(R.id.donor_reg_btn).performClick();

        // With no cause chosen, submitting stops with a snackbar even though the budget is valid.
        assertEquals("Please choose at least one cause.", snackbar(form));
        pickCause(form, R.id.cause_1, 1);
        // A lone "." is not a number, so the budget field shows the required-field error.
        type(form.findViewById(R.id.donorRegEditBudget), ".");
        form.findViewById(R.id.donor_reg_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(form.getContext().getString(R.string.error_field_required), error(form.findViewById(R.id.donorRegEditBudget)));
        // Interests are still null on the server, so neither failed submit sent a request.
        assertNull(user().getInterest());
    }

    /** The donor first picks an existing company, then changes their mind and registers a new one. */
    @Test
    public void newDonorCompanyIsCreatedLinkedAndOpensDashboard() {
        View form = openForm(true);
        chooseOrganization(form, R.id.action_select_existed_org);
        pickInDialog("Bright Future");
        // The search "Bright Future" matches the organization named "Bright Future Fund", which
        // then shows in the form.
        assertEquals("Bright Future Fund", ((TextView) form.findViewById(R.id.company_reg_spin_org)).getText().toString());
        // Switching to a new organization drops the one picked above; the server later stores only
        // the new name.
        chooseOrganization(form, R.id.action_create_new_ord);
        String name = "Acme Giving " + System.nanoTime();
        type(form.findViewById(R.id.edit_org_name), name);
        type(form.findViewById(R.id.edit_donate_budget), "9000");
        type(form.findViewById(R.id.edit_tax), "VN-42");
        type(form.findViewById(R.id.edit_phone).findViewById(R.id.edit_phone_number), "912345678");
        // The search "Viet" picks the country whose first city has country code VN, checked below,
        // and then picks Hanoi.
        pickPlace(form, "Viet", "Hanoi");
        assertEquals("VN", ((CountrySelectView) form.findViewById(R.id.edit_city)).getCityList().get(0).getCountryCode());
        pickCause(form, R.id.cause_2, 0);
        // A budget typed for the last ("other") experience and left behind after choosing another
        // one is not a number to send.
        Spinner experience = form.findViewById(R.id.company_reg_spin_exp);
        // The last spinner entry is the "other" experience, which shows its own budget field.
        experience.setSelection(experience.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        type(form.findViewById(R.id.companyEditOtherExpBudget), "lots");
        experience.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.company_reg_btn).performClick();

        assertEquals(DashboardDonorActivity.class.getName(), TestSupport.nextActivity().getComponent().getClassName());
        UserResponse user = user();
        assertEquals(name, user.getOrganization().getOrganizationName());
        assertEquals(9000.0, user.getOrganization().getDonationBudget(), 0);
        assertEquals(Boolean.TRUE, user.isOrganization());
        // Cause index 0 is stored as interest 1.
        assertEquals(Arrays.asList(1), user.getInterest());
        // The leftover "lots" is not sent, so budget per year stays null.
        assertNull(user.getDonatingExperiences().getBudgetPerYear());
    }

    @Test
    public void existingDonorCompanyIsLinked() {
        View form = openForm(true);
        chooseOrganization(form, R.id.action_select_existed_org);
        // Picking an existing organization needs no name, budget or place fields before
        // submitting.
        pickInDialog("Rhine");
        pickCause(form, R.id.cause_1, 3);
        form.findViewById(R.id.company_reg_btn).performClick();

        assertEquals(DashboardDonorActivity.class.getName(), TestSupport.nextActivity().getComponent().getClassName());
        assertEquals("Rhine Foundation", user().getOrganization().getOrganizationName());
    }

    @Test
    public void newCompanyWithoutCityOrNumericBudgetIsStoppedBeforeAnyCall() {
        View form = openForm(true);
        chooseOrganization(form, R.id.action_create_new_ord);
        type(form.findViewById(R.id.edit_org_name), "No City Co " + System.nanoTime());
        type(form.findViewById(R.id.edit_donate_budget), "100");
        type(form.findViewById(R.id.edit_tax), "T-1");
        type(form.findViewById(R.id.edit_phone).findViewById(R.id.edit_phone_number), "912345678");
        // Only a country is picked; the city is left empty on purpose.
        pickPlace(form, "France", null);
        pickCause(form, R.id.cause_1, 0);
        form.findViewById(R.id.company_reg_btn).performClick();

        // A country without a city stops the submit before the budget is checked.
        assertEquals("Please choose a country and a city.", snackbar(form));
        form.findViewById(R.id.edit_city).findViewById(R.id.root_view).performClick();
        pickInDialog("Paris");
        // With the city now set, a "." budget is the only error left.
        type(form.findViewById(R.id.edit_donate_budget), ".");
        form.findViewById(R.id.company_reg_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(form.getContext().getString(R.string.error_field_required), error(form.findViewById(R.id.edit_donate_budget)));
        UserResponse user = user();
        // Both the organization and the flag are still null, so neither submit reached the server.
        assertNull(user.getOrganization());
        assertNull(user.isOrganization());
    }
}
