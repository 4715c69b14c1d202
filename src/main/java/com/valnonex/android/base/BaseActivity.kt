/*
 * Gives activities a data-bound layout, a progress dialog and observers that follow a view model's
 * loading flag. onCreate builds the dialog, inflates the layout from getLayoutId into mBinding,
 * and then calls initEventAndData, so subclasses set up their screens there. Permission results
 * are passed on to whichever fragment sits in fragment_container.
 */
package com.valnonex.android.base

import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle

import com.valnonex.android.R
import com.valnonex.android.utils.setMessage
import com.valnonex.android.widget.MultiStateView

import me.yokeyword.fragmentation.SupportActivity

abstract class BaseActivity<T : ViewDataBinding> : SupportActivity() {

    protected abstract fun getLayoutId(): Int
    protected abstract fun initEventAndData()
    lateinit var mBinding: T
    /**
     * Created in onCreate, so reading it any earlier throws because it is lateinit.
     */
    lateinit var mProgressDialog: ProgressDialog

    /**
     * Shows the dialog while loader is true and dismisses it on false or null; the isShowing check
     * stops repeated true values from calling show again.
     */
    fun observeLoader(viewModel: BaseViewModel) {
        viewModel.loader.observe(this, Observer { loader ->
            if (loader != null && loader) {
                if (!mProgressDialog.isShowing) {
                    mProgressDialog.show()
                }
            } else {
                mProgressDialog.dismiss()
            }
        })
    }


    /**
     * Maps loader to MultiStateView states: true gives VIEW_STATE_LOADING, while false or null
     * gives VIEW_STATE_CONTENT.
     */
    fun observeLoader(viewModel: BaseViewModel, view: MultiStateView) {
        viewModel.loader.observe(this, Observer { loader ->
            if (loader != null && loader) {
                view.setViewState(MultiStateView.VIEW_STATE_LOADING)
            } else {
                view.setViewState(MultiStateView.VIEW_STATE_CONTENT)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is built before the layout and initEventAndData, so subclasses can call
        // observeLoader from there.
        mProgressDialog = ProgressDialog(this)
        mProgressDialog.setMessage(R.string.loading)
        mBinding = DataBindingUtil.setContentView<T>(this, getLayoutId())
        initEventAndData()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onPermissionResultForFragment(requestCode, permissions, grantResults)
    }

    /**
     * Forwards the result to the fragment in fragment_container, if there is one, so that
     * fragment's picker receives it.
     */
    private fun onPermissionResultForFragment(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
