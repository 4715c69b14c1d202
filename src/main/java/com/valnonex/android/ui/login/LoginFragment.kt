/*
 * Signs the user in with email and password or with Google, then sends them to a screen chosen by
 * their role. Button taps go through clickDelayed to the attemptLogin methods. The Google path
 * starts in the helper, returns through onActivityResult and the listener callbacks, and hands the
 * ID token to the view model. Results come back as loginSuccess and userRole LiveData. The role
 * observer opens the next activity and finishes the host activity.
 */
package com.valnonex.android.ui.login

import android.arch.lifecycle.Observer
import android.content.Intent
import br.com.ilhasoft.support.validation.Validator
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.valnonex.android.R
import com.valnonex.android.base.BaseFragment
import com.valnonex.android.databinding.FragLoginBinding
import com.valnonex.android.ui.createpayment.UserPaymentActivity
import com.valnonex.android.ui.createprofile.donor.DonorSelectActivity
import com.valnonex.android.ui.createprofile.profileselect.CreateProfileActivity
import com.valnonex.android.ui.home.beneficiary.DashboardBeneficiaryActivity
import com.valnonex.android.ui.home.donor.DashboardDonorActivity
import com.valnonex.android.ui.home.partner.DashboardPartnerActivity
import com.valnonex.android.utils.AppUtil
import com.valnonex.android.utils.GoogleSignInHelper
import com.valnonex.android.utils.clickDelayed
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar
import com.valnonex.android.widget.TextInputView
import timber.log.Timber

/**
 * Fragment for logging in with email and password or with Google.
 */
class LoginFragment : BaseFragment<FragLoginBinding>(), GoogleSignInHelper.GoogleSignInListener {
    /**
     * Created in initEventAndData only when the fragment has an activity; the Google button and
     * onActivityResult both use it.
     */
    lateinit var mGoogleSignInHelper: GoogleSignInHelper
    lateinit var mValidator: Validator
    lateinit var mViewModel: LoginViewModel

    override fun onGoogleSignInSuccess(googleSignInAccount: GoogleSignInAccount) {
        Timber.d("Google signin success")
        // An account without an ID token makes no login call and shows no message.
        googleSignInAccount.idToken?.let {
            // found idToken
            mViewModel.loginWithGoogle(it)
        }
    }

    override fun onGoogleSignedOut(task: Task<Void>) {
    }

    /**
     * The error text goes through the view model, so it shows up in the snackbar bound to
     * snackbarMessage.
     */
    override fun onGoogleSignInError(error: String) {
        Timber.e("Google signin error: $error")
        mViewModel.showSnackbarMessage(error)
    }

    override fun initEventAndData() {
        mViewModel = obtainViewModel(LoginViewModel::class.java)
        observeLoader(mViewModel)
        activity?.let {
            mGoogleSignInHelper = GoogleSignInHelper(it, this)
            mGoogleSignInHelper.connect()
        }

        // form validation
        initValidate()

        mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)
        // Only an explicit false shows the failure message; true and null do nothing here, and
        // moving on after success is left to the userRole observer.
        mViewModel.loginSuccess.observe(this, Observer { if (it == false) mViewModel.showSnackbarMessage("Login failed") })
        mBinding.toolbar.setNavigationOnClickListener { pop() }

        mBinding.loginBtn.setOnClickListener {
            clickDelayed(it) {
                attemptLoginWithEmail()
            }
        }

        mBinding.loginBtnGoogle.setOnClickListener {
            clickDelayed(it) {
                attemptLoginWithGoogle()
            }
        }

        // Maps the role string to a screen. For example, "partner_no_payment" opens the payment
        // screen in register mode with that role passed on. "donor" opens donor selection. An
        // unknown string or a null role both open profile selection.
        mViewModel.userRole.observe(this, Observer { role ->
            Timber.d("User role: $role")
            role?.let {
                when (role) {
                    "beneficiary" -> openBeneficiaryDashboardScreen()
                    "donor" -> openDonorSelectScreen()
                    "donor_company" -> openDonorDashboardScreen()

                    "partner" -> openFieldPartnerDashboardScreen()
                    "beneficiary_no_payment" -> openPaymentUpdateScreen(role)
                    "partner_no_payment" -> openPaymentUpdateScreen(role)
                    else -> openProfileSelectScreen()
                }
            } ?: openProfileSelectScreen()
            // Runs after every role value, including null, so the login screen is closed whichever
            // branch was taken.
            _mActivity.finish()
        })
    }

    private fun initValidate() {
        //1 Validate email
        mBinding.loginEditEmail.setValidationRule {
            // The email field passes only when AppUtil.isValidEmail accepts its text.
            AppUtil.isValidEmail(it.toString())
        }

        //2 Validate password
        mBinding.loginEditPassword.setValidationRule {
            // The password has no length or format rule here; any non-empty text passes.
            it.isNotEmpty()
        }
    }

    private fun openPaymentUpdateScreen(role: String) {
        UserPaymentActivity.start(_mActivity, UserPaymentActivity.MODE_REGISTER, userRole = role)
    }

    internal fun attemptLoginWithGoogle() {
        mGoogleSignInHelper.signIn()
    }

    internal fun attemptLoginWithEmail() {
        // The fields are read and sent only if validating both inputs succeeds. view!! needs the
        // fragment's view to exist when the button is tapped.
        if (AppUtil.validateViews(listOf(
                        view!!.findViewById<TextInputView>(R.id.login_edit_email),
                        view!!.findViewById<TextInputView>(R.id.login_edit_password)
                ))) {
            val email = view!!.findViewById<TextInputView>(R.id.login_edit_email).value()
            val password = view!!.findViewById<TextInputView>(R.id.login_edit_password).value()
            mViewModel.loginWithEmail(email, password)
        }
    }

    private fun openProfileSelectScreen() {
        // When the fragment has no context, nothing is opened, but the role observer still
        // finishes the activity.
        context?.let { CreateProfileActivity.start(it) }
    }

    private fun openDonorSelectScreen() {
        context?.let { DonorSelectActivity.start(it) }
    }

    private fun openFieldPartnerDashboardScreen() {
        context?.let { DashboardPartnerActivity.start(it) }
    }

    private fun openBeneficiaryDashboardScreen() {
        context?.let { DashboardBeneficiaryActivity.start(it) }
    }

    private fun openDonorDashboardScreen() {
        context?.let { DashboardDonorActivity.start(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the Google helper, whatever its request code.
        mGoogleSignInHelper.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        fun newInstance() = LoginFragment()
    }

    override fun getLayoutId() = R.layout.frag_login
}
