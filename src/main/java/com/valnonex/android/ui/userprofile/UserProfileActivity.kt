/*
 * Shows the signed-in user's profile: it binds the view model's user detail into the layout, fills
 * the budget row, hides rows by the role passed in the launch intent, and opens the about, payment
 * and login screens. All wiring happens in initEventAndData, which registers observers and click
 * listeners before loadData starts the request. Logout goes through a confirm dialog, then the
 * Google helper and the view model, and the loggedOut observer closes the task and opens login.
 */
package com.valnonex.android.ui.userprofile

import android.arch.lifecycle.Observer
import android.support.v7.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.valnonex.android.R
import com.valnonex.android.base.BaseActivity
import com.valnonex.android.data.remote.response.UserResponse
import com.valnonex.android.databinding.ActivityUserProfileBinding
import com.valnonex.android.ui.about.AboutActivity
import com.valnonex.android.ui.createpayment.UserPaymentActivity
import com.valnonex.android.ui.login.LoginActivity
import com.valnonex.android.utils.clickDelayed
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar
import com.valnonex.android.utils.showToast
import com.valnonex.android.utils.GoogleSignInHelper
import com.valnonex.android.widget.UserProfileItemView

import timber.log.Timber

class UserProfileActivity : BaseActivity<ActivityUserProfileBinding>(), GoogleSignInHelper.GoogleSignInListener {
    /**
     * Created and connected in setupGoogleSignInHelper during initEventAndData; the logout dialog
     * calls signOut on it, so it must be set before the logout row can be tapped.
     */
    lateinit var mGoogleSignInHelper: GoogleSignInHelper
    private lateinit var mViewModel: UserProfileViewModel

    override fun getLayoutId(): Int = R.layout.activity_user_profile

    override fun initEventAndData() {
        mViewModel = obtainViewModel(UserProfileViewModel::class.java)
        observeLoader(mViewModel)
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = this
        with(mViewModel) {
            mBinding.root.setupSnackbar(this@UserProfileActivity, snackbarMessage)

            setSupportActionBar(mBinding.toolbar)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // The binding receives every value, null included, while onDataLoaded runs only for a
            // non-null user.
            userDetail.observe(this@UserProfileActivity, Observer {
                mBinding.user = it
                it?.let { onDataLoaded(it) }
            })

            mBinding.userLogoutLayout.setOnClickListener { attemptLogout() }

            // finishAffinity closes this activity and those below it in the task, so pressing back
            // on the login screen cannot return to the signed-out profile.
            loggedOut.observe(this@UserProfileActivity, Observer {
                showToast(R.string.log_out_success)
                LoginActivity.start(this@UserProfileActivity)
                finishAffinity()
            })

            setupGoogleSignInHelper()

            setupUserRoleVisible()

            setupActionBar()

            mBinding.userAboutLayout.setOnClickListener {
                it.clickDelayed { openAboutScreen() }
            }

            // Update mode returns to the dashboard for the "_no_payment" roles it knows.
            mBinding.userPaymentLayout.setOnClickListener {
                // The role extra is joined as a string: the default from start gives
                // "n/a_no_payment", and a missing extra gives "null_no_payment".
                it.clickDelayed { UserPaymentActivity.start(this@UserProfileActivity, UserPaymentActivity.MODE_UPDATE,
                        userRole = intent.getStringExtra(EXTRA_USER_ROLE) + "_no_payment") }
            }

            mBinding.profileImAvatar.clipToOutline = true

            // Runs last, so the userDetail and loggedOut observers are already registered when the
            // request starts.
            loadData()
        }
    }

    /**
     * Picks the budget text in order: the organization's donation budget when isOrganization is
     * non-null (true or false) and that budget exists; else the user's own budget; else the "none"
     * string. For example, isOrganization = null and budget = 20 shows budget 20 through
     * R.string.money. Each early return stops a later branch from overwriting the text.
     */
    private fun onDataLoaded(userResponse: UserResponse) {
        userResponse.isOrganization?.also {
            userResponse.organization?.donationBudget?.also {
                findViewById<UserProfileItemView>(R.id.user_budget_layout).findViewById<TextView>(R.id.description)
                        .text = getString(R.string.money, it.toDouble())
                return
            }
        }
        userResponse.budget?.also {
            findViewById<UserProfileItemView>(R.id.user_budget_layout).findViewById<TextView>(R.id.description)
                    .text = getString(R.string.money, it.toDouble())
            return
        }
        findViewById<UserProfileItemView>(R.id.user_budget_layout).findViewById<TextView>(R.id.description).text = getString(R.string.none)
    }

    private fun openAboutScreen() {
        AboutActivity.start(this@UserProfileActivity)
    }

    private fun setupGoogleSignInHelper() {
        mGoogleSignInHelper = GoogleSignInHelper(this, this)
        mGoogleSignInHelper.connect()
    }

    override fun onGoogleSignInSuccess(googleSignInAccount: GoogleSignInAccount) {

    }

    override fun onGoogleSignInError(error: String) {

    }

    override fun onGoogleSignedOut(task: Task<Void>) {

    }

    private fun setupActionBar() {
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Any other role, including the "n/a" default from start or a missing extra, leaves all three
     * rows visible. A "partner" hides budget and interest, and a "beneficiary" also hides
     * organization.
     */
    private fun setupUserRoleVisible() {
        val userRole = intent.getStringExtra(EXTRA_USER_ROLE)
        var visibility = View.VISIBLE
        var organizationVisibility = View.VISIBLE
        when (userRole) {
            "partner" -> {
                visibility = View.GONE
            }
            "beneficiary" -> {
                visibility = View.GONE
                organizationVisibility = View.GONE
            }
        }
        mBinding.userOrganizationLayout.visibility = organizationVisibility
        mBinding.userBudgetLayout.visibility = visibility
        mBinding.userInterestLayout.visibility = visibility
    }

    private fun loadData() {
        mViewModel.loadUserDetail()
    }

    //region Logout
    private fun attemptLogout() {
        Timber.d("Attempt Logout")
        // Cancel and outside taps only dismiss the dialog. OK signs out of Google first and then
        // asks the view model to revoke the session, whose success triggers the loggedOut
        // observer.
        val dialog = AlertDialog.Builder(this)
                .setTitle(R.string.sign_out_title)
                .setMessage(R.string.sign_out_message)
                .setNegativeButton(android.R.string.cancel) { dialogInterface, _ -> dialogInterface?.dismiss() }
                .setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                    dialogInterface?.dismiss()
                    mGoogleSignInHelper.signOut()
                    mViewModel.logout()
                }
                .setCancelable(true)
                .create()
        dialog.show()
    }
    //endregion

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Makes the toolbar up arrow behave like the back button instead of going to a parent
        // screen.
        return when (item?.itemId) {
            //Add home button event
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val EXTRA_USER_ROLE = "extra_user_role"


        /**
         * userRole may be passed as null, which stores a null extra and hits the "missing extra"
         * cases in setupUserRoleVisible and the payment click.
         */
        fun start(context: Context, userRole: String? = "n/a") {
            val starter = Intent(context, UserProfileActivity::class.java)
            starter.putExtra(EXTRA_USER_ROLE, userRole)
            context.startActivity(starter)
        }
    }
}
