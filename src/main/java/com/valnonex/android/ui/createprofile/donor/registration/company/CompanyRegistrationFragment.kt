/*
 * Collects a donor's company details and sends them through DonorCompanyViewModel, which also
 * reports loading, snackbar messages and success back to this screen. The user either picks an
 * existing organization from a dialog or fills in a new-organization form, chooses a donating
 * experience in a spinner and selects up to three causes. The value held in typeOrganization is
 * shared state: it picks the form shown, the checks run on submit and the requests sent. A submit
 * goes from checkForProcessing to buildRequestAndExecute, and the setupSuccess observer then opens
 * the donor dashboard.
 */
package com.valnonex.android.ui.createprofile.donor.registration.company

import android.arch.lifecycle.Observer
import android.view.View
import android.widget.AdapterView
import com.valnonex.android.R
import com.valnonex.android.base.BaseFragment
import com.valnonex.android.base.DonateExperienceType
import com.valnonex.android.base.OrganizationType
import com.valnonex.android.data.model.DonatingExperiences
import com.valnonex.android.data.remote.request.DonorNewCompanyRequest
import com.valnonex.android.data.remote.request.DonorUserUpdateRequest
import com.valnonex.android.databinding.FragCompanyRegistrationBinding
import com.valnonex.android.ui.home.donor.DashboardDonorActivity
import com.valnonex.android.utils.AppUtil
import com.valnonex.android.utils.clickDelayed
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar
import com.valnonex.android.widget.OrganizationSelectDialog
import kotlinx.android.synthetic.main.custom_organization_layout.*
import kotlinx.android.synthetic.main.frag_company_registration.*
import timber.log.Timber

class CompanyRegistrationFragment : BaseFragment<FragCompanyRegistrationBinding>() {

    /**
     * Assigned first in initEventAndData, so every observer and listener below must be wired after
     * that assignment.
     */
    lateinit var mViewModel: DonorCompanyViewModel

    /**
     * Holds a one-based spinner index, set in onItemSelected; until the spinner reports a
     * selection it keeps this default.
     */
    var mDonateType: Int? = DonateExperienceType.JUST_STARTING

    override fun getLayoutId(): Int = R.layout.frag_company_registration

    override fun initEventAndData() {
        mViewModel = obtainViewModel(DonorCompanyViewModel::class.java)

        mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)
        observeLoader(mViewModel)

        setupToolbar()

        mViewModel.run {
            // Calling finishAffinity after starting the dashboard closes this activity and those
            // below it in the task, so Back cannot return to registration.
            setupSuccess.observe(this@CompanyRegistrationFragment, Observer {
                showSnackbarMessage("Setup Donor Company Success")
                openDonorDashboard()
                _mActivity.finishAffinity()
            })
        }

        setupOrganizationSelectBar()

        mBinding.companyRegSpinExp.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Spinner positions start at 0, so the first entry gives 1. With five entries,
                // position 4 is the last one, sets the type to 5 and shows the custom budget
                // layout; any other position hides it.
                mDonateType = position + 1
                if (position == (mBinding.companyRegSpinExp.count - 1)) {
                    toggleDonateExpSelect(true)
                }
                else {
                    toggleDonateExpSelect(false)
                }
            }

        })
        mBinding.companyRegBtn.setOnClickListener {
            // Validation and request building both run inside checkForProcessing, which returns
            // early on the first failed check.
            it.clickDelayed {
                checkForProcessing()
            }
        }

        initValidateForms()
        setupPlaceChooser()
    }

    // Organization type: 0 = existing organization selected, 1 = new organization
    private fun setupOrganizationSelectBar() {
        mViewModel.run {
            // An org picked in the dialog arrives here; the type change hides the new-org form,
            // then the bar shows the org's name.
            selectedOrganization.observe(this@CompanyRegistrationFragment, Observer { org ->
                if (org != null) {
                    // Choosing an existing organization switches to EXISTED_ORG, which hides the
                    // new-organization form.
                    typeOrganization.call(OrganizationType.EXISTED_ORG)
                    mBinding.orgSelectBar.setText(org.organizationName)
                }
            })

            typeOrganization.observe(this@CompanyRegistrationFragment, Observer { type ->
                if (type != null) {
                    when (type) {
                        OrganizationType.EXISTED_ORG -> {
                            // Hidden new-org fields keep their text but are not checked, because
                            // checkForProcessing validates them only for NEW_ORG.
                            other_organization_layout.visibility = View.GONE
                        }
                        OrganizationType.NEW_ORG -> {
                            other_organization_layout.visibility = View.VISIBLE
                            // NEW_ORG replaces the bar text with the "new organization" label,
                            // overwriting any previously chosen name.
                            orgSelectBar.setText(getString(R.string.org_new))
                        }
                    }
                }
            })

            // A new dialog opens each time the list is emitted; picking an item feeds
            // selectedOrganization, which triggers the observer above.
            mOrganizationList.observe(this@CompanyRegistrationFragment, Observer {
                if (it != null) {
                    // If the fragment has no context, for example after detaching, no dialog is
                    // shown.
                    this@CompanyRegistrationFragment.context?.let { ctx ->
                        OrganizationSelectDialog(ctx, it) { org -> selectedOrganization.call(org) }.show()
                    }
                }
            })
        }

        // EXISTED_ORG only requests the list; the dialog opens when mOrganizationList emits.
        mBinding.orgSelectBar.mOnItemSelectedListener = {
            when (it) {
                OrganizationType.EXISTED_ORG -> {
                    mViewModel.loadOrganizationList()
                }

                OrganizationType.NEW_ORG -> {
                    mViewModel.typeOrganization.call(OrganizationType.NEW_ORG)
                }
            }
        }
    }

    private fun setupToolbar() {
        mBinding.toolbar.setOnClickListener { pop() }
    }

    private fun setupPlaceChooser() {
        mViewModel.run {
            countriesLoaded.observe(this@CompanyRegistrationFragment, Observer { countries ->
                if (countries != null) {
                    // The country picker stays as it is until a country list arrives; only a
                    // non-null list enables it.
                    mBinding.otherOrganizationLayout.editCountry.isEnabled = true
                }
            })
            mBinding.otherOrganizationLayout.editCountry.observeCountryChange(this@CompanyRegistrationFragment,
                            Observer { country ->
                                if (country != null) {
                                    Timber.d("selected country: $country")
                                    // A country with a null iso loads no cities, so the city field
                                    // keeps its previous list and enabled state.
                                    country.iso?.let { loadCities(it) }
                                }
                            })
            // City selection is disabled here and re-enabled only when a city list for the chosen
            // country arrives.
            mBinding.otherOrganizationLayout.editCity.isEnabled = false
            citiesLoaded.observe(this@CompanyRegistrationFragment, Observer { cities ->
                Timber.d("cityLoaded: $cities")
                if (cities != null) {
                    // The title is reset before the list is replaced, on every new country's
                    // cities.
                    mBinding.otherOrganizationLayout.editCity.resetTitle()
                    mBinding.otherOrganizationLayout.editCity.cityList = cities
                    mBinding.otherOrganizationLayout.editCity.isEnabled = true
                }
            })
        }
    }

    private fun checkForProcessing() {
        // This when has no else branch: a null type skips both organization checks, and
        // buildRequestAndExecute then shows the not-selected message.
        when (mViewModel.typeOrganization.value) {
            OrganizationType.NEW_ORG -> {
                val validated = AppUtil.validateViews(listOf(
                        edit_org_name,
                        edit_donate_budget,
                        edit_tax))
                if (!validated) {
                    return
                }
                else {
                    // Country and city are checked only after the three text fields pass, so this
                    // message appears only once those fields are valid.
                    if (!edit_country.isCountrySelected() || !edit_city.isCitySelected()) {
                        mViewModel.showSnackbarMessage(getString(R.string.error_missing_country_city))
                        return
                    }

                    if (!edit_phone.isValidInput()) {
                        return
                    }
                }
            }
            OrganizationType.EXISTED_ORG -> {
                if (mViewModel.selectedOrganization.value == null) {
                    mViewModel.showSnackbarMessage(getString(R.string.organization_not_selected))
                    return
                }
            }
        }

        // At least one of the three cause pickers must have a selection; otherwise nothing is
        // sent.
        if (!mBinding.cause1.isSelectedField() && !mBinding.cause2.isSelectedField() &&
                !mBinding.cause3.isSelectedField()) {
            mViewModel.showSnackbarMessage(getString(R.string.causes_not_empty))
            return
        }
        else {
            // Donate type 7 requires its own budget field to be filled in
            if (mDonateType == DonateExperienceType.OTHER && !companyEditOtherExpBudget.isValidated()) {
                return
            }
        }
        buildRequestAndExecute()
    }

    private fun buildRequestAndExecute() {
        val interestList = buildInterestList()
        // The budget field is read even when it is hidden.
        val amount = companyEditOtherExpBudget.value()
        // The budget field is read whatever the donate type, so any number left in it is sent. An
        // empty or non-numeric field becomes a null amount.
        val experiences = DonatingExperiences(amount.toDoubleOrNull(), mDonateType)
        val userUpdate = DonorUserUpdateRequest(interestList,
                true,
                null,
                experiences,
                null)

        when (mViewModel.typeOrganization.value) {
            OrganizationType.NEW_ORG -> {
                val donorCompanyRequest = DonorNewCompanyRequest(
                        organizationName = edit_org_name.value(),
                        donationBudget = edit_donate_budget.value().toDouble(),
                        tax = edit_tax.value(),
                        phoneNumber = edit_phone.fullPhoneNumber(),
                        countryIso = edit_country.selectedCountry.value?.iso,
                        cityId = edit_city.selectedCity.value?.cityId)
                // The user update is passed as a callback, so it is sent only once
                // createNewCompany invokes it, with newCompany set to true.
                mViewModel.createNewCompany(request = donorCompanyRequest) { mViewModel.updateUserWithCompany(userUpdate, newCompany = true) }
            }
            OrganizationType.EXISTED_ORG -> {
                // With an existing organization no company request is built; only the user update
                // is sent.
                mViewModel.updateUserWithCompany(userUpdate)
            }
            else -> {
                mViewModel.showSnackbarMessage(getString(R.string.organization_not_selected))
            }
        }
    }

    private fun toggleCompanySelect(isOther: Boolean) {
        mBinding.otherOrganizationLayout.root.visibility = if (isOther) View.VISIBLE else View.GONE
    }

    private fun toggleDonateExpSelect(isOther: Boolean) {
        mBinding.customDonateExpLayout.visibility = if (isOther) View.VISIBLE else View.GONE
    }

    private fun buildInterestList(): List<Int> {
        // Causes are added in the order cause1, cause2, cause3; a picker whose selectedField is
        // null adds nothing.
        val interestList = ArrayList<Int>()
        if (mBinding.cause1.isSelectedField()) {
            mBinding.cause1.selectedField?.let { interestList.add(it) }
        }
        if (mBinding.cause2.isSelectedField()) {
            mBinding.cause2.selectedField?.let { interestList.add(it) }
        }
        if (mBinding.cause3.isSelectedField()) {
            mBinding.cause3.selectedField?.let { interestList.add(it) }
        }

        return interestList
    }

    private fun initValidateForms() {
        // The budgets must be numbers; the other rules only require non-empty text.
        mBinding.companyEditOtherExpBudget.setValidationRule { it.toString().toDoubleOrNull() != null }

        mBinding.otherOrganizationLayout.editOrgName.setValidationRule { it.isNotEmpty() }
        mBinding.otherOrganizationLayout.editDonateBudget.setValidationRule { it.toString().toDoubleOrNull() != null }
        mBinding.otherOrganizationLayout.editTax.setValidationRule { it.isNotEmpty() }
    }

    private fun openDonorDashboard() {
        // With no context the dashboard is not started, yet the setupSuccess observer still calls
        // finishAffinity afterwards.
        context?.let {
            DashboardDonorActivity.start(it)
        }
    }

    companion object {
        /**
         * The fragment takes no arguments; all its state comes from the view model and user input.
         */
        fun newInstance() = CompanyRegistrationFragment()
    }
}
