/*
 * Gives fragments a data-bound layout, image and video picker dialogs, a progress dialog, an
 * analytics helper and loader observers tied to a view model. onCreateView inflates the layout
 * into mBinding and builds both pickers. onViewCreated then builds the progress dialog and
 * analytics helper before it calls initEventAndData, so subclasses can use all of these there.
 * Permission results reach the image picker, and a host based on BaseActivity forwards them here
 * when this fragment is in fragment_container.
 */
package com.valnonex.android.base

import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.asiopay.android.host.analytics.FirebaseAnalyticsHelper
import com.robertlevonyan.components.picker.ItemModel
import com.robertlevonyan.components.picker.PickerDialog
import com.valnonex.android.R
import com.valnonex.android.widget.MultiStateView

import me.yokeyword.fragmentation.SupportFragment

import timber.log.Timber

abstract class BaseFragment<T : ViewDataBinding> : SupportFragment() {

    lateinit var mBinding: T
    /**
     * Nullable and created in onViewCreated, so the observers below use safe calls and do nothing
     * before then.
     */
    var mProgressDialog: ProgressDialog? = null
    lateinit var mFirebaseAnalyticsHelper: FirebaseAnalyticsHelper
    lateinit var mImagePicker: PickerDialog
    lateinit var mVideoPicker: PickerDialog


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
        setupFilePicker()
        return mBinding.root
    }

    /**
     * Both dialogs share a title and list type 1 and differ only in their items: camera and
     * gallery for images, video and video gallery for videos.
     */
    private fun setupFilePicker() {
        mImagePicker = PickerDialog.Builder(this@BaseFragment)
                .setTitle(R.string.file_pick_type_title)
                .setListType(1)
                .setItems(getFilePickerItems())
                .create()

        mVideoPicker = PickerDialog.Builder(this@BaseFragment)
                .setTitle(R.string.file_pick_type_title)
                .setListType(1)
                .setItems(getFilePickerItems(false))
                .create()
    }

    protected fun getFilePickerItems(isImagePick: Boolean = true): ArrayList<ItemModel> =
            if (isImagePick) {
                arrayListOf(
                        ItemModel(ItemModel.ITEM_CAMERA),
                        ItemModel(ItemModel.ITEM_GALLERY)
                )
            } else {
                arrayListOf(
                        ItemModel(ItemModel.ITEM_VIDEO),
                        ItemModel(ItemModel.ITEM_VIDEO_GALLERY)
                )
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mProgressDialog = ProgressDialog(_mActivity)
        mProgressDialog?.setMessage(getString(R.string.loading))
        //init firebase analytics
        mFirebaseAnalyticsHelper = FirebaseAnalyticsHelper(_mActivity, javaClass.simpleName)
        initEventAndData()
    }

    protected abstract fun getLayoutId(): Int
    protected abstract fun initEventAndData()


    /**
     * Called with each non-null loader value after the dialog is updated; a null value dismisses
     * the dialog but skips this hook.
     */
    open fun onObserveLoader(onChanged: Boolean) {}

    fun observeLoader(viewModel: BaseViewModel) {
        viewModel.loader.observe(this, Observer { loader ->
            if (loader != null && loader) mProgressDialog?.show() else mProgressDialog?.dismiss()
            if (loader != null) onObserveLoader(loader)
        })
    }

    /**
     * Unlike the single-argument form, this leaves the progress dialog and onObserveLoader
     * untouched.
     */
    fun observeLoader(viewModel: BaseViewModel, view: MultiStateView) {
        viewModel.loader.observe(this, Observer { loader ->
            if (loader != null && loader) view.setViewState(MultiStateView.VIEW_STATE_LOADING) else
                view.setViewState(MultiStateView.VIEW_STATE_CONTENT)
        })
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    fun hideKeyboard() {
        val view = _mActivity.currentFocus
        if (view != null) {
            val imm = _mActivity.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Only the image picker receives the result; the video picker never does.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.d("Permission result")
        mImagePicker.onPermissionsResult(requestCode, permissions, grantResults)
    }

}
