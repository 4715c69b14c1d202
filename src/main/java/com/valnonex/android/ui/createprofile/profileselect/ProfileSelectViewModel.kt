/*
 * Sends the chosen role and logout requests to the server and reports each success through a
 * one-shot event that the fragment observes. Both calls turn the loader on and build a request
 * from LocalDataManager values. Each then runs through RxUtil's result and scheduler transformers
 * with a CommonSubscriber and registers the subscription with addSubscribe. Local data changes
 * only in onNext, and always before the event fires.
 */
package com.valnonex.android.ui.createprofile.profileselect

import android.app.Application
import com.valnonex.android.App
import com.valnonex.android.R
import com.valnonex.android.base.BaseViewModel
import com.valnonex.android.base.CommonSubscriber
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.local.LocalDataManager
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.request.RoleRequest
import com.valnonex.android.data.remote.request.SignoutRequest
import com.valnonex.android.utils.Optional
import com.valnonex.android.utils.RxUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfileSelectViewModel(
    app: Application,
    private val mRetrofitHelper: RetrofitHelper
) : BaseViewModel(app) {

  val setRoleSuccess = SingleLiveEvent<String>()
  val loggedOut = SingleLiveEvent<Boolean>()

  fun setRole(role: String) {
    loader.postValue(true)

    // The role is sent together with the stored user id.
    val request = RoleRequest(role, LocalDataManager.getUserId())

    addSubscribe(mRetrofitHelper.setUserRole(request)
        .compose(RxUtil.handleResult())
        .compose(RxUtil.rxSchedulerFlowableHelper())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(object : CommonSubscriber<Any>(this) {
          override fun onNext(t: Optional<Any>?) {
            // The role is appended locally before setRoleSuccess fires, so the screen opened in
            // response can already read it. Only this success path turns the loader off here.
            LocalDataManager.appendUserRole(role)
            loader.postValue(false)
            setRoleSuccess.call(role)
          }
        })
    )
  }

  fun logout() {
    loader.postValue(true)

    // The sign-out request carries the current access token and the FCM token.
    val request = SignoutRequest(LocalDataManager.getAccessTokenString(), LocalDataManager.fcmToken)

    addSubscribe(mRetrofitHelper.logOut(request)
        .compose(RxUtil.handleResult())
        .compose(RxUtil.rxSchedulerFlowableHelper())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(object : CommonSubscriber<Any>(this) {
          override fun onNext(t: Optional<Any>?) {
            // User info is cleared before loggedOut fires, so the login screen opened by the
            // fragment finds no stored user data.
            LocalDataManager.clearUserInfo()
            loggedOut.call(true)
            loader.call(false)
          }
        })
    )
  }

  fun showPartnerInfo() {
    // The text is read through App.instance, not the application passed to this view model.
    val partnerInfo = App.instance.resources.getString(R.string.profile_sel_partner_info)
    showSnackbarMessage(partnerInfo)
  }
}
