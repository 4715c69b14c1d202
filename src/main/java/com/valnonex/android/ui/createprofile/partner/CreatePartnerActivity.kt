/*
 * Runs a registration screen for a field partner. The user either picks an existing organization
 * from a spinner or chooses to describe a new one, then enters a phone number and picks a profile
 * image. Selections flow through LiveData on CreatePartnerViewModel: typeOrganization decides
 * which form is visible and which checks run, and selectedOrganization holds the chosen entry. On
 * submit, checkForProcessing validates the input for the current type, and buildRequestAndExecute
 * and requestUpdateUser then upload the image, update the user and, for a new organization, create
 * it. When the view model reports setupSuccess, a snackbar is queued and the payment screen opens.
 */
package com.valnonex.android.ui.createprofile.partner

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import com.robertlevonyan.components.picker.ItemModel
import com.robertlevonyan.components.picker.PickerDialog
import com.valnonex.android.R
import com.valnonex.android.base.BaseActivity
import com.valnonex.android.base.OrganizationType
import com.valnonex.android.data.model.Organization
import com.valnonex.android.data.remote.request.PartnerOrganizationRequest
import com.valnonex.android.data.remote.request.PartnerUserUpdateRequest
import com.valnonex.android.databinding.FragPartnerRegistrationBinding
import com.valnonex.android.ui.createpayment.UserPaymentActivity
import com.valnonex.android.ui.welcome.beneficiary.WelcomePartnerActivity
import com.valnonex.android.utils.AppUtil
import com.valnonex.android.utils.FileUtils
import com.valnonex.android.utils.clickDelayed
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar
import com.valnonex.android.utils.showToast
import com.valnonex.android.widget.CustomSpinnerAdapter
import com.valnonex.android.widget.ImagePickerView
import com.valnonex.android.widget.SpinnerItem
import com.valnonex.android.widget.TextInputView

import kotlinx.android.synthetic.main.frag_partner_registration.*
import kotlinx.android.synthetic.main.frag_partner_registration.view.*
import kotlinx.android.synthetic.main.custom_organization_layout.*
import kotlinx.android.synthetic.main.custom_organization_layout.view.*

import timber.log.Timber

/**
 * Its layout is frag_partner_registration, so mBinding and the synthetic view accessors both refer
 * to the same inflated views.
 */
class CreatePartnerActivity : BaseActivity<FragPartnerRegistrationBinding>() {

    companion object {
        const val IMAGE_PICK_RC = 3000
        const val COUNTRY_CODE_RC = 3001

        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val starter = Intent(context, CreatePartnerActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Built once in setupMediaChooser. Both openImagePicker and onRequestPermissionsResult use it,
     * so setupMediaChooser must run before either of them.
     */
    lateinit var mPickerDialog: PickerDialog
    /**
     * Replaced each time the organization list is emitted.
     */
    private lateinit var mOrgAdapter: CustomSpinnerAdapter

    lateinit var mViewModel: CreatePartnerViewModel

    override fun getLayoutId(): Int {
        return R.layout.frag_partner_registration
    }

    /**
     * The view model must be obtained before any observer is attached to it. loadOrganizationList
     * is called last, after the list observer in setupOrganizationSelectBar is in place.
     */
    override fun initEventAndData() {
        // initialize the ViewModel
        mViewModel = obtainViewModel(CreatePartnerViewModel::class.java)
        observeLoader(mViewModel)
        mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)
        setupMediaChooser()
        setupOrganizationSelectBar()

        mBinding.partnerRegBtn.setOnClickListener {
            it.clickDelayed { checkForProcessing() }
        }

        mBinding.partnerImIcon.setOnActionListener { openImagePicker() }

        // The snackbar message is queued before the activity moves on to the payment screen.
        mViewModel.setupSuccess.observe(this, Observer {
            mViewModel.showSnackbarMessage("Create Field Partner done!")
            openUserPaymentActivity()
        })

        initPlaceChooser()
        initValidateForm()
        loadOrganizationList()
    }

    private fun loadOrganizationList() {
        mViewModel.loadOrganizationList()
    }

    private fun openUserPaymentActivity() {
        // Opens payment in register mode, passing -1 and "partner_no_payment" as they stand.
        UserPaymentActivity.start(this, UserPaymentActivity.MODE_REGISTER, -1, "partner_no_payment")
    }

    private fun setupOrganizationSelectBar() {
        // Picking an existing organization forces EXISTED_ORG, which hides the new-organization form.
        mViewModel.selectedOrganization.observe(this, Observer {
            if (it != null) {
                mViewModel.typeOrganization.call(OrganizationType.EXISTED_ORG)
            }
        })

        // Only EXISTED_ORG and NEW_ORG change the visibility. A null or any other value leaves the
        // layout as it was.
        mViewModel.typeOrganization.observe(this, Observer {
            if (it != null) {
                if (it == OrganizationType.EXISTED_ORG) {
                    partner_other_org_layout.visibility = View.GONE
                } else if (it == OrganizationType.NEW_ORG) {
                    partner_other_org_layout.visibility = View.VISIBLE
                }
            }
        })

        // The list arrives as Organization items and is passed on as SpinnerItem, so Organization
        // must be a SpinnerItem. The spinner is enabled only once non-null data exists.
        mViewModel.mOrganizationList.observe(this, Observer<List<Organization>> {
            if (it != null) {
                setupOrganizationListSpinner(it)
                org_select_bar.isEnabled = true
            }
        })
    }

    private fun setupOrganizationListSpinner(data: List<SpinnerItem>) {
        mOrgAdapter = object : CustomSpinnerAdapter(this, org_select_bar, data) {
            override fun getCustomItemLabel(): String {
                return getString(R.string.org_create_new)
            }

            override fun getInitText(): String {
                return getString(R.string.organization_select_default)
            }
        }

        // The custom "create new" item switches to the new-organization form. A real entry is
        // stored as the selection, which in turn resets the type to EXISTED_ORG.
        mOrgAdapter.onClickListener = { itemModel, isCustomItem ->
            if (isCustomItem) {
                mViewModel.typeOrganization.call(OrganizationType.NEW_ORG)
            } else if (itemModel is Organization) {
                mViewModel.selectedOrganization.call(itemModel)
            }
        }
        org_select_bar.adapter = mOrgAdapter
    }

    /**
     * Offers two sources, camera and gallery. When the dialog closes with a URI, FileUtils
     * resolves it to a file path, and both the path and the URI are stored on the image view. That
     * view later supplies imagePath to requestUpdateUser.
     */
    private fun setupMediaChooser() {
        mPickerDialog = PickerDialog.Builder(this@CreatePartnerActivity)
                .setTitle(R.string.file_pick_type_title)
                .setListType(1)
                .setItems(arrayListOf(ItemModel(ItemModel.ITEM_CAMERA),
                        ItemModel(ItemModel.ITEM_GALLERY)))
                .create()

        mPickerDialog.setPickerCloseListener { _, uri: Uri ->
            mBinding.partnerImIcon.changeImagePath(FileUtils.getRealPath(this, uri), uri)
        }
    }

    /**
     * The city choice depends on the country. A country with an ISO code triggers loadCities,
     * while one without an ISO code loads nothing. The city field stays disabled until a loaded
     * list is set on it, and its title is cleared first so an earlier city does not stay shown.
     */
    private fun initPlaceChooser() {
        mBinding.partnerOtherOrgLayout.editCountry.observeCountryChange(this, Observer {
            it?.let {
                Timber.d("selected contry: $it")
                it.iso?.let {
                    mViewModel.loadCities(it)
                }
            }
        })

        mBinding.partnerOtherOrgLayout.editCity.isEnabled = false
        mViewModel.citiesLoaded.observe(this, Observer {
            Timber.d("cityLoaded: $it")
            it?.let {
                mBinding.partnerOtherOrgLayout.editCity.resetTitle()
                mBinding.partnerOtherOrgLayout.editCity.cityList = it
                mBinding.partnerOtherOrgLayout.editCity.isEnabled = true
            }
        })
    }

    /**
     * The tax and budget fields are hidden from the start. For a new organization, submit
     * validation passes only the name field through AppUtil.validateViews. Each phone input gets a
     * non-empty rule on its inner edit_phone_number view.
     */
    private fun initValidateForm() {
        partner_other_org_layout.edit_tax.visibility = View.GONE
        partner_other_org_layout.edit_donate_budget.visibility = View.GONE

        partner_other_org_layout.edit_org_name.setValidationRule { it.isNotEmpty() }
        partner_other_org_layout.edit_donate_budget.setValidationRule { it.isNotEmpty() }

        mBinding.partnerRegUserPhone.findViewById<TextInputView>(R.id.edit_phone_number).setValidationRule { it.isNotEmpty() }
        mBinding.partnerOtherOrgLayout.editPhone.findViewById<TextInputView>(R.id.edit_phone_number).setValidationRule { it.isNotEmpty() }
    }

    private fun openImagePicker() {
        mPickerDialog.show(supportFragmentManager, "")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwarded so the picker dialog receives every permission result.
        mPickerDialog.onPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Checks run in order and return at the first failure, so at most one message appears per tap.
     * Example: with NEW_ORG, a name filled in but no city, the snackbar shows
     * error_missing_country_city and the phone checks are never reached. A null type is handled
     * like a missing selection. The missing-image toast does not stop the call to
     * buildRequestAndExecute.
     */
    internal fun checkForProcessing() {
        val orgType = mViewModel.typeOrganization.value
        if (orgType == OrganizationType.NEW_ORG) {
            if (!AppUtil.validateViews(listOf(partner_other_org_layout.edit_org_name))) return
            if (!edit_country.isCountrySelected() || !edit_city.isCitySelected()) {
                val error = getString(R.string.error_missing_country_city)

                mViewModel.showSnackbarMessage(error)
                return
            }

            if (!edit_phone.isValidInput()) return
        } else if (orgType == OrganizationType.EXISTED_ORG) {
            if (mViewModel.selectedOrganization.value == null) {
                val error = getString(R.string.organization_not_selected)
                mViewModel.showSnackbarMessage(error)
                return
            }
        } else {
            val error = getString(R.string.organization_not_selected)
            mViewModel.showSnackbarMessage(error)
            return
        }

        if (!partner_reg_user_phone.isValidInput()) return

        if (partner_im_icon.state == ImagePickerView.STATE.EMPTY) {
            val error = getString(R.string.profile_im_missing)
            showToast(error)
        }

        buildRequestAndExecute()
    }

    /**
     * Reads the type again instead of receiving it, and builds nothing for any value other than
     * the two known types. For NEW_ORG, the country ISO and city id are read from the fields'
     * selection LiveData.
     */
    private fun buildRequestAndExecute() {
        val orgType = mViewModel.typeOrganization.value
        if (orgType == OrganizationType.EXISTED_ORG) {
            requestUpdateUser(newOrg = false)
        } else if (orgType == OrganizationType.NEW_ORG) {
            val organizationName = edit_org_name.value()
            val phoneNumber: String = edit_phone.fullPhoneNumber()
            val countryIso = edit_country.selectedCountry.value?.iso
            val cityId = edit_city.selectedCity.value?.cityId
            val req = PartnerOrganizationRequest(city = cityId,
                    country = countryIso, organizationName = organizationName,
                    phoneNumber = phoneNumber)
            requestUpdateUser(newOrg = true, createOrg = req)
        }
    }

    /**
     * newOrg decides whether the selected organization's id is attached. The request object is
     * completed in steps, because imageProfile is set only inside the upload callback.
     */
    private fun requestUpdateUser(newOrg: Boolean = true, createOrg: PartnerOrganizationRequest? = null) {
        val userPhone = partner_reg_user_phone.fullPhoneNumber()
        var imagePath = partner_im_icon.imagePath

        val req = PartnerUserUpdateRequest(phoneNumber = userPhone)
        if (!newOrg) {
            req.orgId = mViewModel.selectedOrganization.value?.id
        }

        imagePath?.let {
            // The upload result is written into the request before updatePartnerUserInfo runs, so
            // the update carries the image reference.
            mViewModel.uploadImageProfile(imagePath) {
                req.imageProfile = it
                // the organization is only created after the user update when a new one was requested
                val callback: (() -> Unit)? = if (createOrg != null) {
                    { mViewModel.createPartnerOrganization(createOrg) }
                } else null
                // When present, the callback creates the organization. It is handed to the update
                // call, so creating the organization depends on the view model's update path
                // invoking it.
                mViewModel.updatePartnerUserInfo(req, callback)
            }
        }
    }

    /**
     * Opens the welcome screen and finishes this activity, which removes it from the back stack.
     */
    private fun openWelcomeScreen() {
        WelcomePartnerActivity.start(this)
        finish()
    }
}
