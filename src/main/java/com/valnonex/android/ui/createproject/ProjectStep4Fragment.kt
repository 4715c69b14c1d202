/*
 * Collects the project field and story for step four and then asks the shared
 * CreateProjectViewModel to create the project. The tap only starts creation; moving on to
 * ProjectStep5Fragment happens later, when projectCreated sends a project that has a non-null id.
 * The view model comes from newInstance or, after a restore, from the activity.
 */
package com.valnonex.android.ui.createproject

import android.arch.lifecycle.Observer

import com.valnonex.android.R
import com.valnonex.android.base.BaseFragment
import com.valnonex.android.databinding.FragReceiverStepProjectTypeBinding
import com.valnonex.android.utils.textString
import com.valnonex.android.utils.obtainViewModel
import me.yokeyword.fragmentation.SupportActivity

class ProjectStep4Fragment : BaseFragment<FragReceiverStepProjectTypeBinding>() {
    override fun getLayoutId(): Int = R.layout.frag_receiver_step_project_type
    override fun initEventAndData() {
        // A fragment restored after recreation was not built by newInstance, so it takes the
        // activity's view model.
        if (!::mViewModel.isInitialized) mViewModel = (_mActivity as SupportActivity).obtainViewModel(CreateProjectViewModel::class.java)
        mBinding.step2BtnNext.setOnClickListener {
            checkForNextStep()
        }
        // The observer is bound to this fragment's lifecycle; a null project or a null id leaves
        // the user on this step.
        mViewModel.projectCreated.observe(this, Observer {
            if (it != null) {
                it.id?.let { it1 -> openNextStep(it1) }
            }
        })
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        mViewModel.title.call(getString(R.string.project_create_step_title, 4))
    }

    private fun checkForNextStep() {
        // The field selection is checked before the story, so only the first missing input gets a
        // snackbar.
        if (!mBinding.step2ProjectField.isSelectedField()) {
            mViewModel.showSnackbarMessage(getString(R.string.error_not_select_project_field))
            return
        }
        if (mBinding.step2EditStory.textString().isEmpty()) {
            mViewModel.showSnackbarMessage(getString(R.string.error_fill_not_enough_field))
            return
        }
        mViewModel.request.story = mBinding.step2EditStory.textString()
        mViewModel.request.projectField = mBinding.step2ProjectField.selectedField
        // The project must be created before step five can open, because that step needs the id
        // returned in projectCreated.
        mViewModel.createProject()
    }

    private fun openNextStep(projectId: String) {
        // The next step gets both the shared view model and the id of the project that was just
        // created.
        start(ProjectStep5Fragment.newInstance(mViewModel, projectId))
    }

    lateinit var mViewModel: CreateProjectViewModel

    companion object {
        fun newInstance(viewModel: CreateProjectViewModel): ProjectStep4Fragment {
            val frag = ProjectStep4Fragment()
            frag.mViewModel = viewModel
            return frag
        }
    }
}
