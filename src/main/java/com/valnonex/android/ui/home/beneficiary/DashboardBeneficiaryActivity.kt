/*
 * Shows the beneficiary's own projects in a paged list with swipe to refresh, and opens project
 * detail, create-project and profile screens. getOwnProjects(skip) on the view model delivers each
 * page through loadedProjects to onDataLoaded. That method feeds the adapter and switches the
 * state layout between empty and content. The loader value stops the refresh spinner and tells the
 * paging listener whether a request is in flight. mIsReloadMode marks the next delivered page as a
 * replacement for the whole list, not an addition to it.
 */
package com.valnonex.android.ui.home.beneficiary

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem

import com.valnonex.android.R
import com.valnonex.android.base.BaseActivity
import com.valnonex.android.data.remote.response.ProjectResponse
import com.valnonex.android.databinding.ActivityDashboardBeneficiaryBinding
import com.valnonex.android.ui.createproject.CreateProjectActivity
import com.valnonex.android.ui.projectdetail.ProjectDetailActivity
import com.valnonex.android.ui.userprofile.UserProfileActivity
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar
import com.valnonex.android.widget.MultiStateView
import com.valnonex.android.widget.PagingScrollListener

import timber.log.Timber

class DashboardBeneficiaryActivity : BaseActivity<ActivityDashboardBeneficiaryBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var mViewModel: DashboardBeneficiaryViewModel
    private lateinit var mAdapter: BeneficiaryProjectListAdapter

    /**
     * Set by reloadData and cleared by the next non-null page, which empties the adapter first. A
     * null delivery leaves it set.
     */
    private var mIsReloadMode: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_dashboard_beneficiary
    }

    /**
     * The view model must exist before setupProjectListView and initLoader observe it. loadData
     * comes last because it reads mAdapter.itemCount.
     */
    override fun initEventAndData() {
        mViewModel = obtainViewModel(DashboardBeneficiaryViewModel::class.java)
        mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)

        mBinding.fab.setOnClickListener {
            openCreateProjectScreen()
        }

        setupProjectListView()
        setSupportActionBar(mBinding.toolbar)
        initLoader()

        loadData()
    }


    override fun onRefresh() {
        reloadData()
    }


    private fun initLoader() {
        mBinding.dashboardRefresh.setOnRefreshListener(this)
        // A false or null loader value ends the spinner, while true leaves it as it is.
        mViewModel.loader.observe(this, Observer {
            it?.let {
                if (!it && mBinding.dashboardRefresh.isRefreshing) {
                    mBinding.dashboardRefresh.isRefreshing = false
                }
            } ?: run {
                mBinding.dashboardRefresh.isRefreshing = false
            }
        })
    }

    private fun openCreateProjectScreen() {
        CreateProjectActivity.startForResult(this, "beneficiary", RC_CREATE_PROJECT)
    }

    private fun setupProjectListView() {
        // A tapped project whose id is null opens nothing.
        mAdapter = BeneficiaryProjectListAdapter(this) {
            it.id?.let { id ->
                openProjectDetailScreen(id)
            }
        }

        mBinding.dashboardProjectList.layoutManager = LinearLayoutManager(this)
        mBinding.dashboardProjectList.adapter = mAdapter

        mViewModel.loadedProjects.observe(this, Observer {
            onDataLoaded(it)
        })

        // Each page request skips as many projects as the adapter already holds. For example, with
        // 20 rows loaded, the next request uses skip 20.
        mBinding.dashboardProjectList.addOnScrollListener(object : PagingScrollListener(mBinding.dashboardProjectList.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                mViewModel.getOwnProjects(mAdapter.itemCount)
            }

            override fun isLoading(): Boolean {
                // A loader with no value yet counts as not loading, so paging may send a request.
                return mViewModel.loader.value ?: false
            }

        })
    }

    /**
     * A null list leaves the adapter alone, but the empty or content state is still recomputed.
     */
    private fun onDataLoaded(projects: List<ProjectResponse>?) {
        projects?.let {
            if (mIsReloadMode) {
                mIsReloadMode = false
                // The list is cleared here, not in reloadData, so the old rows stay visible until
                // the new first page arrives.
                mAdapter.clearData()
            }
            mAdapter.addAll(it)

        }
        updateViewStates()
    }

    private fun updateViewStates() {
        // The empty state is shown only when no rows are held, including after a reload that
        // returned nothing.
        if (mAdapter.itemCount == 0) {
            findViewById<MultiStateView>(R.id.dashboard_state_layout).viewState = MultiStateView.VIEW_STATE_EMPTY
        } else {
            findViewById<MultiStateView>(R.id.dashboard_state_layout).viewState = MultiStateView.VIEW_STATE_CONTENT
        }
    }

    private fun openProjectDetailScreen(projectId: String) {
        ProjectDetailActivity.start(this, projectId, "beneficiary", RC_PROJECT_DETAIL)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.donor_dashboard_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.let {
            if (it.itemId == R.id.action_profile) {
                openUserProfileScreen()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * On the first load the adapter is empty, so skip is 0 and the spinner is shown while the
     * request runs.
     */
    private fun loadData() {
        val skip = mAdapter.itemCount
        if (skip == 0) {
            mBinding.dashboardRefresh.isRefreshing = true
        }

        mViewModel.getOwnProjects(skip = skip)
    }

    /**
     * Used both by swipe to refresh and after a project is created. It asks again for the first
     * page with skip 0.
     */
    private fun reloadData() {
        mIsReloadMode = true
        mViewModel.enableLoading()
        mViewModel.getOwnProjects(skip = 0)
    }


    private fun openUserProfileScreen() {
        UserProfileActivity.start(this, "beneficiary")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult $requestCode $resultCode")
        // Only RESULT_OK results are handled, and other result codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RC_PROJECT_DETAIL -> {
                    data?.let {
                        // The returned project replaces the row with the same id. The cast expects
                        // the extra to hold a ProjectResponse.
                        if (it.hasExtra("extra_project_data")) {
                            val project = it.getSerializableExtra("extra_project_data") as ProjectResponse
                            mAdapter.updateItem(project)
                            updateViewStates()
                        }
                    }
                }
                // A newly created project is shown by reloading from the first page, not by
                // inserting one row.
                RC_CREATE_PROJECT -> {
                    reloadData()
                }
            }
        }
    }

    companion object {
        /**
         * These codes tell the two launched screens apart in onActivityResult.
         */
        const val RC_PROJECT_DETAIL = 2001
        const val RC_CREATE_PROJECT = 2000

        fun start(context: Context) {
            context.startActivity(Intent(context, DashboardBeneficiaryActivity::class.java))
        }

        const val EXTRA_MODE = "extra_mode"
    }

}
