/*
 * Runs the network calls behind the payment screen: updating the user's payment account and
 * signing out. Each call shows the loader, then passes the request stream through RxUtil's result
 * and scheduler transformers. It registers the subscription with addSubscribe. Success reaches the
 * activity through one-shot SingleLiveEvent fields. Only onNext is overridden, so failures go to
 * whatever CommonSubscriber does.
 */
package com.valnonex.android.ui.createpayment

import android.app.Application
import com.valnonex.android.base.BaseViewModel
import com.valnonex.android.base.CommonSubscriber
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.local.LocalDataManager
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.request.PaymentRequest
import com.valnonex.android.data.remote.request.SignoutRequest
import com.valnonex.android.data.remote.response.PayPalObject
import com.valnonex.android.data.remote.response.PaymentResponse
import com.valnonex.android.utils.Optional
import com.valnonex.android.utils.RxUtil
import timber.log.Timber

class UserPaymentViewModel(app: Application, val mRetrofitHelper: RetrofitHelper) :
    BaseViewModel(app) {

    /**
     * Fires once per successful update; the activity navigates and finishes on true.
     */
    val updateSuccess = SingleLiveEvent<Boolean>()
    /**
     * Fires once after sign-out succeeds; the activity ignores the value and just reacts to the
     * event.
     */
    val loggedOut = SingleLiveEvent<Boolean>()

    fun logout() {
        loader.postValue(true)
        // Built from the stored access token and FCM token before local data is cleared.
        val request = SignoutRequest(LocalDataManager.getAccessTokenString(), LocalDataManager.fcmToken)
        addSubscribe(
            mRetrofitHelper.logOut(request)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<Any>(this) {
                    override fun onNext(data: Optional<Any>?) {
                        // Local user info is wiped before loggedOut fires, so the login screen
                        // starts with no stored session.
                        LocalDataManager.clearUserInfo()
                        loggedOut.call(true)
                        loader.call(false)
                    }
                })
        )
    }

    fun updateUserPayPal(type: String, account: String) {
        Timber.d("updateUserPayPal: $type $account")
        loader.call(true)
        val payPalObject = PayPalObject(type, account)
        // The payload nests three levels: PaymentRequest wraps PaymentResponse, which wraps
        // PayPalObject(type, account).
        val request = PaymentRequest(PaymentResponse(payPalObject))
        addSubscribe(mRetrofitHelper.updateUserPayment(request)
            .compose(RxUtil.handleResult())
            .compose(RxUtil.rxSchedulerFlowableHelper())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object : CommonSubscriber<Any>(this) {
                override fun onNext(data: Optional<Any>?) {
                    // The loader is hidden before updateSuccess fires, since the activity finishes
                    // as soon as it sees true.
                    loader.call(false)
                    updateSuccess.call(true)
                }
            }))
    }
}
