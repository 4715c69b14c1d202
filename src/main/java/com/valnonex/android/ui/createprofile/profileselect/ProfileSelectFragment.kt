/*
 * Lets the user choose a role (donor, partner or beneficiary) and opens the next screen once the
 * view model reports that the server accepted the role. Each of the three role views calls setRole
 * on the view model, and the setRoleSuccess observer turns the returned role string into a screen:
 * partner creation, donor type selection, or payment setup. The toolbar's logout item calls
 * logout, and the loggedOut observer signs out of social accounts, opens login and closes the
 * task. The view model is obtained in initEventAndData before any observer or click handler uses
 * it.
 */
package com.valnonex.android.ui.createprofile.profileselect

import android.app.AlertDialog
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.valnonex.android.R
import com.valnonex.android.base.SocialFragment
import com.valnonex.android.databinding.FragProfileSelectBinding
import com.valnonex.android.ui.createpayment.UserPaymentActivity
import com.valnonex.android.ui.createprofile.donor.DonorSelectActivity
import com.valnonex.android.ui.createprofile.partner.CreatePartnerActivity
import com.valnonex.android.ui.createproject.CreateProjectActivity
import com.valnonex.android.ui.login.LoginActivity
import com.valnonex.android.utils.clickDelayed
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar
import me.yokeyword.fragmentation.SupportActivity

class ProfileSelectFragment : SocialFragment<FragProfileSelectBinding>() {

  private lateinit var mViewModel: ProfileSelectViewModel

  companion object {
    fun newInstance() = ProfileSelectFragment()
  }

  override fun getLayoutId(): Int = R.layout.frag_profile_select
  override fun initEventAndData() {
    super.initEventAndData()

    // mViewModel is lateinit, so setupLogin and the listeners below must stay after this
    // assignment.
    mViewModel = obtainViewModel(ProfileSelectViewModel::class.java)
    mBinding.viewModel = mViewModel
    // With a lifecycle owner set, LiveData bound in the layout updates the views.
    mBinding.lifecycleOwner = this
    observeLoader(mViewModel)
    mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)

    setupToolbar()
    setupLogin()
    // These strings must match those passed to setRole, and any other value opens nothing.
    // Beneficiary goes straight to payment setup under the role "beneficiary_no_payment" rather
    // than "beneficiary".
    mViewModel.setRoleSuccess.observe(this, Observer<String> {
      when (it) {
        "partner" -> openCreatePartnerScreen()
        "beneficiary" -> openPaymentSetupScreen("beneficiary_no_payment")
        "donor" -> openDonorTypeScreen()
      }
    })

    mBinding.profileSelDonor.setOnClickListener {
      clickDelayed(it) {
        mViewModel.setRole("donor")
      }
    }
    mBinding.profileSelPartner.setOnClickListener {
      clickDelayed(it) {
        mViewModel.setRole("partner")
      }
    }
    mBinding.profileSelBeneficiary.setOnClickListener {
      clickDelayed(it) {
        mViewModel.setRole("beneficiary")
      }
    }
  }

  private fun setupLogin() {
    mViewModel.loggedOut.observe(this, Observer {
      // The value is a nullable Boolean, so comparing it to true also skips null.
      if (it == true) {
        logoutSocial()
        openLoginScreen()
        // Login is started first, then this activity and those below it with the same affinity are
        // finished, so Back cannot return here.
        _mActivity.finishAffinity()
      }
    })
  }

  private fun openLoginScreen() {
    context?.let { LoginActivity.start(it) }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Without this, onCreateOptionsMenu is never called and the logout item does not appear.
    setHasOptionsMenu(true)
  }

  private fun setupToolbar() {
    // The host activity must be a SupportActivity, or this cast throws ClassCastException.
    val activity = _mActivity as SupportActivity
    activity.apply {
      setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_logout, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.action_logout -> {
        attemptLogout()
        // Returning true marks the logout item as handled, so the superclass does not see it.
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  private fun attemptLogout() {
    mViewModel.logout()
  }

  private fun openCreateProjectScreen() {
    context?.let {
      CreateProjectActivity.start(it, "beneficiary")
    }
  }

  private fun openDonorTypeScreen() {
    val intent = Intent(context, DonorSelectActivity::class.java)

    startActivity(intent)
  }

  private fun openCreatePartnerScreen() {
    val intent = Intent(context, CreatePartnerActivity::class.java)

    startActivity(intent)
  }

  private fun openPaymentSetupScreen(role: String) {
    // Payment setup opens in MODE_REGISTER. Only the role changes between callers.
    UserPaymentActivity.start(_mActivity, UserPaymentActivity.MODE_REGISTER, userRole = role)
  }

  /**
   * Only OK calls setRole. From there the same setRoleSuccess routing as the role buttons opens
   * the next screen. Cancel just closes the dialog.
   */
  fun openConfirmDialog(role: String) {
    val title = when (role) {
      "donor" -> getString(R.string.profile_sel_dialog_donor_title)
      "beneficiary" -> getString(R.string.profile_sel_dialog_beneficiary_title)
      "partner" -> getString(R.string.profile_sel_dialog_partner_title)
      else -> ""
    }

    AlertDialog.Builder(context)
        .setTitle(title)
        .setPositiveButton(android.R.string.ok) { dialog, which ->
          dialog.dismiss()
          mViewModel.setRole(role)
        }
        .setNegativeButton(android.R.string.cancel) { dialog, which ->
          dialog.dismiss()
        }
        .show()
  }
}
