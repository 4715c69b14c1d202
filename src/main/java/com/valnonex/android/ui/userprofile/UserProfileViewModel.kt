/*
 * Fetches the current user's details and performs sign-out through RetrofitHelper, reporting
 * results to the activity through SingleLiveEvent fields. Both requests follow the same path:
 * raise loader, run the call on the io scheduler, deliver on the main thread into a
 * CommonSubscriber, then publish. Subscriptions are handed to addSubscribe.
 */
package com.valnonex.android.ui.userprofile

import android.app.Application

import com.valnonex.android.base.BaseViewModel
import com.valnonex.android.base.CommonSubscriber
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.local.LocalDataManager
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.request.SignoutRequest
import com.valnonex.android.data.remote.response.UserResponse
import com.valnonex.android.utils.AppUtil
import com.valnonex.android.utils.Optional
import com.valnonex.android.utils.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserProfileViewModel(app: Application,
                           val mRetrofitHelper: RetrofitHelper
) : BaseViewModel(app) {
    /**
     * Only receives a value when the response carries a non-null user, so observers never see null
     * from this path.
     */
    val userDetail = SingleLiveEvent<UserResponse>()
    val loggedOut = SingleLiveEvent<Boolean>()
    val isBeneficiary = SingleLiveEvent<Boolean>()

    fun loadUserDetail() {
        // Lowered only in onNext, so the loader stays up until a result arrives.
        loader.postValue(true)
        addSubscribe(mRetrofitHelper.getUserDetail()
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<UserResponse>(this@UserProfileViewModel) {
                    override fun onNext(t: Optional<UserResponse>?) {
                        loader.postValue(false)
                        t?.value?.also { userDetail.call(it) }
                    }
                }))
    }

    private fun classifyUserRole() {
        when (AppUtil.finalRole) {
            "donor", "donor_company", "partner" -> isBeneficiary.call(false)
            "beneficiary" -> isBeneficiary.call(true)
        }
    }

    fun logout() {
        loader.postValue(true)
        // Sends both the stored access token and the stored FCM token, so the server can end the
        // session and stop pushes to this device.
        val signoutRequest = SignoutRequest(LocalDataManager.getAccessTokenString(), LocalDataManager.fcmToken)
        addSubscribe(mRetrofitHelper.logOut(signoutRequest)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<Any>(this@UserProfileViewModel) {
                    override fun onNext(t: Optional<Any>?) {
                        // Local user info is cleared before loggedOut fires, so the login screen
                        // opened by the activity starts with no stored user.
                        LocalDataManager.clearUserInfo()
                        loader.call(false)
                        loggedOut.call(true)
                    }
                }))
    }
}
