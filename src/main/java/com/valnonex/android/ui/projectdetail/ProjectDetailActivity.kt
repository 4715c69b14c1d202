/*
 * Shows one project's details, fetched through ProjectDetailViewModel by the id in the launching
 * intent, and offers actions that depend on the user's role. initEventAndData registers observers
 * on the view model's project, donated, updated and loader streams, then calls reloadData. Each
 * loaded project redraws the binding, supporter cards, proof strip, preview media and beneficiary
 * name. Donor roles get a donation dialog whose response may open a web payment page; other roles
 * get progress and voucher editing. A completed progress upload, or a RESULT_OK from payment or
 * voucher editing, triggers another fetch, and every loaded project is also placed in this
 * activity's result.
 */
package com.valnonex.android.ui.projectdetail

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.MediaController
import android.widget.TextView

import com.bumptech.glide.Glide
import com.valnonex.android.R
import com.valnonex.android.base.BaseActivity
import com.valnonex.android.data.remote.response.DonationRealResponse
import com.valnonex.android.data.remote.response.ProjectResponse
import com.valnonex.android.databinding.ActivityProjectDetailBinding
import com.valnonex.android.ui.home.beneficiary.DashboardBeneficiaryActivity
import com.valnonex.android.ui.home.donor.DashboardDonorActivity
import com.valnonex.android.ui.home.partner.DashboardPartnerActivity
import com.valnonex.android.ui.imageviewer.ImageViewerActivity
import com.valnonex.android.ui.projectdetail.adapter.ProjectPreviewAdapter
import com.valnonex.android.ui.projectdetail.adapter.ProjectProofAdapter
import com.valnonex.android.ui.projectvoucher.AddProjectVouchersActivity
import com.valnonex.android.ui.web.WebActivity
import com.valnonex.android.utils.AppUtil
import com.valnonex.android.utils.clickDelayed
import com.valnonex.android.utils.obtainViewModel
import com.valnonex.android.utils.setupSnackbar
import com.valnonex.android.widget.DonationDialog
import com.valnonex.android.widget.ProjectProgressDialog

import java.util.ArrayList

import timber.log.Timber

/**
 * Implements OnRefreshListener so the swipe gesture on projectRefresh calls onRefresh. Setup
 * happens entirely in initEventAndData, and the fields below are filled there before any listener
 * can use them.
 */
class ProjectDetailActivity : BaseActivity<ActivityProjectDetailBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var mViewModel: ProjectDetailViewModel
    /**
     * Compared against "donor", "donor_company", "partner" and "beneficiary" to decide which
     * controls appear and which dashboard Up opens.
     */
    private lateinit var mUserRole: String
    private lateinit var mProjectId: String
    private lateinit var mProofAdapter: ProjectProofAdapter
    private lateinit var mPreviewAdapter: ProjectPreviewAdapter
    /**
     * When true, Up acts as a normal back press; when false, it starts the role's dashboard.
     */
    private var mFromDashBoard: Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_project_detail

    override fun initEventAndData() {
        // Both extras are read into non-null fields, so the launching intent must carry a project
        // id; a null role reads as start's default "n/a".
        mUserRole = intent.getStringExtra(EXTRA_USER_ROLE) ?: "n/a"
        mProjectId = intent.getStringExtra(EXTRA_PROJECT_ID)
        // A missing extra counts as opened from a dashboard.
        mFromDashBoard = intent.getBooleanExtra(EXTRA_FROM_DASHBOARD, true)

        mViewModel = obtainViewModel(ProjectDetailViewModel::class.java)
        mBinding.apply {
            lifecycleOwner = this@ProjectDetailActivity
            // binding, for handling display data change
        }
        // Set up for SwipeRefreshLayout, handling progress loading data.
        initLoader()
        mBinding.root.setupSnackbar(this, mViewModel.snackbarMessage)
        // view model observer
        mViewModel.project.observe(this, Observer { data -> if (data != null) onProjectDataLoaded(data) })
        // click listener
        mBinding.projectBtnDonate.setOnClickListener { v -> clickDelayed(v) { attemptDonateProject() } }

        setupPreviewMedia()
        // Runs after mUserRole is read at the top of this method, because visibility depends on
        // it.
        setupDonateButtonVisible()
        setupActionBar()
        // for editing
        setupForEditProgress()
        setupProofImages()
        setupVouchersEdit()

        mViewModel.donated.observe(this, Observer { data -> if (data != null) onPaymentResponseReceived(data) })

        mBinding.projectImBeneficiary.clipToOutline = true
        // The first fetch shows the swipe indicator; the loader observer registered in initLoader
        // clears it.
        reloadData(true)
    }


    /**
     * The icon's visibility is set by checkVoucherEditVisibility after each load. Its result comes
     * back through onActivityResult under RC_VOUCHER_EDIT, which triggers a reload.
     */
    private fun setupVouchersEdit() {
        // only show to beneficiary and partner
        findViewById<AppCompatImageView>(R.id.project_supporter_edit).setOnClickListener {
            clickDelayed(it) {
                AddProjectVouchersActivity.startForResult(
                        this@ProjectDetailActivity,
                        mProjectId,
                        RC_VOUCHER_EDIT)
            }
        }
    }

    private fun setupProofImages() {
        // Tapping a proof image opens the full-screen viewer on the adapter's list, starting at
        // the tapped position.
        mProofAdapter = ProjectProofAdapter(
                this
        ) { list, position -> ImageViewerActivity.start(this, list as ArrayList<String>, position) }
        mBinding.projectRvProof.run {
            layoutManager = LinearLayoutManager(this@ProjectDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = mProofAdapter
        }
    }

    private fun setupForEditProgress() {
        // Any emission, even a null one, is treated as a finished upload and triggers a fresh
        // fetch with the spinner.
        mViewModel.updated.observe(this,
                Observer {
                    Timber.d("Upload success")
                    reloadData(true)
                })
        mBinding.projectImCompletionEdit.setOnClickListener { v -> clickDelayed(v) { attemptUpdateProjectProgress() } }
    }

    internal fun attemptUpdateProjectProgress() {
        // The progress dialog shown here is dismissed by the loader observer once the view model
        // reports loading as false or null.
        ProjectProgressDialog(this) { proofUrls, description ->
            mProgressDialog.show()
            mViewModel.postImages(proofUrls, description)
        }.show()
    }

    @SuppressLint("SetTextI18n")
    private fun onProjectDataLoaded(project: ProjectResponse) {
        // Each load overwrites the result, so a caller that used startActivityForResult reads the
        // latest project under EXTRA_PROJECT_DATA.
        val intent = Intent()
        intent.putExtra(EXTRA_PROJECT_DATA, project)
        setResult(Activity.RESULT_OK, intent)

        refreshData(project)
        project.voucher.also { Timber.d("voucher: $it") }.let { voucher ->
            if (voucher != null && voucher.size >= 2) { // have donated voucher
                mBinding.projectSupporter1.setData(voucher[0])
                mBinding.projectSupporter2.setData(voucher[1])
                checkVoucherEditVisibility(true)
            } else {
                mBinding.projectSupporter1.setData(null)
                mBinding.projectSupporter2.setData(null)
                checkVoucherEditVisibility(false)
            }
        }
        // If completion or proof is null, the adapter keeps whatever proof images it already held.
        project.completion?.proof?.let { mProofAdapter.replaceData(AppUtil.removeEmptyString(it)) }

        Glide.with(this).load(project.profileImage)
                .placeholder(R.drawable.ic_avatar_placeholder)
                .into(findViewById<AppCompatImageView>(R.id.project_im_beneficiary))

        // The beneficiary's name wins when both parts are non-empty, and the return skips the user
        // fallback. Otherwise the project user's names are shown, joined by two spaces.
        project.beneficiary?.let { beneficiary ->
            val first = beneficiary.firstName
            val last = beneficiary.lastName
            if (!first.isNullOrEmpty() && !last.isNullOrEmpty()) {
                findViewById<TextView>(R.id.project_tv_beneficiary_name).text = "$first  $last"
                return // data loaded
            }

        }
        project.user?.let {
            findViewById<TextView>(R.id.project_tv_beneficiary_name).text = "${it.firstName}  ${it.lastName}"
        }
    }

    override fun onRefresh() {
        // No forced indicator here, because the swipe gesture already shows its own.
        reloadData(showProgress = false)
    }

    private fun initLoader() {
        // sync loading indicator
        mViewModel.loader.observe(this@ProjectDetailActivity, Observer { isShow ->
            if (isShow == null || !isShow) {
                if (mBinding.projectRefresh.isRefreshing) mBinding.projectRefresh.isRefreshing = false
                if (mProgressDialog.isShowing) mProgressDialog.dismiss()
            }
        })
        mBinding.projectRefresh.setOnRefreshListener(this)
    }

    private fun onPaymentResponseReceived(response: DonationRealResponse) {
        // A response without a redirect URL opens nothing. A RESULT_OK from the web page later
        // reloads the project through onActivityResult.
        if (response.redirectUrl != null) {
            response.redirectUrl?.let { url -> WebActivity.start(this, url, RC_PAYMENT_REQUEST) }
        }
    }

    internal fun attemptDonateProject() {
        DonationDialog(this) { amount ->
            if (!mProgressDialog.isShowing) mProgressDialog.show()
            mViewModel.donateProject(mProjectId, amount)
        }.show()
    }

    private fun refreshData(project: ProjectResponse) {
        // Setting the binding's project variable drives the layout's data-bound fields.
        mBinding.project = project
        updatePreviewImages(project) // also update video
    }

    private fun updatePreviewImages(projectResponse: ProjectResponse) {
        // Videos take priority over images. For example, two videos and three images give the
        // video view playing the first video, with the pager hidden. With neither list filled, the
        // earlier preview stays as it was.
        val media = projectResponse.projectMedia
        if (media != null) {
            val imageCollection = media.projectImages
            val videosCollection = media.projectVideos
            if (videosCollection != null && !videosCollection.isEmpty()) {
                changePreviewType(false, videosCollection)
                return // only show the first video.
            }
            if (imageCollection != null && !imageCollection.isEmpty()) changePreviewType(true, imageCollection)
        }

    }

    /**
     * collection[0] is safe only because both callers pass a non-empty list.
     */
    private fun changePreviewType(showImages: Boolean = true, collection: List<String>) {
        if (showImages) {
            mBinding.projectPreviewPager.visibility = View.VISIBLE
            mBinding.projectPreviewVideo.visibility = View.GONE
            mPreviewAdapter.replaceData(collection)
        } else {
            mBinding.projectPreviewPager.visibility = View.GONE
            mBinding.projectPreviewVideo.visibility = View.VISIBLE
            mBinding.projectPreviewVideo.setVideoPath(collection[0]) // get single url
        }
    }

    private fun setupPreviewMedia() {
        mPreviewAdapter = ProjectPreviewAdapter(this, mutableListOf())
        mBinding.projectPreviewPager.adapter = mPreviewAdapter
        mBinding.projectPreviewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // A pager resting exactly at page 0 with no offset routes to onPageSelected(0), so
                // the dots are drawn for the first page, not only after a selection change.
                if (position == 0 && positionOffset == 0f && positionOffsetPixels == 0) {
                    onPageSelected(0)
                }
            }

            override fun onPageSelected(position: Int) {
                // Passes the adapter's page count and the current index, so the dots follow
                // replaceData as well as swipes.
                mBinding.layoutDots.refreshDots(mPreviewAdapter.count, position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // media controller for playing video
        val mc = MediaController(this)
        // Anchoring ties the playback controls to the video view's position.
        mc.setAnchorView(mBinding.projectPreviewVideo)
        mBinding.projectPreviewVideo.setMediaController(mc)
    }

    private fun setupDonateButtonVisible() {
        // Every role other than the two donor strings, including the "n/a" default, falls into the
        // else branch and gets the editing controls.
        when (mUserRole) {
            "donor_company", "donor" -> {
                mBinding.apply {
                    projectBtnDonate.visibility = View.VISIBLE
                    projectTvSelfDonated.visibility = View.VISIBLE
                    projectImCompletionEdit.visibility = View.GONE
                }
            }
            else -> { // partner beneficiary
                mBinding.apply {
                    projectImCompletionEdit.visibility = View.VISIBLE // allow to edit progress image.
                    projectBtnDonate.visibility = View.GONE // hide donate button
                    projectTvSelfDonated.visibility = View.GONE //hide donate amount that user has donated self
                }
            }
        }
    }


    /**
     * Donor roles never see the voucher edit icon. Other roles see it only when no pair of
     * vouchers exists: a partner with two vouchers gets GONE, and one with a single voucher gets
     * VISIBLE.
     */
    private fun checkVoucherEditVisibility(voucherExisted: Boolean = true) {
        when (mUserRole) {
            "donor_company", "donor"
            -> findViewById<AppCompatImageView>(R.id.project_supporter_edit).visibility = View.GONE
            else -> findViewById<AppCompatImageView>(R.id.project_supporter_edit).visibility = if (voucherExisted) View.GONE else View.VISIBLE
        }
    }

    private fun setupActionBar() {
        // supportActionBar is non-null only after the toolbar is installed, so this call must come
        // first.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let { actionBar ->
            with(actionBar) {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    //Menu, for returning for previous screen
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates no menu of its own; Up is handled in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                if (mFromDashBoard) onBackPressed() // back to dashboard by backward
                else openDashboardScreen() // open the dashboard of the user's role
                // Up is consumed in both branches, so the superclass never sees it.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Used instead of a back press when this screen was not opened from a dashboard.
     */
    private fun openDashboardScreen() {
        // Other roles, such as "n/a", start nothing, and the Up press is still consumed.
        when (mUserRole) {
            "partner" -> DashboardPartnerActivity.start(this)
            "beneficiary" -> DashboardBeneficiaryActivity.start(this)
            "donor", "donor_company" -> DashboardDonorActivity.start(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onACtivityResult: $requestCode $resultCode")
        // Results other than RESULT_OK, and unknown request codes, are ignored. Both known codes
        // refetch with the spinner.
        when (resultCode) {
            RESULT_OK -> { // after payment or voucher editing
                when (requestCode) {
                    RC_VOUCHER_EDIT -> {
                        reloadData(true)
                    }
                    RC_PAYMENT_REQUEST -> {
                        reloadData(true)
                    }
                }
            }
        }
    }

    /**
     * The fetch always runs; only the indicator depends on showProgress, and it is turned on only
     * if it is not already refreshing.
     */
    private fun reloadData(showProgress: Boolean) {
        if (showProgress) if (!mBinding.projectRefresh.isRefreshing) mBinding.projectRefresh.isRefreshing = true
        mViewModel.getProjectDetail(mProjectId)
    }

    companion object {

        /**
         * The intent keys are private to start, while EXTRA_PROJECT_DATA is public so callers can
         * read the returned project.
         */
        private const val EXTRA_USER_ROLE = "extra_user_role"
        private const val EXTRA_PROJECT_ID = "extra_project_id"
        private const val EXTRA_FROM_DASHBOARD = "extra_from_dashboard"
        const val EXTRA_PROJECT_DATA = "extra_project_data"

        private const val RC_PAYMENT_REQUEST = 2010 // for redirecting to web view to handle payment
        /**
         * Request code for the voucher editor, kept apart from the payment code so
         * onActivityResult can tell the two results apart.
         */
        private const val RC_VOUCHER_EDIT = 3000

        /**
         * Start the activity
         *
         * @param activity   - the calling activity
         * @param projectId  - the project Id clicked for viewing
         * @param userRole   - user role
         * @param requestCode - request code for the result
         * @param openFromDashBoard - whether the screen is opened from the dashboard
         */
        fun start(activity: Activity, projectId: String, userRole: String? = "n/a", requestCode: Int = 0, openFromDashBoard: Boolean = true) {
            // requestCode defaults to 0. That still counts as a request for a result, so the
            // caller's onActivityResult receives the project placed by onProjectDataLoaded.
            Intent(activity, ProjectDetailActivity::class.java).also {
                it.putExtra(EXTRA_PROJECT_ID, projectId)
                it.putExtra(EXTRA_USER_ROLE, userRole)
                it.putExtra(EXTRA_FROM_DASHBOARD, openFromDashBoard)
                activity.startActivityForResult(it, requestCode)
            }
        }
    }
}
