/*
 * First step of creating a project: it collects a beneficiary name, a phone number and a picked
 * photo, writes them into the shared view model's request, and hands the photo path to the view
 * model for upload. The name fields are shown and validated only when the arguments carry the
 * "partner" role. The view model comes from newInstance or, after recreation, from the activity.
 * The Next button does not navigate itself; step 2 opens only when the view model's step1Success
 * emits.
 */
package com.valnonex.android.ui.createproject

import android.arch.lifecycle.Observer
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.valnonex.android.R
import com.valnonex.android.base.BaseFragment
import com.valnonex.android.data.remote.request.ProjectBeneficiaryRequest
import com.valnonex.android.databinding.FragReceiverStep1Binding
import com.valnonex.android.utils.AppUtil
import com.valnonex.android.utils.FileUtils
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.widget.ImagePickerView
import com.valnonex.android.widget.PhoneInputView
import com.valnonex.android.widget.TextInputView
import me.yokeyword.fragmentation.SupportActivity
import timber.log.Timber

class ProjectStep1Fragment : BaseFragment<FragReceiverStep1Binding>() {

    lateinit var mViewModel: CreateProjectViewModel
    var mImageEmpty = true
    /**
     * Read from the arguments in setupUserRole; both the layout setup and checkForNextStep compare
     * it against "partner".
     */
    private var mUserRole: String? = null

    companion object {
        const val IMAGE_PICK_RC = 1000
        const val EXTRA_USER_ROLE = "extra_user_role"
        /**
         * The role goes into the arguments, but the view model is only assigned to a field, so a
         * recreated fragment loses it.
         */
        fun newInstance(viewModel: CreateProjectViewModel, userRole: String = "beneficiary"): ProjectStep1Fragment {
            val fragment = ProjectStep1Fragment()
            val args = Bundle()
            args.putString(EXTRA_USER_ROLE, userRole)
            fragment.arguments = args
            fragment.mViewModel = viewModel
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_receiver_step1
    }

    override fun initEventAndData() {
        // A fragment restored after recreation was not built by newInstance, so it takes the
        // activity's view model.
        if (!::mViewModel.isInitialized) mViewModel = (_mActivity as SupportActivity).obtainViewModel(CreateProjectViewModel::class.java)
        // The picker passes back a Uri; the profile view gets both the resolved file path and the
        // Uri, and that path is what checkForNextStep later posts.
        mImagePicker.setPickerCloseListener { requestCode: Int, uri: Uri ->
            Timber.d("onMediaPicked: $requestCode")
            mBinding.step1ImProfile.changeImagePath(
                FileUtils.getRealPath(context, uri), uri
            )
        }
        mBinding.step1BtnNext.setOnClickListener { checkForNextStep() }
        // Each emission pushes step 2, and the observer follows this fragment's lifecycle.
        mViewModel.step1Success.observe(this, Observer {
            openNextScreen()
        })
        mBinding.step1ImProfile.setOnActionListener {
            openImagePicker()
        }
        // This must run before any Next click, because checkForNextStep depends on mUserRole.
        setupUserRole()
        initValidate()
    }

    private fun initValidate() {
        // Empty text fails these rules, but they are only checked through validateViews, which
        // runs for partners.
        mBinding.editLastName.setValidationRule { s-> s.isNotEmpty() }
        mBinding.editFirstName.setValidationRule { s-> s.isNotEmpty() }
    }

    private fun setupUserRole() {
        mUserRole = arguments?.getString(EXTRA_USER_ROLE)
        if (mUserRole == "partner") {
            mBinding.tvPartnerLabel.visibility = View.VISIBLE
            mBinding.editFirstName.visibility = View.VISIBLE
            mBinding.editLastName.visibility = View.VISIBLE
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // This also runs when the user comes back from step 2, so the title and step count reset
        // to 1 each time.
        mViewModel.title.call(getString(R.string.project_create_step_title, 1))
        mViewModel.stepCount.call(1)
    }

    private fun checkForNextStep() {
        if (mUserRole == "partner") {
            if (!AppUtil.validateViews(
                    listOf(
                        view!!.findViewById<TextInputView>(R.id.edit_first_name),
                        view!!.findViewById<TextInputView>(R.id.edit_last_name)
                    )
                )
            ) return
        }
        // The beneficiary is written before the phone and photo checks, so it stays set even when
        // a later check fails. For example, a valid name with a bad phone number still updates the
        // request.
        mViewModel.request.beneficiary = (
            ProjectBeneficiaryRequest(
                view!!.findViewById<TextInputView>(R.id.edit_first_name).value(),
                view!!.findViewById<TextInputView>(R.id.edit_last_name).value()
            )
        )
        if (!view!!.findViewById<PhoneInputView>(R.id.receiver_phone_layout).isValidInput()) {
            mViewModel.showSnackbarMessage(getString(R.string.not_valid_phone_number))
            return;
        }
        if (view!!.findViewById<ImagePickerView>(R.id.step1_im_profile).state != ImagePickerView.STATE.SET) {
            mViewModel.showSnackbarMessage(getString(R.string.error_not_upload_photo))
            return;
        }
        val phoneNumber = view!!.findViewById<PhoneInputView>(R.id.receiver_phone_layout).fullPhoneNumber()
        mViewModel.request.numberPhone = phoneNumber
        // If imagePath is null, nothing is posted and this click leads to no step1Success.
        view!!.findViewById<ImagePickerView>(R.id.step1_im_profile).imagePath?.let {
            mViewModel.postStep1Image(
                it
            )
        }
    }

    private fun openNextScreen() {
        // Step 2 gets the same view model instance, so the request keeps building up across steps.
        start(ProjectStep2Fragment.newInstance(mViewModel))
    }

    private fun openImagePicker() {
        mImagePicker.show()
    }

    /**
     * This only logs; the picked image arrives through the picker close listener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult $requestCode $resultCode")
    }

}
