/*
 * Collects an individual donor's chosen causes, budget and experience level, checks them, and
 * submits them through DonorIndividualViewModel. initEventAndData must run first because it binds
 * the view model and validator, wires the snackbar and loader, and attaches the observers and
 * click handlers. A register click reaches checkForProcessing, which builds a request only when a
 * cause is selected and the budget passes its rule. When setupSuccess fires, the activity stack is
 * finished and the donor dashboard opens.
 */
package com.valnonex.android.ui.createprofile.donor.registration.individual

import android.arch.lifecycle.Observer
import br.com.ilhasoft.support.validation.Validator
import com.valnonex.android.R
import com.valnonex.android.base.BaseFragment
import com.valnonex.android.data.model.DonatingExperiences
import com.valnonex.android.data.remote.request.DonorUserUpdateRequest
import com.valnonex.android.databinding.FragDonorRegistrationBinding
import com.valnonex.android.ui.home.donor.DashboardDonorActivity
import com.valnonex.android.utils.clickDelayed
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar

class DonorRegistrationFragment : BaseFragment<FragDonorRegistrationBinding>(){


    companion object {
        fun newInstance() = DonorRegistrationFragment()
    }

    lateinit var mValidator : Validator
    lateinit var mViewModel : DonorIndividualViewModel

    override fun getLayoutId() = R.layout.frag_donor_registration

    override fun initEventAndData() {


        mViewModel = obtainViewModel(DonorIndividualViewModel::class.java)

        mValidator = Validator(mBinding)


        mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)

        observeLoader(mViewModel)

        mBinding.toolbar.setOnClickListener {

            pop()

        }


        // finishAffinity runs before the dashboard starts, so this activity and the ones below it
        // in the task are closed and Back cannot return to registration.
        mViewModel.setupSuccess.observe(this, Observer {

            mViewModel.showSnackbarMessage("Setup Donor Individual Success")
            _mActivity.finishAffinity()
            openDonorDashboard()

        })

        mBinding.donorRegBtn.apply {

            setOnClickListener {
                clickDelayed {
                    checkForProcessing()
                }


            }

        }

        initValidateForms()


    }

    private fun initValidateForms() {


        // The rule accepts any text that parses as a Double, such as "250" or "12.5", and rejects
        // text like "abc".
        mBinding.donorRegEditBudget.setValidationRule {

            it.toString().toDoubleOrNull() != null

        }

    }


    private fun openDonorDashboard() {

        context?.let { DashboardDonorActivity.start(it) }

    }

    fun checkForProcessing(){


        // At least one of the three cause fields must be selected. Otherwise a snackbar explains
        // the problem and nothing is sent.
        if(! mBinding.cause1.isSelectedField() && ! mBinding.cause2.isSelectedField() && ! mBinding.cause3.isSelectedField()){

            mViewModel.showSnackbarMessage(getString(R.string.causes_not_empty))
            return
        }

        if(! mBinding.donorRegEditBudget.isValidated()){

            return

        }
        
        
        val request = DonorUserUpdateRequest().apply { 
            
            
            interest = buildInterestList()
            // Parsed only after the budget field has passed its number rule.
            budget = mBinding.donorRegEditBudget.value().toDouble()

            // Spinner positions start at zero, so the first entry maps to experience type 1 and
            // the second to 2.
            donationExp = DonatingExperiences(experienceType = mBinding.donorRegSpinExp.selectedItemPosition + 1)
            isOrganization = false

        }


        mViewModel.setupDonorIndividual(request)


    }


    /**
     * Adds the selected values in the order cause1, cause2, cause3. A selected field whose value
     * is null is skipped, so the list can be shorter than the number of selections.
     */
    private fun buildInterestList(): MutableList<Int> {


        val list = arrayListOf<Int>()

        if(mBinding.cause1.isSelectedField()) mBinding.cause1.selectedField?.let { list.add(it) }
        if(mBinding.cause2.isSelectedField()) mBinding.cause2.selectedField?.let { list.add(it) }
        if(mBinding.cause3.isSelectedField()) mBinding.cause3.selectedField?.let { list.add(it) }


        return list

    }


}
