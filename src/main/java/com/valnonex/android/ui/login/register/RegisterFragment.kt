/*
 * Shows the email sign-up form, checks its fields locally and hands a RegisterRequest to
 * RegisterViewModel, which registers and then logs in. initEventAndData must run first so that the
 * view model and validator exist before any click; it also wires up the loader and the snackbar.
 * When registerSuccess emits true, the fragment opens profile creation and finishes its host
 * activity.
 */
package com.valnonex.android.ui.login.register

import android.arch.lifecycle.Observer
import br.com.ilhasoft.support.validation.Validator
import com.valnonex.android.R
import com.valnonex.android.base.BaseFragment
import com.valnonex.android.data.remote.request.RegisterRequest
import com.valnonex.android.databinding.FragSignupEmailBinding
import com.valnonex.android.ui.createprofile.profileselect.CreateProfileActivity
import com.valnonex.android.utils.clickDelayed
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar
import com.valnonex.android.utils.showToast
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.frag_signup_email.*
import timber.log.Timber

class RegisterFragment : BaseFragment<FragSignupEmailBinding>() {

    companion object {

        fun newInstance(): RegisterFragment {
            return RegisterFragment()
        }
    }

    lateinit var mViewModel: RegisterViewModel

    lateinit var mValidator: Validator

    private val formDisposables = CompositeDisposable()

    override fun getLayoutId(): Int {
        return R.layout.frag_signup_email
    }

    override fun initEventAndData() {
        mViewModel = obtainViewModel(RegisterViewModel::class.java)
        mValidator = Validator(mBinding)

        observeLoader(mViewModel)
        mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)

        // Only true leads anywhere; false or null leaves the user on the form.
        mViewModel.registerSuccess.observe(this,
                Observer { success -> if (success == true) openProfileCreatingScreen() })

        mBinding.signupBtn.setOnClickListener {
            mBinding.signupBtn.clickDelayed { attemptRegisterAccount() }
        }
        mBinding.toolbar.setNavigationOnClickListener { pop() }

        initFormRules()
    }

    private fun initFormRules() {
        // A password of exactly 8 characters, such as "abc12345", passes, while 7 characters fail.
        mBinding.signupEditPassword.setValidationRule { it.length >= 8 }
        // Compares against the password field's current text each time it is validated, so a later
        // edit to the password can break an earlier match.
        mBinding.signupEditConfPassword.setValidationRule {
            Timber.i("password confirmation check")

            return@setValidationRule (it == mBinding.signupEditPassword.value())
        }
        mBinding.signupEditFirtName.setValidationRule { it.isNotEmpty() }
        mBinding.signupEditLastName.setValidationRule { it.isNotEmpty() }
    }

    fun attemptRegisterAccount() {
        if (!isFormValid()) return

        val firstName = signup_edit_firt_name.value()
        val lastName = signup_edit_last_name.value()
        val password = signup_edit_password.value()
        val email = signup_edit_email.value()

        mViewModel.registerAccount(RegisterRequest(email, firstName, lastName, password))
    }

    private fun openProfileCreatingScreen() {
        showToast("Register Done")

        context?.let { CreateProfileActivity.start(it) }

        _mActivity.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        formDisposables.clear()
    }

    private fun isFormValid(): Boolean {
        // The && chain stops at the first failing field, so later fields are not checked in that
        // pass; the email field gets no rule in initFormRules.
        return signup_edit_firt_name.isValidated()
                && signup_edit_last_name.isValidated()
                && signup_edit_email.isValidated()
                && signup_edit_password.isValidated()
                && signup_edit_conf_password.isValidated()
    }
}
