/*
 * Wraps Google Sign-In for a single activity. connect builds options that ask for an ID token
 * (client id from resources) and the email, then creates the client. signIn launches the sign-in
 * screen for a result, and the activity must pass its own onActivityResult to this class, which
 * unpacks the account and reports success or an error string to the listener. signOut reports its
 * completion through the same listener. connect must run first: before it, signIn only reports an
 * error and signOut does nothing. The companion functions read the last signed-in account without
 * needing a client.
 */
package com.valnonex.android.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.valnonex.android.R

/**
 * The activity is kept in a field because it both launches the sign-in screen and supplies the
 * client id string, and the lint suppression covers that held reference.
 */
class GoogleSignInHelper(@field:SuppressLint("StaticFieldLeak")
                         var mActivity: Activity, var mSignInListener: GoogleSignInListener) {
    private var mGoogleSignInOptions: GoogleSignInOptions? = null
    /**
     * Both fields stay null until connect runs, and signIn and signOut check the client instead of
     * assuming it.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * Each call rebuilds the options and replaces any earlier client.
     */
    fun connect() {
        mGoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(mActivity.getString(R.string.google_client_id))
                .requestEmail()
                .build()
        if (mGoogleSignInOptions != null) {
            mGoogleSignInClient = GoogleSignIn.getClient(mActivity, mGoogleSignInOptions!!)
        }
    }

    fun signIn() {
        val client = this.mGoogleSignInClient
        // Without connect the client is null, the safe call yields null, and the listener gets an
        // error instead of a launch.
        val signInIntent = client?.getSignInIntent()
        if (signInIntent == null) {
            mSignInListener.onGoogleSignInError("Can't not find SignIn Intent for Google Signing in")
        } else {
            // The result returns through the activity's onActivityResult under RC_SIGN_IN, which
            // is why that method must be forwarded here.
            mActivity.startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    fun signOut() {
        if (mGoogleSignInClient != null) {
            val signOutTask = mGoogleSignInClient!!.signOut()
            // The raw task is handed over on success or failure alike, so the listener must check
            // it.
            signOutTask?.addOnCompleteListener { task -> mSignInListener.onGoogleSignedOut(task) }
        }
    }

    /**
     * Other request codes are ignored, so the activity can forward every result. Any result code
     * other than RESULT_OK, a cancel included, gives a fixed message without reading data.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data))
            } else {
                mSignInListener.onGoogleSignInError("Login return result is failed")
            }
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>?) {
        try {
            // With ApiException as the argument, a failed sign-in is thrown as that exception, and
            // its status code becomes readable text below.
            val account = completedTask?.getResult(ApiException::class.java)
            if (account != null) {
                mSignInListener.onGoogleSignInSuccess(account)
            } else {
                mSignInListener.onGoogleSignInError("Login Account is null")
            }
        } catch (e: ApiException) {
            mSignInListener.onGoogleSignInError(GoogleSignInStatusCodes.getStatusCodeString(e.statusCode))
        }

    }

    interface GoogleSignInListener {
        fun onGoogleSignInSuccess(googleSignInAccount: GoogleSignInAccount)

        fun onGoogleSignedOut(task: Task<Void>)

        fun onGoogleSignInError(error: String)
    }

    companion object {
        /**
         * Links startActivityForResult to onActivityResult, so it must not match another request
         * code the activity uses.
         */
        private const val RC_SIGN_IN = 10010

        fun isSignedInWithGoogle(context: Context): Boolean {
            // True only when an account from an earlier sign-in is stored on the device.
            val account = GoogleSignIn.getLastSignedInAccount(context)
            return account != null
        }

        fun getSignedInAccount(context: Context): GoogleSignInAccount? {
            return GoogleSignIn.getLastSignedInAccount(context)
        }

        fun getAccountInfo(account: GoogleSignInAccount): String {
            // Puts id, name and email on separate lines, and through Kotlin string concatenation a
            // null field shows as the text null.
            return account.id + "\n" + account.displayName + "\n" + account.email
        }
    }
}
