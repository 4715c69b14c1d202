/*
 * Takes a payment account from the user, checks it with AppUtil.verifyPaymentAccount and sends it
 * through UserPaymentViewModel, then routes onward by role and mode. start passes mode and role as
 * intent extras. The mode decides whether a logout menu appears and where onUpdateDone navigates.
 * The view model's updateSuccess event drives that navigation. Its loggedOut event signs out of
 * social login, opens the login screen and closes the task's activities. initEventAndData must
 * create mViewModel before any observer, menu action or click reaches it.
 */
package com.valnonex.android.ui.createpayment

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.valnonex.android.R
import com.valnonex.android.base.SocialActivity
import com.valnonex.android.databinding.ActivityUserPaymentBinding
import com.valnonex.android.ui.createproject.CreateProjectActivity
import com.valnonex.android.ui.home.beneficiary.DashboardBeneficiaryActivity
import com.valnonex.android.ui.home.partner.DashboardPartnerActivity
import com.valnonex.android.ui.login.LoginActivity
import com.valnonex.android.ui.welcome.beneficiary.WelcomePartnerActivity
import com.valnonex.android.utils.AppUtil
import com.valnonex.android.utils.clickDelayed
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar
import timber.log.Timber

class UserPaymentActivity : SocialActivity<ActivityUserPaymentBinding>() {

    /**
     * Starts at 0, which equals MODE_REGISTER, until initEventAndData reads the extra.
     */
    private var mMode: Int = 0

    private lateinit var mViewModel: UserPaymentViewModel

    private lateinit var mUserRole: String

    override fun getLayoutId(): Int {
        return R.layout.activity_user_payment
    }

    override fun initEventAndData() {
        super.initEventAndData()
        // A caller that sets no mode is treated as registration.
        mMode = intent.getIntExtra(EXTRA_MODE, MODE_REGISTER)
        mBinding.mode = mMode
        mUserRole = intent.getStringExtra(EXTRA_ROLE)
        Timber.d("userRole: $mUserRole")
        mViewModel = obtainViewModel(UserPaymentViewModel::class.java)
        observeLoader(mViewModel)
        mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)
        // The field counts as valid only when verifyPaymentAccount returns a non-null type.
        // attemptUpdateUserPayment calls it again to get that type.
        mBinding.editPaypalAccount.setValidationRule { AppUtil.verifyPaymentAccount(it.toString()) != null }
        mBinding.btnUpdatePayment.setOnClickListener {
            it.clickDelayed {
                attemptUpdateUserPayment()
            }
        }
        // Only a true value navigates; null or false is ignored.
        mViewModel.updateSuccess.observe(this, Observer { isDone ->
            isDone?.let {
                if (it) {
                    onUpdateDone()
                }
            }
        })
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupLogin()
    }

    private fun setupLogin() {
        mViewModel.loggedOut.observe(this, Observer {
            logoutSocial()
            openLoginScreen()
            // Closes this and every activity below it with the same affinity, so back cannot
            // return to signed-in screens.
            finishAffinity()
        })
    }

    private fun openLoginScreen() {
        LoginActivity.start(this)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // The result of the sign-out arrives later through loggedOut, not here.
            R.id.action_logout -> mViewModel.logout()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The logout entry appears only during registration; in update mode this activity adds no
        // menu.
        if (mMode == MODE_REGISTER) {
            menuInflater.inflate(R.menu.menu_logout, menu)
            return true
        } else {
            return super.onCreateOptionsMenu(menu)
        }
    }

    private fun onUpdateDone() {
        // Any other role, such as the default "n/a" from start, skips navigation and just closes
        // this screen.
        when (mUserRole) {
            "partner_no_payment" -> {
                if (mMode == MODE_REGISTER) {
                    WelcomePartnerActivity.start(this)
                } else {
                    DashboardPartnerActivity.start(this)
                }
            }
            "beneficiary_no_payment" -> {
                if (mMode == MODE_REGISTER) {
                    CreateProjectActivity.start(this, "beneficiary", true)
                } else {
                    DashboardBeneficiaryActivity.start(this)
                }
            }
        }
        finish()
    }

    /**
     * Does nothing while the field fails its validation rule. A null account type also sends no
     * request, so the loader is shown only when a request is actually made.
     */
    internal fun attemptUpdateUserPayment() {
        if (!mBinding.editPaypalAccount.isValidated()) {
            return
        }
        val account = mBinding.editPaypalAccount.value()
        // The verified result is the account type sent to the server
        val accountType = AppUtil.verifyPaymentAccount(account)
        accountType?.let {
            mViewModel.updateUserPayPal(it, mBinding.editPaypalAccount.value())
        }
    }

    companion object {
        const val EXTRA_MODE = "extra_mode"
        const val MODE_REGISTER = 0
        const val MODE_UPDATE = 1

        const val EXTRA_ROLE = "extra_role"

        /**
         * requestCode defaults to 0, and userRole defaults to "n/a", which matches neither branch
         * of onUpdateDone.
         */
        fun start(
            activity: Activity,
            mode: Int,
            requestCode: Int = 0,
            userRole: String = "n/a"
        ) {
            val starter = Intent(activity, UserPaymentActivity::class.java)
            starter.putExtra(EXTRA_MODE, mode)
            starter.putExtra(EXTRA_ROLE, userRole)
            activity.startActivityForResult(starter, requestCode)
        }
    }
}
