/*
 * Collects the amount, project name and usage details for step three of the project creation flow,
 * and stores them on the request held by the shared CreateProjectViewModel. The view model comes
 * from newInstance, or from the activity when the fragment is restored, and it must be in place
 * before initEventAndData uses it. A tap on the next button runs checkForNextStep, which checks
 * the fields in turn and stops at the first failure. When every check passes, it opens
 * ProjectStep4Fragment with the same view model, so the request keeps filling up across the steps.
 */
package com.valnonex.android.ui.createproject

import br.com.ilhasoft.support.validation.Validator

import com.valnonex.android.R
import com.valnonex.android.base.BaseFragment
import com.valnonex.android.databinding.FragReceiverStep3Binding
import com.valnonex.android.utils.clickDelayed
import com.valnonex.android.utils.setupSnackbar
import com.valnonex.android.utils.textString
import com.valnonex.android.utils.AppUtil
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.widget.TextInputView
import me.yokeyword.fragmentation.SupportActivity

class ProjectStep3Fragment : BaseFragment<FragReceiverStep3Binding>() {
    override fun getLayoutId(): Int = R.layout.frag_receiver_step3
    override fun initEventAndData() {
        // A fragment restored after recreation was not built by newInstance, so it takes the
        // activity's view model.
        if (!::mViewModel.isInitialized) mViewModel = (_mActivity as SupportActivity).obtainViewModel(CreateProjectViewModel::class.java)
        mValidator = Validator(mBinding)
        observeLoader(mViewModel)
        mBinding.root.setupSnackbar(
                this,
                mViewModel.snackbarMessage)
        mBinding.step4BtnNext.setOnClickListener {view->
            view.clickDelayed {
                checkForNextStep()
            }
        }
        initValidate()
    }

    private fun initValidate() {
        // Both rules reject only empty text, so a value made of spaces still passes.
        mBinding.step4EditMoney.setValidationRule{s->
            s.isNotEmpty()
        }
        mBinding.step4EditProjName.setValidationRule {s->
            s.isNotEmpty()
        }

    }

    /**
     * This runs each time the fragment becomes visible, including on return from the next step, so
     * the title and step count are reset here rather than once at creation.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mViewModel.title.call(getString(R.string.project_create_step_title, 3))
        mViewModel.stepCount.call(4)
    }

    internal fun checkForNextStep() {
        // The amount and name views must pass first; if either fails, the method returns and the
        // detail field is not checked.
        if(!AppUtil.validateViews(listOf<TextInputView>(mBinding.step4EditMoney
                        ,mBinding.step4EditProjName))){
            return
        }
        // The detail field has no validation rule of its own, so its emptiness is checked here and
        // reported by snackbar.
        if (mBinding.step4EditDetailLayout.textString().isEmpty()){
            mViewModel.showSnackbarMessage(getString(R.string.error_fill_not_enough_field))
            return
        }
        mViewModel.request.amountRequest =mBinding.step4EditMoney.value().toDouble()
        mViewModel.request.howToUse= mBinding.step4EditDetailLayout.textString()
        mViewModel.request.projectName=mBinding.step4EditProjName.value()
        openNextScreen()
    }

    private fun openNextScreen() {
        // Passing the same view model means the next step adds to this request instead of starting
        // a new one.
        start(ProjectStep4Fragment.newInstance(mViewModel))
    }


    lateinit var mValidator: Validator
    /**
     * This is set by newInstance, or in initEventAndData when the fragment was restored.
     */
    lateinit var mViewModel: CreateProjectViewModel

    companion object {
        /**
         * Use this instead of the constructor: it hands over the view model, which a restored
         * fragment takes from the activity in initEventAndData.
         */
        fun newInstance(viewModel: CreateProjectViewModel): ProjectStep3Fragment {
            val frag = ProjectStep3Fragment()
            frag.mViewModel = viewModel
            return frag
        }
    }

}
