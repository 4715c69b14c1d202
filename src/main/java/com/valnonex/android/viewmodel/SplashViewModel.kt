/*
 * Decides at startup whether a stored session can be reused and which role to route to.
 * loadCountryCode caches the country list if needed and then calls checkLogin. With a stored
 * access token, the server validates it; a returned user leads checkLoginInfo to post a role on
 * userRole. A missing token, an empty response or an error clears user info and posts false on
 * isLoggedIn. refreshFcmToken is separate and only stores the push token.
 */
package com.valnonex.android.viewmodel

import android.app.Application
import com.google.firebase.iid.FirebaseInstanceId
import com.valnonex.android.base.BaseViewModel
import com.valnonex.android.base.CommonSubscriber
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.local.LocalDataManager
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.response.CountryResponse
import com.valnonex.android.data.remote.response.LoginResponse
import com.valnonex.android.data.remote.response.UserResponse
import com.valnonex.android.utils.AppUtil
import com.valnonex.android.utils.Optional
import com.valnonex.android.utils.RxUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SplashViewModel(val app: Application, private val retrofitHelper: RetrofitHelper) : BaseViewModel(app) {

    /**
     * Only false is ever posted here, meaning the user must sign in; a usable session is reported
     * through userRole instead.
     */
    val isLoggedIn = SingleLiveEvent<Boolean>()
    /**
     * Carries "n/a" when the server returned no user, otherwise AppUtil.finalRole, possibly with a
     * "_no_payment" suffix.
     */
    val userRole = SingleLiveEvent<String>()


    fun checkLogin() {
        // Only the token's presence is checked locally; whether it is still valid is left to
        // checkTokenValidation.
        if (LocalDataManager.getAccessTokenString() != null) {
            checkTokenValidation()
        } else {
            // Clearing here keeps no leftover user data next to a missing token.
            LocalDataManager.clearUserInfo()
            isLoggedIn.call(false)
        }
    }

    /**
     * The network is used only when no country list is cached. checkLogin always runs after the
     * list request has answered, so the login check never starts before it.
     */
    fun loadCountryCode() {
        if (LocalDataManager.getCountryList() == null) {
            // Set back to false only inside onNext.
            loader.postValue(true)
            val subscriber = retrofitHelper.getCountries()
                    .compose(RxUtil.handleResult())
                    .compose(RxUtil.rxSchedulerFlowableHelper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : CommonSubscriber<List<CountryResponse>>(this) {

                        override fun onNext(t: Optional<List<CountryResponse>>?) {

                            loader.postValue(false)

                            // The list is saved only when a value arrived; checkLogin runs either way.
                            t?.value?.let { LocalDataManager.saveCountryList(it) }

                            checkLogin()
                        }
                    })
            addSubscribe(subscriber)

        } else {
            checkLogin()
        }
    }

    /**
     * On failure the previously stored token is kept; on success the token is passed to
     * saveFcmToken even if it is null.
     */
    fun refreshFcmToken() {
        FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        return@addOnCompleteListener
                    }

                    // Get new Instance ID token
                    val token = task.result?.token

                    Timber.d("new Fcm Token: $token")

                    LocalDataManager.saveFcmToken(token)
                }
    }

    /**
     * Any outcome ends in one of two signals: a role through checkLoginInfo, or false on
     * isLoggedIn after user info is cleared.
     */
    private fun checkTokenValidation() {

        val subscriber = retrofitHelper.checkTokenValidation()
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<LoginResponse>(this) {

                    override fun onNext(t: Optional<LoginResponse>?) {

                        if(t?.value != null) {
                            // The null check above guarantees a value at this point.
                            LocalDataManager.saveLoginResponse(t.value!!)

                            checkLoginInfo(t.value?.user)
                        } else {
                            LocalDataManager.clearUserInfo()
                            isLoggedIn.call(false)
                        }

                    }

                    override fun onError(e: Throwable) {
                        // The base handling runs first, then the session is dropped exactly as for
                        // an empty response.
                        super.onError(e)
                        LocalDataManager.clearUserInfo()
                        isLoggedIn.call(false)
                    }

                })
        addSubscribe(subscriber)
    }

    /**
     * The role comes from AppUtil.finalRole, not from fields of user; user is only used to tell
     * whether a user exists and whether PayPal is set up.
     */
    fun checkLoginInfo(user: UserResponse?) {

        var role = "n/a"

        if(user == null) {
            // The role is posted before the user info is cleared.
            userRole.call(role)
            LocalDataManager.clearUserInfo()
            return
        }

        role = AppUtil.finalRole

        // Only an explicit false adds the suffix, so null counts as having payment. For example,
        // "partner" becomes "partner_no_payment". "n/a" keeps the session, so the role can still be
        // chosen; other roles pass unchanged.
        if(user.isHasPayPal() == false) {
            when(role) {
                "partner" -> role = "partner_no_payment"
                "beneficiary" -> role = "beneficiary_no_payment"
            }
        }

        Timber.d("User Role: $role")
        userRole.call(role)

    }
}
