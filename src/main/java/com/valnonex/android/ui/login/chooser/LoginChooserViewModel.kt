/*
 * Drives the login chooser screen: it stores a fresh Firebase Cloud Messaging token locally, sends
 * a Google ID token to the backend and turns the returned user into a role string for the view.
 * refreshFcmToken saves the token, and loginWithGoogle reads it back when it builds its request,
 * so refreshing first lets the backend receive a current token. A successful login stores the
 * whole response and passes its user to checkLoginInfo(user), which hides the loader and publishes
 * the role. A missing response or user publishes false on loginSuccess instead.
 */
package com.valnonex.android.ui.login.chooser

import android.app.Application
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.valnonex.android.base.BaseViewModel
import com.valnonex.android.base.CommonSubscriber
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.local.LocalDataManager
import com.valnonex.android.data.remote.GoogleLoginRequest
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.response.LoginResponse
import com.valnonex.android.data.remote.response.UserResponse
import com.valnonex.android.utils.AppUtil
import com.valnonex.android.utils.Optional
import com.valnonex.android.utils.RxUtil
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class LoginChooserViewModel(app: Application, private val mRetrofitHelper: RetrofitHelper)
    : BaseViewModel(app)
{
    /**
     * This class only ever sends false here; success is signalled by a value on userRole.
     */
    val loginSuccess = SingleLiveEvent<Boolean>()
    val userRole = SingleLiveEvent<String>()

    fun refreshFcmToken() {
        // The instance ID arrives asynchronously, so the token is saved some time after this call
        // returns, and a failed task leaves the stored token unchanged.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
            override fun onComplete(task: Task<InstanceIdResult>) {
                if (!task.isSuccessful) {
                    return
                }

                val newToken = task.result?.token

                Timber.d("new Fcm Token: $newToken")

                LocalDataManager.saveFcmToken(newToken)
            }
        })
    }

    fun loginWithGoogle(idToken: String) {
        loader.postValue(true)

        // Uses whatever token is stored at this moment, which may be older than a refresh that is
        // still pending.
        val request = GoogleLoginRequest().run {
            this.fcmToken = LocalDataManager.fcmToken
            this.idToken = idToken
            this.provider = "google"

            return@run this
        }

        addSubscribe(mRetrofitHelper.loginWithGoogle(request)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : CommonSubscriber<LoginResponse>(this@LoginChooserViewModel) {
                    override fun onNext(t: Optional<LoginResponse>?) {
                        // A response without a value ends the flow here without touching stored
                        // login data.
                        if (t?.value == null) {
                            loader.postValue(false)
                            loginSuccess.call(false)
                        }
                        else {
                            LocalDataManager.saveLoginResponse(t.value)
                            checkLoginInfo(t.value.user)
                        }
                    }
                }))
    }

    @Deprecated("Unused")
    fun checkLoginInfo() {
        val roles = LocalDataManager.getUserRoles()

        Timber.d("user.role: $roles")

        if (roles == null) {
            userRole.call("n/a")

            loader.call(false)

            return
        }

        roles.forEach {
            if (it == "partner" || it == "beneficiary" || it == "donor") {
                userRole.call(AppUtil.finalRole)

                loader.call(false)

                return
            }
        }

        userRole.call("n/a")

        loader.call(false)
    }

    fun checkLoginInfo(user: UserResponse?) {
        Timber.d("Check Login Info")

        if (user == null) {
            loader.call(false)
            loginSuccess.call(false)
        }
        else {
            // The role comes from AppUtil.finalRole, not from the user object; the user only
            // decides whether the payment suffix is added.
            var realRole = AppUtil.finalRole

            // Partners and beneficiaries without PayPal get a separate role
            if (!user.isHasPayPal()) {
                // For example, finalRole "partner" with no PayPal becomes "partner_no_payment",
                // while "donor" or any other role passes through unchanged.
                when (realRole) {
                    "partner" -> realRole += "_no_payment"
                    "beneficiary" -> realRole += "_no_payment"
                }
            }

            Timber.d("User role: $realRole")

            userRole.call(realRole)
            loader.call(false)
        }
    }
}
