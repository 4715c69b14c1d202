/*
 * Shows the login chooser, with a Google sign-in button, an email sign-up button and a footer that
 * leads to email sign-in. Google sign-in goes through GoogleSignInHelper, and when the listener
 * reports success the ID token is passed to LoginChooserViewModel.loginWithGoogle. The view model
 * answers through two channels. A false on loginSuccess shows a snackbar, and a value on userRole
 * picks the next activity by role and then finishes the host activity. mViewModel and
 * mGoogleSignInHelper are lateinit and are set in initEventAndData, so onStart, onActivityResult
 * and the click handlers depend on that having run first.
 */
package com.valnonex.android.ui.login.chooser

import android.content.Intent

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.valnonex.android.R
import com.valnonex.android.base.BaseFragment
import com.valnonex.android.databinding.FragLoginChooserBinding
import com.valnonex.android.ui.createpayment.UserPaymentActivity
import com.valnonex.android.ui.createprofile.donor.DonorSelectActivity
import com.valnonex.android.ui.createprofile.profileselect.CreateProfileActivity
import com.valnonex.android.ui.home.beneficiary.DashboardBeneficiaryActivity
import com.valnonex.android.ui.home.donor.DashboardDonorActivity
import com.valnonex.android.ui.home.partner.DashboardPartnerActivity
import com.valnonex.android.ui.login.LoginFragment
import com.valnonex.android.ui.login.register.RegisterFragment
import com.valnonex.android.utils.clickDelayed
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar
import com.valnonex.android.utils.GoogleSignInHelper

import timber.log.Timber

class LoginChooserFragment : BaseFragment<FragLoginChooserBinding>(), GoogleSignInHelper.GoogleSignInListener {

    companion object {
        fun newInstance() = LoginChooserFragment()
    }

    lateinit var mViewModel: LoginChooserViewModel

    /**
     * Assigned only inside the activity?.let block in initEventAndData, and connected right after
     * it is built.
     */
    lateinit var mGoogleSignInHelper: GoogleSignInHelper

    override fun getLayoutId(): Int = R.layout.frag_login_chooser

    override fun initEventAndData() {
        mViewModel = obtainViewModel(LoginChooserViewModel::class.java)

        // Observe loader state and forward it to the view
        observeLoader(mViewModel)

        // Observe snackbar messages and forward them from view model to view,
        // and then display it to user
        mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)
        // Only an explicit false shows the message; true or null is ignored here.
        mViewModel.loginSuccess.observe(this, android.arch.lifecycle.Observer<Boolean> { if (it == false) mViewModel.showSnackbarMessage("Login failed") })

        activity?.let {
            mGoogleSignInHelper = GoogleSignInHelper(it, this)
            mGoogleSignInHelper.connect()
        }

        mBinding.registerBtnGoogle.setOnClickListener {
            clickDelayed(mBinding.registerBtnGoogle) {
                attemptGoogleLogin()
            }
        }

        mBinding.registerBtnEmail.setOnClickListener {
            clickDelayed(mBinding.registerBtnEmail) {
                openSignUpScreen()
            }
        }

        mBinding.registerFooter.setOnClickListener {
            clickDelayed(mBinding.registerFooter) {
                openSignInScreen()
            }
        }

        // Each role maps to its own screen, for example "donor_company" opens
        // DashboardDonorActivity, while a null or unrecognised role falls back to profile
        // selection.
        mViewModel.userRole.observe(this, android.arch.lifecycle.Observer<String> {
            Timber.d("User role: $it")
            if (it != null) {
                when (it) {
                    "beneficiary" -> {
                        openBeneficiaryDashboardScreen()
                    }
                    "partner" -> {
                        openFieldPartnerDashboardScreen()
                    }
                    "donor" -> {
                        openDonorSelectScreen()
                    }
                    "donor_company" -> {
                        openDonorDashboardScreen()
                    }
                    "beneficiary_no_payment", "partner_no_payment" -> {
                        openPaymentUpdateScreen(it)
                    }
                    else -> {
                        openProfileSelectScreen()
                    }
                }
            } else {
                openProfileSelectScreen()
            }

            // Runs after every branch, including the fallback, so the host activity is finished
            // whichever screen was opened.
            _mActivity.finish()
        })
    }

    private fun openPaymentUpdateScreen(role: String) {
        // Opens the payment screen in register mode and passes the role on unchanged, so that
        // screen can tell a beneficiary from a partner.
        UserPaymentActivity.start(_mActivity!!, UserPaymentActivity.MODE_REGISTER, userRole = role)
    }

    /**
     * This is also the destination when the role is null or matches no known case.
     */
    private fun openProfileSelectScreen() {
        Timber.d("Open Profile Screen")
        context?.let {
            CreateProfileActivity.start(it)
        }
    }

    private fun openDonorSelectScreen() {
        context?.let {
            DonorSelectActivity.start(it)
        }
    }

    private fun openFieldPartnerDashboardScreen() {
        context?.let {
            DashboardPartnerActivity.start(it)
        }
    }

    private fun openBeneficiaryDashboardScreen() {
        context?.let {
            DashboardBeneficiaryActivity.start(it)
        }
    }

    private fun openDonorDashboardScreen() {
        context?.let {
            DashboardDonorActivity.start(it)
        }
    }

    /**
     * Unlike the role screens, which start new activities, this and openSignUpScreen navigate with
     * the fragment's start method.
     */
    private fun openSignInScreen() {
        start(LoginFragment.newInstance())
    }

    private fun openSignUpScreen() {
        start(RegisterFragment.newInstance())
    }

    private fun attemptGoogleLogin() {
        mGoogleSignInHelper.signIn()
    }

    override fun onGoogleSignInSuccess(googleSignInAccount: GoogleSignInAccount) {
        Timber.d("Login Google success")

        // If the account has no ID token, nothing follows: no request is made, no message is shown
        // and the loader is not raised.
        googleSignInAccount.idToken?.let { idToken ->
            mViewModel.loginWithGoogle(idToken)
        }
    }

    /**
     * A failed Google sign-in is logged and shown, and the user stays on this screen.
     */
    override fun onGoogleSignInError(error: String) {
        Timber.e("Google sign in failed:\n$error")
        mViewModel.showSnackbarMessage(error)
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the FCM token every time the fragment starts, ahead of any login request. The
        // Google sign-in status check below only writes a log line.
        mViewModel.refreshFcmToken()
        context?.let {
            if (GoogleSignInHelper.isSignedInWithGoogle(it)) {
                Timber.d("Signed in to Google account")
            } else {
                Timber.d("Not signed in to Google account")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult: $requestCode $resultCode")
        // Forward activity results to GoogleSignInHelper
        mGoogleSignInHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onGoogleSignedOut(task: Task<Void>) {
        TODO("not implemented")
    }
}
