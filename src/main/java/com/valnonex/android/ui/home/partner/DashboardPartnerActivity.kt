/*
 * Shows the partner's own projects as a paged list with pull-to-refresh, and opens screens to
 * create a project, view one or see the profile. Pages come from DashboardPartnerViewModel, with
 * the adapter's item count used as the skip offset. The activity observes loadedProjects to append
 * rows or, after a reload, replace them. The view model's loader value drives both the refresh
 * spinner and the scroll listener's busy check, so only one page request runs at a time.
 */
package com.valnonex.android.ui.home.partner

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
import com.valnonex.android.databinding.ActivityDashboardPartnerBinding
import com.valnonex.android.ui.createproject.CreateProjectActivity
import com.valnonex.android.ui.projectdetail.ProjectDetailActivity
import com.valnonex.android.ui.userprofile.UserProfileActivity
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar
import com.valnonex.android.widget.MultiStateView
import com.valnonex.android.widget.PagingScrollListener
import kotlinx.android.synthetic.main.activity_dashboard_partner.*
import timber.log.Timber

class DashboardPartnerActivity : BaseActivity<ActivityDashboardPartnerBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

  companion object {
    const val RC_CREATE_PROJECT = 1000
    const val RC_PROJECT_DETAIL = 2000
    const val EXTRA_MODE = "extra_mode"

    fun start(context: Context) {
      context.startActivity(Intent(context, DashboardPartnerActivity::class.java))
    }
  }

  private lateinit var mAdapter: PartnerProjectListAdapter
  private lateinit var mViewModel: DashboardPartnerViewModel
  private var mIsReloadMode: Boolean = false

  override fun getLayoutId(): Int {
    return R.layout.activity_dashboard_partner
  }

  /**
   * Order matters: the adapter must exist before loadData reads its item count, and the loader
   * observer is attached before the first request so the spinner shown for the first page is later
   * hidden.
   */
  override fun initEventAndData() {
    mViewModel = obtainViewModel(DashboardPartnerViewModel::class.java)
    mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)
    mBinding.fab.setOnClickListener { openCreateProjectScreen() }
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
    // Only a false or null loader value hides the spinner; true means a request is still running.
    mViewModel.loader.observe(this, Observer {
      if (it != null && it) return@Observer
      if (mBinding.dashboardRefresh.isRefreshing)
        mBinding.dashboardRefresh.isRefreshing = false
    })
  }

  private fun openCreateProjectScreen() {
    CreateProjectActivity.startForResult(this, "partner", RC_CREATE_PROJECT)
  }

  private fun setupProjectListView() {
    // Rows whose project has no id ignore clicks.
    mAdapter = PartnerProjectListAdapter(this) { project -> project.id?.let { openProjectDetailScreen(it) } }
    mBinding.dashboardProjectList.layoutManager = LinearLayoutManager(this)
    mBinding.dashboardProjectList.adapter = mAdapter
    mViewModel.loadedProjects.observe(this, Observer { onDataLoaded(it) })

    val layoutManager = mBinding.dashboardProjectList.layoutManager as LinearLayoutManager
    mBinding.dashboardProjectList.addOnScrollListener(object : PagingScrollListener(layoutManager) {
      override fun loadMoreItems() {
        this@DashboardPartnerActivity.loadData()
      }

      override fun isLoading(): Boolean {
        // A loader with no value yet counts as idle, so scrolling may request the next page.
        return this@DashboardPartnerActivity.mViewModel.loader.value ?: false
      }
    })
  }

  private fun openProjectDetailScreen(projectId: String) {
    ProjectDetailActivity.start(this, projectId, "partner", RC_PROJECT_DETAIL)
  }

  private fun loadData() {
    // The number of rows already shown is the skip for the next page; with 20 rows, the request
    // asks for the items after the first 20.
    val offset = mAdapter.itemCount
    // Only the first page shows the swipe spinner; later pages load silently as the user scrolls.
    if (offset == 0)
      mBinding.dashboardRefresh.isRefreshing = true
    mViewModel.getOwnProjects(offset)
  }

  private fun reloadData() {
    // The flag tells onDataLoaded to clear the list before adding the next page, and enableLoading
    // lifts the end-of-list stop so the skip-0 request is not refused.
    mIsReloadMode = true
    mViewModel.enableLoading()
    mViewModel.getOwnProjects(0)
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.donor_dashboard_menu, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    when (item?.itemId) {
      R.id.action_profile -> openUserProfileScreen()
    }
    return super.onOptionsItemSelected(item)
  }

  private fun onDataLoaded(projects: List<ProjectResponse>?) {
    // A null list leaves the rows unchanged, but the empty or content state is still recomputed.
    projects?.let {
      if (mIsReloadMode) {
        mIsReloadMode = false
        mAdapter.clearData()
      }
      mAdapter.addAll(it)
    }
    updateViewStates()
  }

  private fun updateViewStates() {
    if (mAdapter.itemCount == 0) {
      dashboard_state_layout.setViewState(MultiStateView.VIEW_STATE_EMPTY)
    } else {
      dashboard_state_layout.setViewState(MultiStateView.VIEW_STATE_CONTENT)
    }
  }

  private fun openUserProfileScreen() {
    UserProfileActivity.start(this, "partner")
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    Timber.d("onACtivityResult: $requestCode $resultCode")
    // Cancelled results are ignored. A new project triggers a full reload, while an edited one
    // replaces its row by id.
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        RC_CREATE_PROJECT -> {
          reloadData()
        }
        RC_PROJECT_DETAIL -> {
          if (data != null && data.hasExtra("extra_project_data")) {
            val project = data.getSerializableExtra("extra_project_data") as ProjectResponse
            mAdapter.updateItem(project)
            updateViewStates()
          }
        }
      }
    }
  }
}
