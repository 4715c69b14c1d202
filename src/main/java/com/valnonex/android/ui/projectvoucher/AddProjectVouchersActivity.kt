/*
 * Collects two voucher slots for one project and submits them through ProjectVouchersViewModel.
 * Each slot is either an existing voucher picked from a dialog or a new voucher typed into that
 * slot's name, email and phone fields. The chosen type lives in the view model's
 * selectedVoucher1Type and selectedVoucher2Type, whose observers show or hide each slot's person
 * fields. The next button runs checkForLastStep, which validates both slots and hands new requests
 * plus existing ids to createOrUpdateVoucher; when finishAll fires, the activity returns RESULT_OK
 * to whoever started it with startForResult.
 */
package com.valnonex.android.ui.projectvoucher

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import com.valnonex.android.R
import com.valnonex.android.base.BaseActivity
import com.valnonex.android.base.VoucherType
import com.valnonex.android.data.remote.request.VoucherExistedRequest
import com.valnonex.android.data.remote.request.VoucherRequest
import com.valnonex.android.databinding.ActivityAddProjectVoucherBinding
import com.valnonex.android.utils.AppUtil
import com.valnonex.android.utils.clickDelayed
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar
import com.valnonex.android.widget.PhoneInputView
import com.valnonex.android.widget.TextInputView
import com.valnonex.android.widget.VoucherSelectDialog

class AddProjectVouchersActivity : BaseActivity<ActivityAddProjectVoucherBinding>() {

    /**
     * Obtained in initEventAndData before any observer or listener is registered, since every one
     * of them reads it.
     */
    lateinit var mViewModel: ProjectVouchersViewModel

    /**
     * Read from the intent in initEventAndData; if the extra is absent, toString() on the null
     * String? gives the text "null" instead of throwing.
     */
    lateinit var mProjectId: String

    // Voucher slot (1 or 2) that the selection dialog fills
    var mCurrentVoucher: Int = 0

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow is routed to onBackPressed so it acts like the back key;
            // returning true marks the item handled.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_add_project_voucher

    /**
     * The order matters: the view model must exist before observeLoader, the snackbar binding and
     * setupVoucherSelect attach to its LiveData.
     */
    override fun initEventAndData() {
        mProjectId = intent.getStringExtra(EXTRA_PROJECT_ID).toString()

        mViewModel = obtainViewModel(ProjectVouchersViewModel::class.java)
        observeLoader(mViewModel)
        mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)

        // The next button is the only trigger for validation and submission.
        mBinding.step5BtnNext.setOnClickListener { v: View ->
            clickDelayed(v) {
                checkForLastStep()
            }
        }


        setupVoucherSelect()
        initValidate()

        // RESULT_OK lets the activity that called startForResult see success in its
        // onActivityResult.
        mViewModel.finishAll.observe(this, Observer {
            setResult(Activity.RESULT_OK)
            finish()
        })

        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupVoucherSelect() {

        // Each emission of voucherList opens a fresh dialog, and mCurrentVoucher decides which
        // slot the pick fills. The last argument is the id held by the other slot, or null if it
        // is empty; for example, filling slot 1 while slot 2 holds an id passes that id.
        mViewModel.voucherList.observe(this, Observer { list ->
            list?.let {
                VoucherSelectDialog(this, it, { selected ->
                    when (mCurrentVoucher) {
                        1 -> {
                            // The type is reset to EXISTED_VOUCHER before the voucher itself
                            // is stored, which hides that slot's new-person fields.
                            mViewModel.selectedVoucher1Type.call(VoucherType.EXISTED_VOUCHER)
                            mViewModel.selectedVoucher1.call(selected)
                            mBinding.voucher1.setText(selected.voucherName)
                        }
                        2 -> {
                            mViewModel.selectedVoucher2Type.call(VoucherType.EXISTED_VOUCHER)
                            mViewModel.selectedVoucher2.call(selected)
                            mBinding.voucher2.setText(selected.voucherName)
                        }
                    }
                }, if (mCurrentVoucher == 1) mViewModel.selectedVoucher2.value?.id else mViewModel.selectedVoucher1.value?.id).show()
            }
        })


        // mCurrentVoucher is set before loadVoucherList so that the dialog opened on the list's
        // arrival writes into slot 1. Choosing a new voucher only changes the type; the observer
        // below sets the label and shows the fields.
        mBinding.voucher1.mOnItemSelectedListener = {
            when (it) {
                VoucherType.EXISTED_VOUCHER -> {
                    mCurrentVoucher = 1
                    mViewModel.loadVoucherList()
                }
                VoucherType.NEW_VOUCHER -> mViewModel.selectedVoucher1Type.call(VoucherType.NEW_VOUCHER)
            }
        }
        // A null type matches neither branch, so the layout keeps whatever visibility it already
        // has.
        mViewModel.selectedVoucher1Type.observe(this, Observer {
            when (it) {
                VoucherType.EXISTED_VOUCHER -> {
                    mBinding.person1OtherLayout.visibility = View.GONE
                }

                VoucherType.NEW_VOUCHER -> {
                    mBinding.voucher1.setText(getString(R.string.voucher_select_new))
                    mBinding.person1OtherLayout.visibility = View.VISIBLE
                }
            }
        })

        // Same flow as slot 1, except that here the new-voucher label is set in the listener,
        // while slot 2's observer only toggles visibility.
        mBinding.voucher2.mOnItemSelectedListener = {
            when (it) {
                VoucherType.EXISTED_VOUCHER -> {
                    mCurrentVoucher = 2
                    mViewModel.loadVoucherList()
                }
                VoucherType.NEW_VOUCHER -> {
                    mBinding.voucher2.setText(getString(R.string.voucher_select_new))
                    mViewModel.selectedVoucher2Type.call(VoucherType.NEW_VOUCHER)
                }
            }
        }
        mViewModel.selectedVoucher2Type.observe(this, Observer {
            when (it) {
                VoucherType.EXISTED_VOUCHER -> {
                    mBinding.person2OtherLayout.visibility = View.GONE
                }

                VoucherType.NEW_VOUCHER -> {
                    mBinding.person2OtherLayout.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Name and email only need to be non-empty; the phone is checked separately through
     * isValidInput in checkForLastStep.
     */
    private fun initValidate() {
        mBinding.person1EditName.setValidationRule { it.isNotEmpty() }
        mBinding.person1Email.setValidationRule { it.isNotEmpty() }
        mBinding.person2EditName.setValidationRule { it.isNotEmpty() }
        mBinding.person2Email.setValidationRule { it.isNotEmpty() }
    }


    /**
     * Both slots must resolve before anything is sent. EXISTED_VOUCHER contributes an existing
     * voucher id, NEW_VOUCHER a new VoucherRequest built from that person's fields. Any unset or
     * invalid slot returns early and sends nothing. For example, slot 1 existing and slot 2 new
     * gives one id and one request.
     */
    fun checkForLastStep() {
        // Holds at most two requests, one for each slot set to NEW_VOUCHER.
        val voucherList = mutableListOf<VoucherRequest>()

        // Both types are checked before either slot is processed, so a missing slot 2 is reported
        // even when slot 1 is complete.
        if (mViewModel.selectedVoucher1Type.value == null) {
            mViewModel.showSnackbarMessage(getString(R.string.voucher_not_selected))
            return
        }
        if (mViewModel.selectedVoucher2Type.value == null) {
            mViewModel.showSnackbarMessage(getString(R.string.voucher_not_selected))
            return
        }

        val voucherIds = mutableListOf<String>()

        when (mViewModel.selectedVoucher1Type.value) {
            VoucherType.EXISTED_VOUCHER -> {
                // A selected voucher with a null id is skipped without a message, so voucherIds
                // can end up shorter than the number of EXISTED_VOUCHER slots.
                if (mViewModel.selectedVoucher1.value != null) {
                    mViewModel.selectedVoucher1.value?.id?.let { voucherIds.add(it) }
                } else {
                    mViewModel.showSnackbarMessage(getString(R.string.voucher_not_selected))
                    return
                }
            }
            VoucherType.NEW_VOUCHER -> {
                // Failed validation returns without a snackbar message, and nothing is sent.
                if (AppUtil.validateViews(listOf(findViewById<TextInputView>(R.id.person1_edit_name), findViewById<TextInputView>(R.id.person1_email)))
                        && findViewById<PhoneInputView>(R.id.person1_phone_layout).isValidInput()) {
                    // The default argument makes this read person 1's fields.
                    voucherList.add(buildVoucherRequest())
                } else {
                    return
                }
            }
            else -> {
                mViewModel.showSnackbarMessage(getString(R.string.voucher_not_selected))
                return
            }
        }
        when (mViewModel.selectedVoucher2Type.value) {
            VoucherType.EXISTED_VOUCHER -> {
                if (mViewModel.selectedVoucher2.value != null) {
                    mViewModel.selectedVoucher2.value?.id?.let { voucherIds.add(it) }
                } else {
                    mViewModel.showSnackbarMessage(getString(R.string.voucher_not_selected))
                    return
                }
            }
            VoucherType.NEW_VOUCHER -> {
                if (AppUtil.validateViews(listOf(findViewById<TextInputView>(R.id.person2_edit_name), findViewById<TextInputView>(R.id.person2_email)))
                        && findViewById<PhoneInputView>(R.id.person2_phone_layout).isValidInput()) {
                    // Passing false makes buildVoucherRequest read person 2's fields.
                    voucherList.add(buildVoucherRequest(false))
                } else {
                    return
                }
            }
            else -> {
                mViewModel.showSnackbarMessage(getString(R.string.voucher_not_selected))
                return
            }
        }

        // With no existing ids the request is null; for example, two new slots send two
        // VoucherRequests and a null VoucherExistedRequest.
        val voucherExistedRequest = if (voucherIds.isNotEmpty()) VoucherExistedRequest(voucherIds) else null

        mViewModel.createOrUpdateVoucher(mProjectId, voucherList, voucherExistedRequest)
    }


    /**
     * Fields are read from the views at call time, so this must run only after that slot's inputs
     * have passed validation. The constructor takes email first, then name, then phone.
     */
    private fun buildVoucherRequest(isPerson1: Boolean = true): VoucherRequest {
        val name = if (isPerson1) findViewById<TextInputView>(R.id.person1_edit_name).value() else findViewById<TextInputView>(R.id.person2_edit_name).value()
        val phone = if (isPerson1) findViewById<PhoneInputView>(R.id.person1_phone_layout).fullPhoneNumber() else findViewById<PhoneInputView>(R.id.person2_phone_layout).fullPhoneNumber()
        val email = if (isPerson1) findViewById<TextInputView>(R.id.person1_email).value() else findViewById<TextInputView>(R.id.person2_email).value()
        return VoucherRequest(email, name, phone)
    }

    companion object {
        const val EXTRA_PROJECT_ID = "extra_project_id"
        /**
         * requestCode defaults to 0; the project id travels under EXTRA_PROJECT_ID, the same key
         * initEventAndData reads.
         */
        fun startForResult(activity: Activity, projectId: String, requestCode: Int = 0) {
            activity.startActivityForResult(Intent(activity, AddProjectVouchersActivity::class.java).apply {
                putExtra(EXTRA_PROJECT_ID, projectId)
            }, requestCode)
        }
    }
}
