/*
 * Registers an account and then signs in with the same email and password, so a successful
 * registration ends with stored login data. registerAccount starts the chain and calls
 * loginWithEmail from its onNext. Only that login reports to the fragment through registerSuccess:
 * true after the login response is saved, and false when the response has no value.
 */
package com.valnonex.android.ui.login.register

import android.app.Application
import com.valnonex.android.base.BaseViewModel
import com.valnonex.android.base.CommonSubscriber
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.local.LocalDataManager
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.request.EmailLoginRequest
import com.valnonex.android.data.remote.request.RegisterRequest
import com.valnonex.android.data.remote.response.LoginResponse
import com.valnonex.android.data.remote.response.UserResponse
import com.valnonex.android.utils.Optional
import com.valnonex.android.utils.RxUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RegisterViewModel(app: Application, val mRetrofitHelper: RetrofitHelper) : BaseViewModel(app){

    val registerSuccess = SingleLiveEvent<Boolean>()

    fun registerAccount(request: RegisterRequest) {
        loader.postValue(true)

        addSubscribe(mRetrofitHelper.registerAccount(request)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<UserResponse>(this) {
                    override fun onNext(t: Optional<UserResponse>?) {
                        if (t == null) return

                        // Sign in right after registering with the same credentials
                        loader.postValue(false)
                        // loginWithEmail posts true right after the false above, so the loader
                        // comes back for the login request.
                        loginWithEmail(request.email, request.password)
                    }
                }))
    }

    fun loginWithEmail(email: String?, password: String?) {
        loader.postValue(true)

        // Attaches the stored FCM token so that it goes to the backend with the login.
        val request = EmailLoginRequest(email, password).run {
            this.fcmToken = LocalDataManager.fcmToken

            return@run this
        }

        addSubscribe(mRetrofitHelper.loginWithEmail(request)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<LoginResponse>(this) {
                    override fun onNext(t: Optional<LoginResponse>?) {
                        // A missing value reports failure without saving anything.
                        if (t?.value == null) {
                            loader.postValue(false)
                            registerSuccess.call(false)
                        }
                        else {
                            // The response is saved before registerSuccess fires, so the screen
                            // opened on success can already read the stored login.
                            LocalDataManager.saveLoginResponse(t.value)
                            loader.postValue(false)
                            registerSuccess.call(true)
                        }
                    }
                }))
    }
}
