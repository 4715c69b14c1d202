/*
 * Signs the user out on the server for the donor type screen. logout sends the stored access and
 * FCM tokens. Only after a successful response does it clear local user data, fire loggedOut once
 * for the observing fragment and set loader back to false.
 */
package com.valnonex.android.ui.createprofile.donor.registration

import android.app.Application

import com.valnonex.android.base.BaseViewModel
import com.valnonex.android.base.CommonSubscriber
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.local.LocalDataManager
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.request.SignoutRequest
import com.valnonex.android.utils.Optional
import com.valnonex.android.utils.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DonorTypeViewModel(app: Application, private val mRetrofitHelper: RetrofitHelper) : BaseViewModel(app) {

  val loggedOut = SingleLiveEvent<Boolean>()

  fun logout() {
    loader.postValue(true)
    // The tokens are read here, before clearUserInfo runs, so the request carries the session that
    // is being ended.
    val signoutRequest = SignoutRequest(LocalDataManager.getAccessTokenString(), LocalDataManager.fcmToken)
    val subscriber = mRetrofitHelper.logOut(signoutRequest)
        .compose(RxUtil.handleResult())
        .compose(RxUtil.rxSchedulerFlowableHelper())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(object : CommonSubscriber<Any>(this) {
          override fun onNext(t: Optional<Any>?) {
            LocalDataManager.clearUserInfo()
            // loggedOut fires before loader is reset, and the fragment reacts to it by finishing
            // the activities.
            loggedOut.call(true)

            loader.call(false)
          }
        })
    addSubscribe(subscriber)
  }

}
