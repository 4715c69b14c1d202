/*
 * Runs the step of project creation where the user picks either three images or one video, chosen
 * through a toggle that switches between the two pick layouts. The three image slots share one
 * image picker, and mImagePickMode records which slot opened it so the close callback fills the
 * right slot. Pressing next checks the selection for the current tab and hands the image paths or
 * the video path to the shared CreateProjectViewModel for upload. When the view model's
 * step3Success becomes true, a toast is shown and ProjectStep3Fragment is started with the same
 * view model.
 */
package com.valnonex.android.ui.createproject

import android.arch.lifecycle.Observer
import android.content.Intent
import android.view.View
import android.widget.MediaController
import com.valnonex.android.R
import com.valnonex.android.base.BaseFragment
import com.valnonex.android.databinding.FragReceiverStep2Binding
import com.valnonex.android.utils.FileUtils
import com.valnonex.android.utils.clickDelayed
import com.valnonex.android.utils.setupSnackbar
import com.valnonex.android.utils.showToast
import com.valnonex.android.utils.textString
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.widget.ImagePickerView
import me.yokeyword.fragmentation.SupportActivity
import timber.log.Timber
import java.util.Arrays

class ProjectStep2Fragment : BaseFragment<FragReceiverStep2Binding>() {

    private lateinit var mViewModel: CreateProjectViewModel

    /**
     * Picks which check and upload path checkForNextStep takes; changeMode keeps it in line with
     * the toggle.
     */
    private var mCurrentTab = TAB_IMAGE
    /**
     * Holds the request code of the slot that last opened the image picker; it starts at 0, which
     * matches no slot, so a pick made before any slot is tapped fills nothing.
     */
    private var mImagePickMode: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.frag_receiver_step2
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The title is set each time this fragment becomes visible, with 2 as its step number.
        mViewModel.title.call(getString(R.string.project_create_step_title, 2))
    }

    override fun initEventAndData() {
        // A fragment restored after recreation was not built by newInstance, so it takes the
        // activity's view model.
        if (!::mViewModel.isInitialized) mViewModel = (_mActivity as SupportActivity).obtainViewModel(CreateProjectViewModel::class.java)
        observeLoader(mViewModel)

        mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)

        //setup media choose
        setupMediaChooser()

        // Only a true value moves on; null and false are ignored.
        mViewModel.step3Success.observe(this, Observer<Boolean> { aBoolean ->
            if (aBoolean != null && aBoolean) {
                showToast("Upload successfully")

                openNextScreen()
            }
        })
    }

    private fun setupMediaChooser() {
        //setup image picker
        mCurrentTab = TAB_IMAGE
        mBinding.toggleButtonLayout.setToggled(R.id.action_tab_images, true)
        // Only checked events change the mode, so the toggle being unchecked leaves the current
        // tab as it is.
        mBinding.toggleButtonLayout.setOnToggledListener { toggle, checked ->
            if (checked) {
                when (toggle.id) {
                    R.id.action_tab_images -> changeMode(TAB_IMAGE)
                    R.id.action_tab_video -> changeMode(TAB_VIDEO)
                }
            }
        }

        mBinding.step3ImgFirst.setOnActionListener { openImagePicker(IMAGE_PICK_RC_1) }
        mBinding.step3ImgSecond.setOnActionListener { openImagePicker(IMAGE_PICK_RC_2) }
        mBinding.step3ImgThird.setOnActionListener { openImagePicker(IMAGE_PICK_RC_3) }
        mBinding.step3BtnNext.setOnClickListener { checkForNextStep() }

        //setup callback image pick
        mImagePicker.setPickerCloseListener { requestCode, uri ->
            val path = FileUtils.getRealPath(context, uri)

            // The slot is chosen from mImagePickMode, which openImagePicker sets just before
            // showing the picker.
            when (mImagePickMode) {
                IMAGE_PICK_RC_1 -> mBinding.step3ImgFirst.changeImagePath(path, uri)
                IMAGE_PICK_RC_2 -> mBinding.step3ImgSecond.changeImagePath(path, uri)
                IMAGE_PICK_RC_3 -> mBinding.step3ImgThird.changeImagePath(path, uri)
            }
        }

        //setup video picker
        val mediaController = MediaController(context)
        // The controller is anchored to the video view so its play controls appear over it.
        mediaController.setAnchorView(mBinding.videoView)
        mBinding.videoView.setMediaController(mediaController)
        mBinding.btnPickVideo.setOnClickListener { it.clickDelayed { mVideoPicker.show() } }

        //setup callback video pick
        mVideoPicker.setPickerCloseListener { requestCode, uri ->
            val path = FileUtils.getRealPath(context, uri)
            Timber.d("Video Path: " + path)
            // The path text also serves as the picked-video state: checkForNextStep reads its
            // length to see whether a video was chosen and uploads this same text.
            mBinding.tvVideoPath.text = path
            mBinding.videoView.setVideoPath(path)
        }
    }

    /**
     * TAB_IMAGE and TAB_VIDEO each show one pick layout and hide the other; any other value only
     * updates mCurrentTab.
     */
    private fun changeMode(mode: Int) {
        mCurrentTab = mode
        when (mode) {
            TAB_IMAGE -> {
                mBinding.videoPickLayout.visibility = View.GONE
                mBinding.imagePickLayout.visibility = View.VISIBLE
            }
            TAB_VIDEO -> {
                mBinding.videoPickLayout.visibility = View.VISIBLE
                mBinding.imagePickLayout.visibility = View.GONE
            }
        }
    }

    private fun openNextScreen() {
        // The same view model is passed on so the next step works on the same project state.
        start(ProjectStep3Fragment.newInstance(mViewModel))
    }

    private fun checkForNextStep() {
        when (mCurrentTab) {
            TAB_IMAGE -> {

                // All three slots must be in STATE.SET; for example, with two set and the third
                // empty, the snackbar error is shown and nothing is uploaded.
                if (mBinding.step3ImgFirst.state !== ImagePickerView.STATE.SET
                    || mBinding.step3ImgSecond.state !== ImagePickerView.STATE.SET
                    || mBinding.step3ImgThird.state !== ImagePickerView.STATE.SET
                ) {
                    mViewModel.showSnackbarMessage(getString(R.string.error_not_upload_photo))
                    return
                }

                val image1 = mBinding.step3ImgFirst.imagePath
                val image2 = mBinding.step3ImgSecond.imagePath
                val image3 = mBinding.step3ImgThird.imagePath

                // Even with every slot set, a null path stops here without any message.
                if (image1 == null || image2 == null || image3 == null) {
                    return
                }

                // The list keeps slot order: first, second, third.
                val images = Arrays.asList(image1, image2, image3)
                mViewModel.postStep3Images(images)//start upload
            }
            // An empty path text means no video was picked yet, so the error is shown instead of
            // an upload.
            TAB_VIDEO -> if (mBinding.tvVideoPath.length() > 0) {
                mViewModel.postStep3Video(mBinding.tvVideoPath.textString())//start upload
            } else {
                mViewModel.showSnackbarMessage(getString(R.string.error_not_upload_video))
            }
        }
    }

    private fun openImagePicker(requestCode: Int) {
        // Setting the mode before show makes the pick go to this slot; tapping the second slot
        // stores 3001, so the result fills step3ImgSecond.
        mImagePickMode = requestCode
        mImagePicker.show()
    }

    /**
     * Results are only logged here; picked media arrive through the pickers' close listeners.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult: $requestCode $resultCode")
    }

    companion object {
        /**
         * These codes identify the three image slots through mImagePickMode.
         */
        const val IMAGE_PICK_RC_1 = 3000
        const val IMAGE_PICK_RC_2 = 3001
        const val IMAGE_PICK_RC_3 = 3002

        /**
         * Values for mCurrentTab, matched by changeMode and checkForNextStep.
         */
        const val TAB_IMAGE = 0
        const val TAB_VIDEO = 1

        /**
         * mViewModel is assigned here; a fragment restored any other way takes the activity's view
         * model in initEventAndData.
         */
        fun newInstance(viewModel: CreateProjectViewModel): ProjectStep2Fragment {
            val fragment = ProjectStep2Fragment()
            fragment.mViewModel = viewModel
            return fragment
        }
    }
}
