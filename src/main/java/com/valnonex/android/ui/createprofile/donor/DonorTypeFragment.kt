/*
 * Lets a donor choose individual or company registration, which pushes the matching registration
 * fragment, and offers logout from the toolbar menu. initEventAndData obtains DonorTypeViewModel
 * first, then binds the snackbar and loader to it, wires both type buttons and subscribes to
 * loggedOut. Logout runs from the menu item to viewModel.logout to the loggedOut event, which ends
 * social login, opens LoginActivity and closes the task's activities.
 */
package com.valnonex.android.ui.createprofile.donor

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.valnonex.android.R
import com.valnonex.android.base.SocialFragment
import com.valnonex.android.databinding.FragDonorTypeBinding
import com.valnonex.android.ui.createprofile.donor.registration.DonorTypeViewModel
import com.valnonex.android.ui.createprofile.donor.registration.company.CompanyRegistrationFragment
import com.valnonex.android.ui.createprofile.donor.registration.individual.DonorRegistrationFragment
import com.valnonex.android.ui.login.LoginActivity
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar
import com.valnonex.android.utils.showToast

import me.yokeyword.fragmentation.SupportActivity

class DonorTypeFragment : SocialFragment<FragDonorTypeBinding>() {

  private lateinit var mViewModel: DonorTypeViewModel

  companion object {
    fun newInstance(): DonorTypeFragment {
      return DonorTypeFragment()
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.frag_donor_type
  }

  override fun initEventAndData() {
    super.initEventAndData()

    setupToolbar()
    // Must come before every line below it: mViewModel is lateinit, and reading it before this
    // assignment throws.
    mViewModel = obtainViewModel(DonorTypeViewModel::class.java)
    mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)
    observeLoader(mViewModel)
    mBinding.donorTypeIndividual.setOnClickListener {
      openDonorRegistrationScreen(false)
    }
    mBinding.donorTypeCompany.setOnClickListener {
      openDonorRegistrationScreen(true)
    }
    setupLogin()
  }

  private fun setupToolbar() {
    val toolbar = view!!.findViewById<Toolbar>(R.id.toolbar)
    (_mActivity as SupportActivity).setSupportActionBar(toolbar)
  }

  private fun setupLogin() {
    // Tied to this fragment's lifecycle, it runs once per successful logout. finishAffinity then
    // finishes this activity and those below it in the task, so Back cannot return to signed-in
    // screens.
    mViewModel.loggedOut.observe(this, Observer {
      logoutSocial()
      showToast(R.string.log_out_success)
      openLoginScreen()
      _mActivity.finishAffinity()
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this call, onCreateOptionsMenu is never invoked and the logout item never appears.
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_logout, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_logout -> {
        mViewModel.logout()
        return true
      }

      else -> return super.onOptionsItemSelected(item)
    }
  }

  /**
   * Both branches push onto the same fragment stack, so Back returns to this chooser.
   */
  private fun openDonorRegistrationScreen(isCompany: Boolean) {
    if (isCompany) {
      start(CompanyRegistrationFragment.newInstance())
    } else {
      start(DonorRegistrationFragment.newInstance())
    }

  }

  private fun openLoginScreen() {
    // If the fragment has no context, no login screen is started, but setupLogin still finishes
    // the activities afterwards.
    context?.let {
      LoginActivity.start(it)
    }

  }

}
