/*
 * Turns Android data binding requests into concrete binding objects for the 37 layouts listed
 * here, and answers the reverse lookups a DataBinderMapper must provide. A request that carries an
 * R.layout id is first narrowed to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * single-view getDataBinder then switches on that number, checks the root view's tag against one
 * exact string, and constructs the matching binding class. getLayoutId works in the other
 * direction: a separate map from the same 37 tag strings back to R.layout ids. convertBrIdToString
 * turns numeric bindable ids into property names, and collectDependencies returns two further
 * mappers from libraries the app uses.
 */
package com.valnonex.android;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.valnonex.android.databinding.ActivityAddProjectVoucherBindingImpl;
import com.valnonex.android.databinding.ActivityCreateProjectBindingImpl;
import com.valnonex.android.databinding.ActivityDashboardBeneficiaryBindingImpl;
import com.valnonex.android.databinding.ActivityDashboardDonorBindingImpl;
import com.valnonex.android.databinding.ActivityDashboardPartnerBindingImpl;
import com.valnonex.android.databinding.ActivityImageViewerBindingImpl;
import com.valnonex.android.databinding.ActivityProjectDetailBindingImpl;
import com.valnonex.android.databinding.ActivitySplashBindingImpl;
import com.valnonex.android.databinding.ActivityUserPaymentBindingImpl;
import com.valnonex.android.databinding.ActivityUserProfileBindingImpl;
import com.valnonex.android.databinding.ActivityWelcomeBeneficiaryBindingImpl;
import com.valnonex.android.databinding.ActivityWelcomePartnerBindingImpl;
import com.valnonex.android.databinding.CompanyRegOtherLayoutBindingImpl;
import com.valnonex.android.databinding.CustomOrganizationLayoutBindingImpl;
import com.valnonex.android.databinding.DashboardEmptyLayoutBindingImpl;
import com.valnonex.android.databinding.FragCompanyRegistrationBindingImpl;
import com.valnonex.android.databinding.FragDonorRegistrationBindingImpl;
import com.valnonex.android.databinding.FragDonorTypeBindingImpl;
import com.valnonex.android.databinding.FragLoginBindingImpl;
import com.valnonex.android.databinding.FragLoginChooserBindingImpl;
import com.valnonex.android.databinding.FragMatchingProjectsBindingImpl;
import com.valnonex.android.databinding.FragPartnerRegDoneBindingImpl;
import com.valnonex.android.databinding.FragPartnerRegistrationBindingImpl;
import com.valnonex.android.databinding.FragProfileSelectBindingImpl;
import com.valnonex.android.databinding.FragReceiverStep1BindingImpl;
import com.valnonex.android.databinding.FragReceiverStep2BindingImpl;
import com.valnonex.android.databinding.FragReceiverStep3BindingImpl;
import com.valnonex.android.databinding.FragReceiverStep5BindingImpl;
import com.valnonex.android.databinding.FragReceiverStepProjectTypeBindingImpl;
import com.valnonex.android.databinding.FragRegisterBindingImpl;
import com.valnonex.android.databinding.FragSignupEmailBindingImpl;
import com.valnonex.android.databinding.OrganizationListItemBindingImpl;
import com.valnonex.android.databinding.PhoneInputViewBindingImpl;
import com.valnonex.android.databinding.ProjectCompletionImageItemBindingImpl;
import com.valnonex.android.databinding.ProjectListItemBindingImpl;
import com.valnonex.android.databinding.ProjectProofItemBindingImpl;
import com.valnonex.android.databinding.VoucherItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 37 without gaps or repeats. Each one must be above zero,
   * because INTERNAL_LAYOUT_ID_LOOKUP answers 0 for an unregistered R.layout id and getDataBinder
   * reads 0 as "not handled here". Every constant is also a case label in the switch, so two equal
   * values would stop the class from compiling.
   */
  private static final int LAYOUT_ACTIVITYADDPROJECTVOUCHER = 1;

  private static final int LAYOUT_ACTIVITYCREATEPROJECT = 2;

  private static final int LAYOUT_ACTIVITYDASHBOARDBENEFICIARY = 3;

  private static final int LAYOUT_ACTIVITYDASHBOARDDONOR = 4;

  private static final int LAYOUT_ACTIVITYDASHBOARDPARTNER = 5;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 6;

  private static final int LAYOUT_ACTIVITYPROJECTDETAIL = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ACTIVITYUSERPAYMENT = 9;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 10;

  private static final int LAYOUT_ACTIVITYWELCOMEBENEFICIARY = 11;

  private static final int LAYOUT_ACTIVITYWELCOMEPARTNER = 12;

  private static final int LAYOUT_COMPANYREGOTHERLAYOUT = 13;

  private static final int LAYOUT_CUSTOMORGANIZATIONLAYOUT = 14;

  private static final int LAYOUT_DASHBOARDEMPTYLAYOUT = 15;

  private static final int LAYOUT_FRAGCOMPANYREGISTRATION = 16;

  private static final int LAYOUT_FRAGDONORREGISTRATION = 17;

  private static final int LAYOUT_FRAGDONORTYPE = 18;

  private static final int LAYOUT_FRAGLOGIN = 19;

  private static final int LAYOUT_FRAGLOGINCHOOSER = 20;

  private static final int LAYOUT_FRAGMATCHINGPROJECTS = 21;

  private static final int LAYOUT_FRAGPARTNERREGDONE = 22;

  private static final int LAYOUT_FRAGPARTNERREGISTRATION = 23;

  private static final int LAYOUT_FRAGPROFILESELECT = 24;

  private static final int LAYOUT_FRAGRECEIVERSTEP1 = 25;

  private static final int LAYOUT_FRAGRECEIVERSTEP2 = 26;

  private static final int LAYOUT_FRAGRECEIVERSTEP3 = 27;

  private static final int LAYOUT_FRAGRECEIVERSTEP5 = 28;

  private static final int LAYOUT_FRAGRECEIVERSTEPPROJECTTYPE = 29;

  private static final int LAYOUT_FRAGREGISTER = 30;

  private static final int LAYOUT_FRAGSIGNUPEMAIL = 31;

  private static final int LAYOUT_ORGANIZATIONLISTITEM = 32;

  private static final int LAYOUT_PHONEINPUTVIEW = 33;

  private static final int LAYOUT_PROJECTCOMPLETIONIMAGEITEM = 34;

  private static final int LAYOUT_PROJECTLISTITEM = 35;

  private static final int LAYOUT_PROJECTPROOFITEM = 36;

  /**
   * This is the highest local number, and it equals the entry count and the initial capacity of
   * both lookup tables. Adding a layout takes five steps: a constant here, a put in the static
   * block, a switch case with its tag literal, an entry in InnerLayoutIdLookup, and an import for
   * its binding class.
   */
  private static final int LAYOUT_VOUCHERITEMVIEW = 37;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray.get
   * returns 0 for an absent key, and that is why no local number is 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // The static block fills the table once, when the class is initialized. After that the shown
    // code only reads it with get.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_project_voucher, LAYOUT_ACTIVITYADDPROJECTVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_project, LAYOUT_ACTIVITYCREATEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard_beneficiary, LAYOUT_ACTIVITYDASHBOARDBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard_donor, LAYOUT_ACTIVITYDASHBOARDDONOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard_partner, LAYOUT_ACTIVITYDASHBOARDPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_detail, LAYOUT_ACTIVITYPROJECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_payment, LAYOUT_ACTIVITYUSERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_beneficiary, LAYOUT_ACTIVITYWELCOMEBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_partner, LAYOUT_ACTIVITYWELCOMEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_reg_other_layout, LAYOUT_COMPANYREGOTHERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_organization_layout, LAYOUT_CUSTOMORGANIZATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_empty_layout, LAYOUT_DASHBOARDEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_company_registration, LAYOUT_FRAGCOMPANYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_donor_registration, LAYOUT_FRAGDONORREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_donor_type, LAYOUT_FRAGDONORTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_login, LAYOUT_FRAGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_login_chooser, LAYOUT_FRAGLOGINCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_matching_projects, LAYOUT_FRAGMATCHINGPROJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_partner_reg_done, LAYOUT_FRAGPARTNERREGDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_partner_registration, LAYOUT_FRAGPARTNERREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_profile_select, LAYOUT_FRAGPROFILESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_receiver_step1, LAYOUT_FRAGRECEIVERSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_receiver_step2, LAYOUT_FRAGRECEIVERSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_receiver_step3, LAYOUT_FRAGRECEIVERSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_receiver_step5, LAYOUT_FRAGRECEIVERSTEP5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_receiver_step_project_type, LAYOUT_FRAGRECEIVERSTEPPROJECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_register, LAYOUT_FRAGREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_signup_email, LAYOUT_FRAGSIGNUPEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.organization_list_item, LAYOUT_ORGANIZATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_input_view, LAYOUT_PHONEINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_completion_image_item, LAYOUT_PROJECTCOMPLETIONIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_list_item, LAYOUT_PROJECTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_proof_item, LAYOUT_PROJECTPROOFITEM);
    // The last put completes the set of 37 keys. Each key is a distinct resource id, so no later
    // put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucher_item_view, LAYOUT_VOUCHERITEMVIEW);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. The R.layout id picks the
   * case, and the root's tag must then match the one string that case expects. The result is a new
   * binding instance, null for an unregistered layout, or an exception when the tag is absent or
   * does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For any layoutId outside the 37 registered resources, get yields 0. That skips the tag read
    // and the switch entirely, so the method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered. An unregistered layout
      // whose root has no tag therefore still gets null rather than a RuntimeException.
      final Object tag = view.getTag();
      // A registered layout whose root carries no tag cannot be checked against the expected
      // string, so it fails here before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on its string literal with the tag as the argument. A tag that is
      // not a String, such as an Integer, simply compares unequal and reaches that case's
      // IllegalArgumentException, with no ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDPROJECTVOUCHER: {
          if("layout/activity_add_project_voucher_0".equals(tag)) {
            return new ActivityAddProjectVoucherBindingImpl(bindingComponent, view);
          }
          // The tag disagrees with the layout id here. The message appends the received tag by
          // string concatenation, which calls toString on the tag object.
          throw new IllegalArgumentException("The tag for activity_add_project_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPROJECT: {
          if("layout/activity_create_project_0".equals(tag)) {
            return new ActivityCreateProjectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARDBENEFICIARY: {
          if("layout/activity_dashboard_beneficiary_0".equals(tag)) {
            return new ActivityDashboardBeneficiaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard_beneficiary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARDDONOR: {
          if("layout/activity_dashboard_donor_0".equals(tag)) {
            return new ActivityDashboardDonorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard_donor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARDPARTNER: {
          if("layout/activity_dashboard_partner_0".equals(tag)) {
            return new ActivityDashboardPartnerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEWER: {
          if("layout/activity_image_viewer_0".equals(tag)) {
            return new ActivityImageViewerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTDETAIL: {
          if("layout/activity_project_detail_0".equals(tag)) {
            return new ActivityProjectDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_detail is invalid. Received: " + tag);
        }
        // Each case's resource name appears in three places: the lookup put, the tag literal and
        // the exception message. Renaming a layout means updating all three along with the
        // InnerLayoutIdLookup key.
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPAYMENT: {
          if("layout/activity_user_payment_0".equals(tag)) {
            return new ActivityUserPaymentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILE: {
          if("layout/activity_user_profile_0".equals(tag)) {
            return new ActivityUserProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOMEBENEFICIARY: {
          if("layout/activity_welcome_beneficiary_0".equals(tag)) {
            return new ActivityWelcomeBeneficiaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_beneficiary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOMEPARTNER: {
          if("layout/activity_welcome_partner_0".equals(tag)) {
            return new ActivityWelcomePartnerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_partner is invalid. Received: " + tag);
        }
        // The case order follows the local numbers, but the order has no effect on the result.
        // Each local number reaches exactly one case, because the labels are distinct constants.
        case  LAYOUT_COMPANYREGOTHERLAYOUT: {
          if("layout/company_reg_other_layout_0".equals(tag)) {
            return new CompanyRegOtherLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for company_reg_other_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMORGANIZATIONLAYOUT: {
          if("layout/custom_organization_layout_0".equals(tag)) {
            return new CustomOrganizationLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_organization_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDEMPTYLAYOUT: {
          if("layout/dashboard_empty_layout_0".equals(tag)) {
            return new DashboardEmptyLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCOMPANYREGISTRATION: {
          if("layout/frag_company_registration_0".equals(tag)) {
            return new FragCompanyRegistrationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_company_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGDONORREGISTRATION: {
          if("layout/frag_donor_registration_0".equals(tag)) {
            return new FragDonorRegistrationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_donor_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGDONORTYPE: {
          if("layout/frag_donor_type_0".equals(tag)) {
            return new FragDonorTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_donor_type is invalid. Received: " + tag);
        }
        // Traced example: for layoutId R.layout.frag_login the lookup yields 19 and control lands
        // here. A root tag of "layout/frag_login_0" produces a new FragLoginBindingImpl. A tag of
        // "frag_login_0" or "layout/frag_login_1" fails the equals check and throws, naming the
        // received tag.
        case  LAYOUT_FRAGLOGIN: {
          if("layout/frag_login_0".equals(tag)) {
            return new FragLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGLOGINCHOOSER: {
          if("layout/frag_login_chooser_0".equals(tag)) {
            return new FragLoginChooserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_login_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMATCHINGPROJECTS: {
          if("layout/frag_matching_projects_0".equals(tag)) {
            return new FragMatchingProjectsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_matching_projects is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGPARTNERREGDONE: {
          if("layout/frag_partner_reg_done_0".equals(tag)) {
            return new FragPartnerRegDoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_partner_reg_done is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGPARTNERREGISTRATION: {
          if("layout/frag_partner_registration_0".equals(tag)) {
            return new FragPartnerRegistrationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_partner_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGPROFILESELECT: {
          if("layout/frag_profile_select_0".equals(tag)) {
            return new FragProfileSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_profile_select is invalid. Received: " + tag);
        }
        // The receiver step layouts hold consecutive local numbers 25 to 29 with project type
        // last. Local numbers only need to be unique, positive, and matched to one case each.
        case  LAYOUT_FRAGRECEIVERSTEP1: {
          if("layout/frag_receiver_step1_0".equals(tag)) {
            return new FragReceiverStep1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_receiver_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGRECEIVERSTEP2: {
          if("layout/frag_receiver_step2_0".equals(tag)) {
            return new FragReceiverStep2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_receiver_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGRECEIVERSTEP3: {
          if("layout/frag_receiver_step3_0".equals(tag)) {
            return new FragReceiverStep3BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_receiver_step3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGRECEIVERSTEP5: {
          if("layout/frag_receiver_step5_0".equals(tag)) {
            return new FragReceiverStep5BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_receiver_step5 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGRECEIVERSTEPPROJECTTYPE: {
          if("layout/frag_receiver_step_project_type_0".equals(tag)) {
            return new FragReceiverStepProjectTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_receiver_step_project_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGREGISTER: {
          if("layout/frag_register_0".equals(tag)) {
            return new FragRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSIGNUPEMAIL: {
          if("layout/frag_signup_email_0".equals(tag)) {
            return new FragSignupEmailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_signup_email is invalid. Received: " + tag);
        }
        // List item layouts such as this one are dispatched the same way as the activity and
        // fragment layouts. Every call builds a fresh binding from the given view, so nothing here
        // is cached between rows.
        case  LAYOUT_ORGANIZATIONLISTITEM: {
          if("layout/organization_list_item_0".equals(tag)) {
            return new OrganizationListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for organization_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEINPUTVIEW: {
          if("layout/phone_input_view_0".equals(tag)) {
            return new PhoneInputViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for phone_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROJECTCOMPLETIONIMAGEITEM: {
          if("layout/project_completion_image_item_0".equals(tag)) {
            return new ProjectCompletionImageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for project_completion_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROJECTLISTITEM: {
          if("layout/project_list_item_0".equals(tag)) {
            return new ProjectListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for project_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROJECTPROOFITEM: {
          if("layout/project_proof_item_0".equals(tag)) {
            return new ProjectProofItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for project_proof_item is invalid. Received: " + tag);
        }
        // This is the last case, and the switch has no default. A local number outside 1 to 37
        // would fall through to the null return, but the table filled in the static block holds
        // only these constants.
        case  LAYOUT_VOUCHERITEMVIEW: {
          if("layout/voucher_item_view_0".equals(tag)) {
            return new VoucherItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for voucher_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0. Every registered layout either returns a binding or
    // throws inside the switch.
    return null;
  }

  /**
   * Variant for layouts passed as several root views. Only the first view's tag is consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup. This also keeps the views[0] access
    // below from throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as the single-view method: 0 means the layout is unregistered, and the tag
    // check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a registered layout, a null tag on the first view throws. Tags on any later views are
      // never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No switch follows the tag check. For every layout id and array, this method therefore either
    // throws from the check above or returns null, and it never constructs a binding.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id. For example, "layout/frag_login_0" gives
   * R.layout.frag_login. The result is 0 when the tag is null or is not one of the 37 strings, and
   * matching is exact and case-sensitive.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing here and end at 0. This check returns 0 directly,
    // without touching InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class and fills its map.
    // The lookup result is kept as an Integer, because unboxing a null would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key becomes 0, matching the convention INTERNAL_LAYOUT_ID_LOOKUP uses for "not
    // handled here".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a bindable id to its property name through InnerBrLookup. For example, 2 gives
   * "viewModel" and 4 gives "user". Any id other than 0 to 4 returns null, because SparseArray.get
   * gives null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with two new mapper instances on each call, so callers do not share the
   * list. The capacity of 2 matches the two adds exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first dependency mapper is added first, so it keeps position 0 in the returned list.
    result.add(new br.com.ilhasoft.support.validation.DataBinderMapperImpl());
    // The data binding library's base adapters mapper takes position 1.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the bindable-name table in its own nested class. Java initializes it only when
   * convertBrIdToString first reads sKeys, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 leaves room beyond the five entries below. Keys are small ints, so SparseArray
     * avoids boxing them.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is named "_all". Ids 1 to 4 are the individual properties, so a new property name
      // must take the next unused id to avoid replacing one of these.
      sKeys.put(0, "_all");
      sKeys.put(1, "mode");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "project");
      sKeys.put(4, "user");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key is the exact string one switch case
   * accepts, paired with that case's R.layout id. If the two drift apart, getLayoutId and
   * getDataBinder will disagree about which layout a tag belongs to.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 37 equals the number of puts below, one per registered layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Every key has the form "layout/" plus the resource name plus "_0", the same literal the
      // corresponding switch case compares against.
      sKeys.put("layout/activity_add_project_voucher_0", R.layout.activity_add_project_voucher);
      sKeys.put("layout/activity_create_project_0", R.layout.activity_create_project);
      sKeys.put("layout/activity_dashboard_beneficiary_0", R.layout.activity_dashboard_beneficiary);
      sKeys.put("layout/activity_dashboard_donor_0", R.layout.activity_dashboard_donor);
      sKeys.put("layout/activity_dashboard_partner_0", R.layout.activity_dashboard_partner);
      sKeys.put("layout/activity_image_viewer_0", R.layout.activity_image_viewer);
      sKeys.put("layout/activity_project_detail_0", R.layout.activity_project_detail);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_user_payment_0", R.layout.activity_user_payment);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/activity_welcome_beneficiary_0", R.layout.activity_welcome_beneficiary);
      sKeys.put("layout/activity_welcome_partner_0", R.layout.activity_welcome_partner);
      sKeys.put("layout/company_reg_other_layout_0", R.layout.company_reg_other_layout);
      sKeys.put("layout/custom_organization_layout_0", R.layout.custom_organization_layout);
      sKeys.put("layout/dashboard_empty_layout_0", R.layout.dashboard_empty_layout);
      sKeys.put("layout/frag_company_registration_0", R.layout.frag_company_registration);
      sKeys.put("layout/frag_donor_registration_0", R.layout.frag_donor_registration);
      sKeys.put("layout/frag_donor_type_0", R.layout.frag_donor_type);
      sKeys.put("layout/frag_login_0", R.layout.frag_login);
      sKeys.put("layout/frag_login_chooser_0", R.layout.frag_login_chooser);
      sKeys.put("layout/frag_matching_projects_0", R.layout.frag_matching_projects);
      sKeys.put("layout/frag_partner_reg_done_0", R.layout.frag_partner_reg_done);
      sKeys.put("layout/frag_partner_registration_0", R.layout.frag_partner_registration);
      sKeys.put("layout/frag_profile_select_0", R.layout.frag_profile_select);
      sKeys.put("layout/frag_receiver_step1_0", R.layout.frag_receiver_step1);
      sKeys.put("layout/frag_receiver_step2_0", R.layout.frag_receiver_step2);
      sKeys.put("layout/frag_receiver_step3_0", R.layout.frag_receiver_step3);
      sKeys.put("layout/frag_receiver_step5_0", R.layout.frag_receiver_step5);
      sKeys.put("layout/frag_receiver_step_project_type_0", R.layout.frag_receiver_step_project_type);
      sKeys.put("layout/frag_register_0", R.layout.frag_register);
      sKeys.put("layout/frag_signup_email_0", R.layout.frag_signup_email);
      sKeys.put("layout/organization_list_item_0", R.layout.organization_list_item);
      sKeys.put("layout/phone_input_view_0", R.layout.phone_input_view);
      sKeys.put("layout/project_completion_image_item_0", R.layout.project_completion_image_item);
      sKeys.put("layout/project_list_item_0", R.layout.project_list_item);
      sKeys.put("layout/project_proof_item_0", R.layout.project_proof_item);
      // The last entry completes the 37 keys. None repeats, so no put replaces an earlier value
      // and the map size ends at 37.
      sKeys.put("layout/voucher_item_view_0", R.layout.voucher_item_view);
    }
  }
}
