/*
 * Signs a user in, either with a Google ID token or with email and password, and attaches the FCM
 * token held in LocalDataManager to the request. Both login paths pass the reply through RxUtil's
 * result and scheduler transformers. A reply with a value is saved through LocalDataManager, and
 * its user is then handed to checkLoginInfo. That method reports either a failure on loginSuccess
 * or a role string on userRole. The loader flag is raised before each request and lowered on every
 * outcome, and each subscription is registered through addSubscribe.
 */
package com.valnonex.android.ui.login

import android.app.Application

import com.valnonex.android.base.BaseViewModel
import com.valnonex.android.base.CommonSubscriber
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.local.LocalDataManager
import com.valnonex.android.data.remote.GoogleLoginRequest
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.request.EmailLoginRequest
import com.valnonex.android.data.remote.response.LoginResponse
import com.valnonex.android.data.remote.response.UserResponse
import com.valnonex.android.utils.AppUtil
import com.valnonex.android.utils.Optional
import com.valnonex.android.utils.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class LoginViewModel(val mApp: Application,
                     private val mRetrofitHelper: RetrofitHelper) : BaseViewModel(mApp) {

    /**
     * Only ever receives false in this class; a successful login is signalled through userRole
     * instead.
     */
    val loginSuccess = SingleLiveEvent<Boolean>()
    /**
     * Carries the role chosen by checkLoginInfo, with "_no_payment" added for a beneficiary or
     * partner who has no PayPal.
     */
    val userRole = SingleLiveEvent<String>()

    fun loginWithGoogle(idToken: String) {
        loader.postValue(true)
        mRetrofitHelper.loginWithGoogle(GoogleLoginRequest(idToken = idToken, provider = "google").apply {
            this.fcmToken = LocalDataManager.fcmToken
        })
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : CommonSubscriber<LoginResponse>(this) {

                    // The Google path lowers the loader here on every outcome, so on success
                    // checkLoginInfo lowers it a second time.
                    override fun onNext(t: Optional<LoginResponse>?) {
                        loader.postValue(false)
                        // An Optional with no value counts as a failed login, just like a null
                        // user later on.
                        if (t?.value == null) {
                            //error
                            loginSuccess.call(false)
                        } else {
                            // The response is saved before role routing, so the stored login
                            // already exists when userRole fires.
                            LocalDataManager.saveLoginResponse(t.value)
                            checkLoginInfo(t.value.user)
                        }
                    }
                })
                .also { addSubscribe(it) }
    }

    fun loginWithEmail(email: String, password: String) {
        loader.postValue(true)
        mRetrofitHelper.loginWithEmail(EmailLoginRequest(email, password).apply {
            this.fcmToken = LocalDataManager.fcmToken
        })
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<LoginResponse>(this) {

                    // Unlike the Google path, the loader is lowered here only on failure; on
                    // success checkLoginInfo lowers it.
                    override fun onNext(t: Optional<LoginResponse>?) {
                        if (t?.value == null) {
                            //error
                            loader.postValue(false)
                            loginSuccess.call(false)
                        } else {
                            LocalDataManager.saveLoginResponse(t.value)
                            checkLoginInfo(t.value.user)
                        }
                    }
                })
                .also { addSubscribe(it) }
    }

    /**
     * A null user counts as a failed login. Otherwise the role comes from AppUtil.finalRole,
     * not from the user object.
     */
    fun checkLoginInfo(user: UserResponse?) {
        if (user == null) {
            //error
            loader.call(false)
            loginSuccess.call(false)
        } else {

            // The role is read from AppUtil each time, so it reflects whatever that holds when the
            // login completes.
            var finalRole = AppUtil.finalRole

            // For example, "partner" with isHasPayPal() false becomes "partner_no_payment", while
            // "donor" passes through unchanged because the when has no branch for it.
            if (!user.isHasPayPal()) {
                when (finalRole) {
                    "beneficiary" ->
                        finalRole = "beneficiary_no_payment"
                    "partner" ->
                        finalRole = "partner_no_payment"
                }
            }

            Timber.d("User role: $finalRole")
            userRole.call(finalRole)
            loader.call(false)
        }
    }
}
