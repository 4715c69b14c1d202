/*
 * Runs step five of project creation, where the user fills two voucher slots, each with either an
 * existing voucher from a loaded list or a new person entered by name, email and phone.
 * initEventAndData wires the screen to the shared CreateProjectViewModel. A voucher list emission
 * builds both spinner adapters. Spinner clicks write each slot's type and voucher into view model
 * live data, and type changes show or hide that slot's manual form. checkForLastStep reads the
 * same live data back, validates it, splits the slots into new and existing requests and submits
 * them. Back press asks the view model to delete the project and pops only once deletion is
 * reported.
 */
package com.valnonex.android.ui.createproject

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.View
import br.com.ilhasoft.support.validation.Validator
import com.valnonex.android.R
import com.valnonex.android.base.BaseFragment
import com.valnonex.android.base.VoucherType
import com.valnonex.android.data.remote.request.VoucherExistedRequest
import com.valnonex.android.data.remote.request.VoucherRequest
import com.valnonex.android.data.remote.response.VoucherResponse
import com.valnonex.android.databinding.FragReceiverStep5Binding
import com.valnonex.android.utils.AppUtil
import com.valnonex.android.utils.clickDelayed
import com.valnonex.android.utils.setupSnackbar
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.widget.CustomSpinnerAdapter
import com.valnonex.android.widget.SpinnerItem
import kotlinx.android.synthetic.main.frag_receiver_step5.*
import me.yokeyword.fragmentation.SupportActivity
import timber.log.Timber

class ProjectStep5Fragment : BaseFragment<FragReceiverStep5Binding>() {

    lateinit var mValidator: Validator

    var mCurrentVoucher = 0
    lateinit var mProjectId: String

    /**
     * Either assigned by newInstance or taken from the activity in initEventAndData. Every
     * observer and request in this fragment goes through it.
     */
    lateinit var mViewModel: CreateProjectViewModel
    private lateinit var mVoucher1Adapter: CustomSpinnerAdapter
    private lateinit var mVoucher2Adapter: CustomSpinnerAdapter

    companion object {

        const val EXTRA_PROJECT_ID = "extra_project_id"
        /**
         * Only the project id goes into the arguments bundle. The view model is set on the
         * instance, so after recreation only the id survives, and initEventAndData restores the
         * view model from the activity.
         */
        fun newInstance(viewModel: CreateProjectViewModel, projectId: String): ProjectStep5Fragment{
            val fragment = ProjectStep5Fragment().apply {
                this.mViewModel = viewModel
            }
            val bundle = Bundle()
            bundle.putString(EXTRA_PROJECT_ID, projectId)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_receiver_step5
    }

    override fun initEventAndData() {
        // A fragment restored after recreation was not built by newInstance, so it takes the
        // activity's view model.
        if (!::mViewModel.isInitialized) mViewModel = (_mActivity as SupportActivity).obtainViewModel(CreateProjectViewModel::class.java)
        mValidator = Validator(mBinding)
        // If the argument is missing, calling toString on null gives the text "null" here rather
        // than throwing.
        mProjectId = arguments?.getString(EXTRA_PROJECT_ID).toString()

        observeLoader(mViewModel)

        mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)

        // The button never submits directly. Every path to the view model goes through
        // checkForLastStep's checks.
        mBinding.step5BtnNext.setOnClickListener {
            it.clickDelayed {
                checkForLastStep()
            }
        }

        setupBackPress()
        setupVoucherSelect()
        initValidate()
        // The observers in setupVoucherSelect are registered before this call, so the loaded list
        // reaches setupVoucherAdapter.
        mViewModel.loadVoucherList()
    }

    /**
     * Returning true consumes the press, so the fragment does not leave yet. It pops only when
     * isDeletedProject later emits true; a false or null result keeps the user on this step.
     */
    override fun onBackPressedSupport(): Boolean {
        mViewModel.deleteProject(mProjectId)
        return true
    }

    private fun setupBackPress() {
        mViewModel.isDeletedProject.observe(this, Observer { isDeleted ->
            if (isDeleted != null && isDeleted) pop()
        })
    }

    private fun setupVoucherSelect() {
        // Each new list emission rebuilds both adapters from scratch, replacing any earlier ones.
        // A null list is ignored.
        mViewModel.voucherList.observe(this, Observer { voucherList -> voucherList?.let { setupVoucherAdapter(it) } })
        // NEW_VOUCHER means a new person entered by hand, so the extra form is shown;
        // EXISTED_VOUCHER means an existing voucher from the list, so it is hidden. Null means
        // nothing has been picked yet.
        mViewModel.selectedVoucher1Type.observe(this, Observer<Int> { voucherType ->
            if (voucherType == null) return@Observer
            // Type values other than these two leave the layout's visibility unchanged.
            when (voucherType) {
                VoucherType.NEW_VOUCHER -> mBinding.step5Person1OtherLayout.visibility = View.VISIBLE
                VoucherType.EXISTED_VOUCHER -> mBinding.step5Person1OtherLayout.visibility = View.GONE
            }
        })
        mViewModel.selectedVoucher2Type.observe(this, Observer<Int> { voucherType ->
            if (voucherType == null) return@Observer
            when (voucherType) {
                VoucherType.NEW_VOUCHER -> mBinding.step5Person2OtherLayout.visibility = View.VISIBLE
                VoucherType.EXISTED_VOUCHER -> mBinding.step5Person2OtherLayout.visibility = View.GONE
            }
        })
    }

    /**
     * Both spinners share the same list, each with a custom "new" entry and an initial prompt. If
     * the fragment has no context, no adapter is built and the lateinit adapter fields stay unset.
     */
    private fun setupVoucherAdapter(voucherList: List<SpinnerItem>) {
        context?.let { context ->
            //[START] SELECT VOUCHER 1
            val spinnerVoucher1 = voucher_1

            val voucher1Adapter = object : CustomSpinnerAdapter(context, spinnerVoucher1, voucherList) {

                override fun getCustomItemLabel(): String {
                    return getString(R.string.voucher_select_new)
                }

                override fun getInitText(): String {
                    return getString(R.string.voucher_select_label)
                }

            }
            mVoucher1Adapter = voucher1Adapter
            // A click on the custom entry marks the slot as new. Otherwise only a VoucherResponse
            // item sets the slot to existing and stores the voucher; other item types leave the
            // previous selection as it was.
            mVoucher1Adapter.onClickListener = { voucher, isUserClickAdd ->
                if (isUserClickAdd) {
                    mViewModel.selectedVoucher1Type.call(VoucherType.NEW_VOUCHER)
                } else {
                    if (voucher != null && voucher is VoucherResponse) {
                        mViewModel.selectedVoucher1Type.call(VoucherType.EXISTED_VOUCHER)
                        mViewModel.selectedVoucher1.call(voucher)
                    }
                }
            }
            spinnerVoucher1.adapter = voucher1Adapter
            //[END]

            //[START] SELECT VOUCHER 2
            val spinnerVoucher2 = voucher_2

            val voucher2Adapter = object : CustomSpinnerAdapter(context, spinnerVoucher2, voucherList) {
                override fun getInitText(): String {
                    return getString(R.string.voucher_select_label)
                }

                override fun getCustomItemLabel(): String {
                    return getString(R.string.voucher_select_new)
                }
            }
            mVoucher2Adapter = voucher2Adapter
            // Same handling as slot one, but it writes only the slot-two type and voucher.
            mVoucher2Adapter.onClickListener = { voucher, isUserClickAdd ->
                if (isUserClickAdd) {
                    mViewModel.selectedVoucher2Type.call(VoucherType.NEW_VOUCHER)
                } else {
                    if (voucher != null && voucher is VoucherResponse) {
                        mViewModel.selectedVoucher2Type.call(VoucherType.EXISTED_VOUCHER)
                        mViewModel.selectedVoucher2.call(voucher)
                    }
                }
            }
            spinnerVoucher2.adapter = voucher2Adapter
            //[END]
        }
    }

    /**
     * Requires only non-empty name and email text. These rules are checked through
     * AppUtil.validateViews in checkForLastStep, and only for a slot set to a new voucher.
     */
    private fun initValidate() {
        mBinding.step5Person1EditName.setValidationRule { value -> value.isNotEmpty() }
        mBinding.step5Person1Email.setValidationRule { value -> value.isNotEmpty() }

        mBinding.step5Person2EditName.setValidationRule { value -> value.isNotEmpty() }
        mBinding.step5Person2Email.setValidationRule { value -> value.isNotEmpty() }
    }

    /**
     * Any failing check returns early, so no request is sent. For example, slot one new with valid
     * fields and slot two existing with id "a" gives one VoucherRequest plus
     * VoucherExistedRequest(["a"]).
     */
    internal fun checkForLastStep() {
        Timber.d("Check for last step")
        Timber.i("voucher1Type: ${mViewModel.selectedVoucher1Type.value}  voucher2Type: ${mViewModel.selectedVoucher2Type.value}")

        // Both types are checked before either slot is processed. The else branches below
        // therefore catch only type values that are neither new nor existing.
        if (mViewModel.selectedVoucher1Type.value == null) {
            mViewModel.showSnackbarMessage(getString(R.string.voucher_not_selected))
            return
        }
        if (mViewModel.selectedVoucher2Type.value == null) {
            mViewModel.showSnackbarMessage(getString(R.string.voucher_not_selected))
            return
        }

        val vouchers: MutableList<VoucherRequest> = arrayListOf()
        val vouchersExisted: MutableList<String> = arrayListOf()

        when(mViewModel.selectedVoucher1Type.value) {
            //Add other voucher out of the app
            VoucherType.NEW_VOUCHER -> {
                // Because of the short-circuit, the phone layout is checked only when name and
                // email pass validateViews.
                if (AppUtil.validateViews(listOf(step5_person1_edit_name, step5_person1_email))
                        && step5_person1_phone_layout.isValidInput()) {
                    vouchers.add(buildVoucherRequest(true))
                } else return
            }

            //Use existing voucher
            VoucherType.EXISTED_VOUCHER -> {
                // A stored voucher whose id is null passes this check but adds nothing to the
                // existing list.
                if (mViewModel.selectedVoucher1.value == null) {
                    mViewModel.showSnackbarMessage(getString(R.string.voucher_not_selected))
                    return
                } else mViewModel.selectedVoucher1.value?.id?.let { vouchersExisted.add(it) }
            }
            else -> {
                mViewModel.showSnackbarMessage(getString(R.string.voucher_not_selected))
                return
            }
        }

        // A failure in slot two discards whatever slot one already added, since both lists are
        // local and nothing has been sent yet.
        when(mViewModel.selectedVoucher2Type.value) {
            //Add other voucher out of the app
            VoucherType.NEW_VOUCHER -> {
                if (AppUtil.validateViews(listOf(step5_person2_edit_name, step5_person2_email))
                        && step5_person2_phone_layout.isValidInput()) {
                    vouchers.add(buildVoucherRequest(false))
                } else return
            }

            //Use existing voucher
            VoucherType.EXISTED_VOUCHER -> {
                if (mViewModel.selectedVoucher2.value == null) {
                    mViewModel.showSnackbarMessage(getString(R.string.voucher_not_selected))
                    return
                } else mViewModel.selectedVoucher2.value?.id?.let { vouchersExisted.add(it) }
            }
            else -> {
                mViewModel.showSnackbarMessage(getString(R.string.voucher_not_selected))
                return
            }
        }

        // The existing list becomes null when empty, but the new-voucher list is always passed,
        // even when empty. For example, when both slots are existing, vouchers is an empty list.
        val voucherExistedRequest = if (vouchersExisted.isNotEmpty()) VoucherExistedRequest(vouchersExisted) else null
        mViewModel.createOrUpdateVoucher(mProjectId, vouchers, voucherExistedRequest)
    }

    /**
     * isPerson1 chooses which slot's name, phone and email views are read. VoucherRequest takes
     * them in the order email, name, phone.
     */
    private fun buildVoucherRequest(isPerson1: Boolean = true): VoucherRequest {
        val personName = (if (isPerson1) step5_person1_edit_name.value() else step5_person2_edit_name.value())
        val phoneNumber = (if (isPerson1) step5_person1_phone_layout.fullPhoneNumber() else step5_person2_phone_layout.fullPhoneNumber())
        val email = (if (isPerson1) step5_person1_email.value() else step5_person2_email.value())
        return VoucherRequest(email, personName, phoneNumber)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The step number 5 is formatted into the title string. This runs each time the fragment
        // becomes visible again, for example on returning from a later step, so the shared title
        // shows this step.
        mViewModel.title.call(getString(R.string.project_create_step_title, 5))
    }
}
