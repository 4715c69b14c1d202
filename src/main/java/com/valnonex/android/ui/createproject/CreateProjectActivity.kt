/*
 * Hosts the project creation screens. start() or startForResult() puts the user role and register
 * flag into the intent, and initEventAndData() reads them back and wires CreateProjectViewModel to
 * the loader, snackbar and toolbar. onCreate() places ProjectStep1Fragment in the container with
 * that same view model. When the view model emits finishAll, the activity picks the next screen or
 * sets a result, then closes. Results from other activities are passed on to the fragment in the
 * container.
 */
package com.valnonex.android.ui.createproject

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.valnonex.android.R
import com.valnonex.android.base.BaseActivity
import com.valnonex.android.databinding.ActivityCreateProjectBinding
import com.valnonex.android.ui.home.beneficiary.DashboardBeneficiaryActivity
import com.valnonex.android.ui.home.donor.DashboardDonorActivity
import com.valnonex.android.ui.home.partner.DashboardPartnerActivity
import com.valnonex.android.ui.welcome.beneficiary.WelcomeBeneficiaryActivity
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar

class CreateProjectActivity : BaseActivity<ActivityCreateProjectBinding>() {
    companion object {
        /**
         * Both keys are read only in initEventAndData, and the role string picks the branch in
         * openWelcome and openDashBoard.
         */
        private val EXTRA_USER_ROLE = "extra_user_role"
        private const val EXTRA_FROM_REGISTER = "extra_from_register"
        /**
         * With the defaults of "n/a" and false, finishing takes the result path but matches no
         * role, so no dashboard opens.
         */
        fun start(context: Context, userRole: String? = "n/a", fromRegister: Boolean? = false) {
            val intent = Intent(context, CreateProjectActivity::class.java)
            intent.putExtra(EXTRA_USER_ROLE, userRole)
            intent.putExtra(EXTRA_FROM_REGISTER, fromRegister)
            context.startActivity(intent)
        }

        /**
         * No register flag is put here, so getBooleanExtra falls back to false and finishing
         * always sets RESULT_OK for the caller.
         */
        fun startForResult(activity: Activity, userRole: String? = "n/a", requestCode: Int = 0) {
            val intent = Intent(activity, CreateProjectActivity::class.java)
            intent.putExtra(EXTRA_USER_ROLE, userRole)
            activity.startActivityForResult(intent, requestCode)

        }
    }

    private var mNeedOpenWelcome: Boolean = false
    private lateinit var mUserRole: String
    private lateinit var mViewModel: CreateProjectViewModel

    override fun getLayoutId(): Int = R.layout.activity_create_project

    override fun initEventAndData() {
        mUserRole = intent.getStringExtra(EXTRA_USER_ROLE)
        mNeedOpenWelcome = intent.getBooleanExtra(EXTRA_FROM_REGISTER, false)
        mViewModel = obtainViewModel(CreateProjectViewModel::class.java)
        observeLoader(mViewModel)
        mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)
        mBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // A null title is ignored, so the toolbar keeps its current title.
        mViewModel.title.observe(this, Observer {
            if (it != null)
                mBinding.toolbar.title = it
        })
        mViewModel.finishAll.observe(this, Observer {
            with(mViewModel) { showSnackbarMessage("Voucher Created") }
            // Only the register flow skips setting a result and tries the welcome screen instead.
            // A plain start() has no caller waiting for the result, so it opens the dashboard.
            if (!mNeedOpenWelcome) {
                setResult(Activity.RESULT_OK)
                if (callingActivity == null) openDashBoard()
            } else {
                openWelcome()
            }
            finish()
        })
    }

    /**
     * Only a beneficiary whose created project has a non-null id gets a welcome screen. Any other
     * role, or a missing project or id, opens nothing before finish().
     */
    private fun openWelcome() {
        when (mUserRole) {
            "beneficiary" -> {
                val projectCreated = mViewModel.projectCreated.value
                if (projectCreated != null) {
                    val id = projectCreated.id
                    if (id != null) {
                        WelcomeBeneficiaryActivity.start(this, id)
                    }
                }
            }
        }
    }

    /**
     * A role outside these four strings, such as the default "n/a", opens no dashboard.
     */
    private fun openDashBoard() {
        when (mUserRole) {
            "partner" -> {
                DashboardPartnerActivity.start(this)
            }
            "beneficiary" -> {
                DashboardBeneficiaryActivity.start(this)
            }
            "donor", "donor_company" -> {
                DashboardDonorActivity.start(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is loaded only on a fresh start, not again when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            // mViewModel and mUserRole are lateinit, so both must already be assigned here or
            // reading them throws.
            loadRootFragment(R.id.fragment_container, ProjectStep1Fragment.newInstance(mViewModel, mUserRole))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to whichever fragment currently fills the container; if there is none,
        // it is dropped.
        val f : Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)
        f?.onActivityResult(requestCode, resultCode, data)
    }

}
