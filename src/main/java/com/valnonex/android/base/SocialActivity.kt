package com.valnonex.android.base

import android.content.Intent
import android.databinding.ViewDataBinding

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.valnonex.android.utils.GoogleSignInHelper

/**
 * Base class for Activities using social login authentication.
 */
abstract class SocialActivity<T : ViewDataBinding> : BaseActivity<T>(), GoogleSignInHelper.GoogleSignInListener {
    protected lateinit var mGoogleSignInHelper: GoogleSignInHelper

    /**
     * Subclasses that override this must call super. Otherwise mGoogleSignInHelper is never set,
     * and onActivityResult or logoutSocial throws UninitializedPropertyAccessException.
     */
    override fun initEventAndData() {
        initSocialLoginVariables()
    }

    /**
     * Initialize variables required for social logins.
     */
    protected fun initSocialLoginVariables() {
        // This activity is both the context and the listener for the sign-in callbacks below.
        mGoogleSignInHelper = GoogleSignInHelper(this, this)
        mGoogleSignInHelper.connect()
    }

    /**
     * Handle Activity results.
     * <p>
     * Every result is passed on to the Google sign-in helper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every request code is forwarded unfiltered, so this needs initSocialLoginVariables to
        // have run first.
        mGoogleSignInHelper.onActivityResult(requestCode, resultCode, data)
    }


    // region Logout

    /**
     * Logout from any social account that is currently being used, if any.
     */
    fun logoutSocial() {
        // Needs the lateinit helper to be set, as onActivityResult does.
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
