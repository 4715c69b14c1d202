/*
 * Splash screen that decides where to send the user once SplashViewModel reports login state and
 * role. A missing or false login flag signs the user out of social accounts and opens login. Each
 * matched role string opens its dashboard, selection, payment or profile screen, and
 * finishAffinity then closes this activity and those below it in the task. While resumed, the
 * screen listens to internet connectivity. On each change it shows a loading message and refreshes
 * the FCM token, then either loads the country code or shows a no-internet message. The
 * connectivity subscription is created in onResume and disposed in onPause, so it only lives while
 * the screen is in front.
 */
package com.valnonex.android.ui.splash

import android.arch.lifecycle.Observer
import android.os.Handler
import android.support.design.widget.Snackbar

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.valnonex.android.R
import com.valnonex.android.base.Constants
import com.valnonex.android.base.SocialActivity
import com.valnonex.android.databinding.ActivitySplashBinding
import com.valnonex.android.ui.createpayment.UserPaymentActivity
import com.valnonex.android.ui.createprofile.donor.DonorSelectActivity
import com.valnonex.android.ui.createprofile.profileselect.CreateProfileActivity
import com.valnonex.android.ui.home.beneficiary.DashboardBeneficiaryActivity
import com.valnonex.android.ui.home.donor.DashboardDonorActivity
import com.valnonex.android.ui.home.partner.DashboardPartnerActivity
import com.valnonex.android.ui.login.LoginActivity
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar
import com.valnonex.android.viewmodel.SplashViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class SplashActivity : SocialActivity<ActivitySplashBinding>() {
    private lateinit var mViewModel: SplashViewModel
    /**
     * Held so onPause can dispose the connectivity stream started in onResume.
     */
    private var internetDisposable: Disposable? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    companion object {
        private const val SPLASH_DURATION: Long = 2000
        private val TAG = Constants.TAG_PREFIX + SplashActivity::class.java.simpleName
    }

    override fun initEventAndData() {
        super.initEventAndData()
        mViewModel = obtainViewModel(SplashViewModel::class.java)
        // The snackbar is attached only when the binding exists. snackbarMessage is
        // force-unwrapped, so the view model must have it set by this point.
        mBinding?.root?.let{
            it.setupSnackbar(this, mViewModel.snackbarMessage!!, Snackbar.LENGTH_INDEFINITE)
        }

        // The login observer is registered before the role observer.
        setupLogin()

        mViewModel.userRole.observe(this, Observer {
            Timber.d("User Role: $it")
            when (it) {
                "donor" -> openDonorSelectScreen()
                "donor_company" -> openDonorDashboardScreen()
                "beneficiary" -> openBeneficiaryDashboardScreen()
                "partner" -> openFieldPartnerDashboardScreen()
                "beneficiary_no_payment", "partner_no_payment" -> {
                    openPaymentUpdateScreen(it)
                }
                "n/a" -> openProfileSelectScreen()
            }
            // Runs for every emitted role, including strings that match no branch, so the splash
            // closes even when no next screen was started.
            finishAffinity()
        })
    }

    private fun setupLogin() {
        mViewModel.isLoggedIn.observe(this, Observer {
            // Null is treated the same as false, so an unset login flag also leads to logout and
            // the login screen, and openLoginScreen then finishes this activity.
            if (it == null || !it) {
                logoutSocial()
                openLoginScreen()
            }
        })
    }

    private fun openPaymentUpdateScreen(userRole: String) {
        UserPaymentActivity.start(this, UserPaymentActivity.MODE_REGISTER, userRole = userRole)
    }

    private fun openLoginScreen() {
        LoginActivity.start(this)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Subscribed again on every resume. Because onPause disposes it, the stream does not
        // outlive the visible screen.
        internetDisposable = ReactiveNetwork.observeInternetConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isConnected ->
                    Timber.d("isConnected to internet: $isConnected")
                    // The loading message and the token refresh run on every connectivity
                    // emission, whether connected or not. When offline, the no_internet message
                    // follows right after the loading message.
                    mViewModel?.snackbarMessage?.call(getString(R.string.loading))
                    mViewModel?.refreshFcmToken()
                    if (isConnected) {
                        mViewModel.loadCountryCode()
                    } else {
                        mViewModel?.snackbarMessage?.call(getString(R.string.no_internet))
                    }
                }
    }


    override fun onPause() {
        super.onPause()
        safelyDispose(internetDisposable)
    }

    private fun safelyDispose(disposable: Disposable?) {
        // takeIf skips streams that are already disposed, and a null disposable is passed over.
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }

    private fun openProfileSelectScreen() {
        CreateProfileActivity.start(this)
    }

    private fun openDonorSelectScreen() {
        DonorSelectActivity.start(this)
    }

    private fun openFieldPartnerDashboardScreen() {
        DashboardPartnerActivity.start(this)
    }

    private fun openBeneficiaryDashboardScreen() {
        DashboardBeneficiaryActivity.start(this)
    }

    private fun openDonorDashboardScreen() {
        DashboardDonorActivity.start(this)
    }

    private val mHandler = Handler()
}
