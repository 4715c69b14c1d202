package com.valnonex.android.base

import android.app.Activity
import android.content.Intent
import android.databinding.ViewDataBinding

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.valnonex.android.utils.GoogleSignInHelper

/**
 * Base class for {@link Fragment}s using Social login authentication.
 */
abstract class SocialFragment<T : ViewDataBinding> : BaseFragment<T>(), GoogleSignInHelper.GoogleSignInListener {
    protected lateinit var mGoogleSignInHelper: GoogleSignInHelper

    /**
     * Subclasses that override this must call super, or the helper is never created.
     */
    override fun initEventAndData() {
        initSocialLoginVariables()
    }

    /**
     * Initialize variables required for social logins.
     */
    protected fun initSocialLoginVariables() {
        // If no activity is attached, the helper stays unset, and a later onActivityResult or
        // logoutSocial throws UninitializedPropertyAccessException.
        if (null != activity) {
            // The check above makes the activity non-null here, so the cast does not fail on null.
            mGoogleSignInHelper = GoogleSignInHelper(activity as Activity, this)
            mGoogleSignInHelper.connect()
        }
    }

    /**
     * Handle Activity results.
     *
     * @see SocialActivity.onActivityResult
     */
    override public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Throws if the fragment was detached when initSocialLoginVariables ran, because the
        // helper was then never assigned.
        mGoogleSignInHelper.onActivityResult(requestCode, resultCode, data)
    }


    // region Logout

    /**
     * Logout from any social account that is currently being used, if any.
     */
    fun logoutSocial() {
        // Needs the helper to be set, as onActivityResult does.
        mGoogleSignInHelper.signOut()
    }

    // endregion

    // region GoogleSignInHelper.GoogleSignInListener

    /**
     * Callback fired on successful Google sign-in attempt completion.
     *
     * @param googleSignInAccount The Signed-in Google account, from which the {@link GoogleSignInAccount}
     *                            can be extracted for further account data.
     */
    override fun onGoogleSignInSuccess(googleSignInAccount: GoogleSignInAccount) {

    }

    /**
     * Callback fired on an error raised during Google sign-in attempt.
     *
     * @param error The error message raised during the Google sign-in attempt.
     */
    override public fun onGoogleSignInError(error:String) {

    }

    /**
     * Listens to Google sign-out attempt completion.
     *
     * @param task The {@link Task}, signed-out account to which can be extracted for further
     *             account data.
     */
    override public fun onGoogleSignedOut(task: Task<Void>) {

    }

    // endregion
}
