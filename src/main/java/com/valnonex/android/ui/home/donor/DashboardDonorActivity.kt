/*
 * Shows the donor dashboard, a paged list of projects split into a matched tab and a donated tab.
 * A view model's live data drives the screen: loadedProjects fills the adapter, loader stops the
 * refresh spinner and closes the progress dialog, donated opens the payment page, and
 * snackbarMessage shows messages. All fetches go through loadData with a skip offset. reloadData
 * sets a flag so that the next page delivered replaces the rows instead of being appended. Results
 * from the detail and payment screens come back in onActivityResult, which either patches one row
 * or reloads the list.
 */
package com.valnonex.android.ui.home.donor

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import com.valnonex.android.R
import com.valnonex.android.base.BaseActivity
import com.valnonex.android.data.remote.response.DonationRealResponse
import com.valnonex.android.data.remote.response.ProjectResponse
import com.valnonex.android.databinding.ActivityDashboardDonorBinding
import com.valnonex.android.ui.projectdetail.ProjectDetailActivity
import com.valnonex.android.ui.userprofile.UserProfileActivity
import com.valnonex.android.ui.web.WebActivity
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar
import com.valnonex.android.widget.DonationDialog
import com.valnonex.android.widget.MultiStateView
import com.valnonex.android.widget.PagingScrollListener
import timber.log.Timber

class DashboardDonorActivity : BaseActivity<ActivityDashboardDonorBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Chooses which view model query loadData calls and which empty-state label is shown.
     */
    var mCurrentTab = TAB_MATCHED
    /**
     * Set by reloadData and cleared by the next non-null page in onDataLoaded, so that page
     * replaces the old rows. A null page leaves the flag set.
     */
    private var mIsReloadMode = false

    private lateinit var mViewModel: DashboardDonorViewModel
    private lateinit var mAdapter: DonorProjectListAdapter

    override fun initEventAndData() {
        mViewModel = obtainViewModel(DashboardDonorViewModel::class.java)
        initSnackBar()
        // set vm to view
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = this
        //ui
        initProjectListView()
        // donation responses
        mViewModel.apply {
            // Responses with no redirect URL are ignored. The payment page's result returns under
            // RC_PAYMENT_REQUEST.
            donated.observe(this@DashboardDonorActivity, Observer {
                it?.let { onPaymentResponseReceived(it) }
            })
        }
        initLoader()
        initToggleLayout()

        setSupportActionBar(mBinding.toolbar)
        // The first load starts at offset 0 and shows the spinner.
        reloadData(true)
    }

    private fun onPaymentResponseReceived(donationResponse: DonationRealResponse) {
        donationResponse.redirectUrl?.let {
            WebActivity.start(this, it, RC_PAYMENT_REQUEST)
        }
    }

    private fun initLoader() {
        mBinding.dashboardRefresh.setOnRefreshListener(this)
        mViewModel.loader.observe(this@DashboardDonorActivity, Observer {
            // Null is treated the same as false, meaning loading has ended. A true value changes
            // nothing here.
            if (it == null || !it) {
                if (mBinding.dashboardRefresh.isRefreshing) {
                    mBinding.dashboardRefresh.isRefreshing = false
                }
                mProgressDialog?.apply {
                    if (isShowing) {
                        dismiss()
                    }
                }
            }
        })
    }

    private fun initProjectListView() {
        mAdapter = DonorProjectListAdapter(
                this, { project -> project.id?.let { openProjectDetailScreen(it) } }, { attemptDonateProject(it) })
        mBinding.dashboardProjectList.layoutManager = LinearLayoutManager(this)
        mBinding.dashboardProjectList.adapter = mAdapter
        mViewModel.loadedProjects.observe(this@DashboardDonorActivity, Observer {
            onDataLoaded(it)
        })

        mBinding.dashboardProjectList.apply {
            addOnScrollListener(object : PagingScrollListener(mBinding.dashboardProjectList.layoutManager as LinearLayoutManager) {
                // Stops the paging listener from asking for more while a load is running. A null
                // loader value counts as not loading.
                override fun isLoading(): Boolean = mViewModel.loader.value ?: false
                override fun loadMoreItems() {
                    // Loads from the current row count. For example, with 20 rows shown the next
                    // request uses skip 20.
                    loadData()
                }
            })
        }
    }

    private fun onDataLoaded(projects: List<ProjectResponse>?) {
        if (projects != null) {
            if (mIsReloadMode) {
                mIsReloadMode = false
                mAdapter.clearData()
            }
            mAdapter.addAll(projects)

        }
        // Runs even when the page is null, so the empty or content state always matches the
        // adapter.
        updateViewStates()
    }

    private fun attemptDonateProject(projectId: String) {
        DonationDialog(this@DashboardDonorActivity) {
            // The dialog stays up until loader emits false or null.
            mProgressDialog.show()
            mViewModel.donateProject(projectId, it)
        }.show()
    }

    private fun openProjectDetailScreen(projectId: String) {
        ProjectDetailActivity.start(this@DashboardDonorActivity, projectId, "donor", RC_PROJECT_DETAIL)
    }

    private fun initToggleLayout() {
        mCurrentTab = TAB_MATCHED
        mBinding.toggleButtonLayout.setToggled(R.id.action_matched, true)
        mBinding.toggleButtonLayout
                .setOnToggledListener { toggleableView, isOn ->
                    mAdapter.clearData()
                    if (isOn) {
                        when (toggleableView.id) {
                            R.id.action_donated -> {
                                onTabChanged(TAB_DONATED)
                            }
                            R.id.action_matched -> {
                                onTabChanged(TAB_MATCHED)
                            }
                        }
                    }
                }
    }

    private fun onTabChanged(tab: Int) {
        mCurrentTab = tab
        Timber.d("reload Matched Projects")
        reloadData(true)
        // Forces the content state while the reload runs, so the previous tab's empty label does
        // not linger. onDataLoaded settles the final state.
        mBinding.dashboardStateLayout.viewState = MultiStateView.VIEW_STATE_CONTENT
    }

    private fun changeEmptyLabel() {
        when (mCurrentTab) {
            // Any tab value other than the two constants leaves the label unchanged.
            TAB_DONATED -> mBinding.dashboardStateLayout.findViewById<AppCompatTextView>(R.id.tv_empty).text = getString(R.string.empty_donor_donated_dashboard)
            TAB_MATCHED -> mBinding.dashboardStateLayout.findViewById<AppCompatTextView>(R.id.tv_empty).text = getString(R.string.empty_donor_matched_dashboard)
        }
    }

    private fun updateViewStates() {
        if (mAdapter.itemCount == 0) {
            // The state depends only on the adapter's row count. The label is set after switching
            // so it matches the current tab.
            findViewById<MultiStateView>(R.id.dashboard_state_layout).viewState = MultiStateView.VIEW_STATE_EMPTY
            changeEmptyLabel()
        } else {
            findViewById<MultiStateView>(R.id.dashboard_state_layout).viewState = MultiStateView.VIEW_STATE_CONTENT
        }
    }

    private fun initSnackBar() {
        mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)
    }

    /**
     * skip is the offset into the chosen tab's list. A tab value other than the two constants
     * loads nothing.
     */
    private fun loadData(skip: Int = mAdapter.itemCount) {
        when (mCurrentTab) {
            TAB_DONATED -> mViewModel.getDonatedProjects(skip)
            TAB_MATCHED -> mViewModel.getMatchedProjects(skip)
        }
    }

    private fun reloadData(showProgress: Boolean = false) {
        // Set before the request so that its response replaces the existing rows.
        mIsReloadMode = true
        mViewModel.enableLoading()
        if (showProgress) {
            // Pull-to-refresh calls this with false because SwipeRefreshLayout already shows its
            // spinner in that case.
            mBinding.dashboardRefresh.isRefreshing = true
        }
        loadData(0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dashboard_donor
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.donor_dashboard_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.action_profile -> {
                openProfileScreen()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRefresh() {
        reloadData()
    }

    private fun openProfileScreen() {
        UserProfileActivity.start(this, "donor")
    }

    override fun onResume() {
        super.onResume()
        // Total donated money is fetched again on every resume, including returns from the payment
        // and detail screens.
        attemptLoadTotalDonatedMoney()
    }

    private fun attemptLoadTotalDonatedMoney() {
        mViewModel.getTotalDonatedMoney()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onACtivityResult: $requestCode $resultCode")
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RC_PROJECT_DETAIL -> {
                    // The detail screen must put the updated project under this key. Otherwise the
                    // event is logged and the list is left as is.
                    if (data?.hasExtra("extra_project_data") == true) {
                        val project = data.getSerializableExtra("extra_project_data") as ProjectResponse
                        updateProject(project)
                    } else {
                        Timber.e("data doesn't have info")
                    }
                }
                // A successful payment reloads the current tab from offset 0 with the spinner
                // shown.
                RC_PAYMENT_REQUEST -> {
                    // reload the data
                    reloadData(true)
                }
            }
        }
    }

    private fun updateProject(project: ProjectResponse) {
        // Passes whether the matched tab is active along with the project. The view state is
        // checked again because the row count may have changed.
        mAdapter.updateItem(mCurrentTab == TAB_MATCHED, project)
        updateViewStates()
    }

    companion object {
        const val TAB_DONATED = 0
        const val TAB_MATCHED = 1

        /**
         * Request codes that tell the two result-returning screens apart in onActivityResult.
         */
        const val RC_PAYMENT_REQUEST = 1010
        const val RC_PROJECT_DETAIL = 1020

        /**
         * Starts the dashboard with no extras. It always opens on the matched tab.
         */
        fun start(context: Context) {
            val starter = Intent(context, DashboardDonorActivity::class.java)
            context.startActivity(starter)
        }
    }
}
