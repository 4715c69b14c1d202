/*
 * Loads projects from the server a page at a time and publishes each page through loadedProjects.
 * getOwnProjects sends a limit/skip filter as JSON through mRetrofitHelper, then on the main
 * thread clears loader, sets stopLoading on a short page and posts the list. The loader value and
 * stopLoading together block new requests, so enableLoading must run before paging can resume.
 */
package com.valnonex.android.ui.home.beneficiary

import android.app.Application
import com.valnonex.android.base.BaseViewModel
import com.valnonex.android.base.CommonSubscriber
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.common.ServerConstants
import com.valnonex.android.data.remote.request.ProjectListFilter
import com.valnonex.android.data.remote.response.ProjectResponse
import com.valnonex.android.utils.Optional
import com.valnonex.android.utils.RxUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class DashboardBeneficiaryViewModel(app: Application, private val mRetrofitHelper: RetrofitHelper) : BaseViewModel(app) {

    // Set once a page comes back short, so no further pages are requested
    internal var stopLoading = false

    val loadedProjects: SingleLiveEvent<List<ProjectResponse>> = SingleLiveEvent()


    fun getOwnProjects(skip: Int, limit: Int = ServerConstants.PROJECT_LOADING_LIMIT) {
        Timber.d("getOwnProject: $skip $limit")
        // Returns while a request is in flight or after a short page, so requests never overlap
        // and an exhausted list is not fetched again.
        if (loader.value == true || stopLoading) return
        loader.call(true)
        val filter = ProjectListFilter(limit, skip)
        Timber.i("request Json: ${filter.toJson()}")
        val sub =  mRetrofitHelper.getOwnProjects(filter.toJson())
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<List<ProjectResponse>>(this) {
                    override fun onNext(t: Optional<List<ProjectResponse>>?) {
                        loader.postValue(false)
                        // On a null Optional or null value, loader is still cleared but nothing is
                        // posted and stopLoading is left unchanged.
                        if (t != null && t.value != null) {
                            val projects = t.value!!
                            // With limit 20 and 12 items returned, 12 < 20, so stopLoading is set
                            // and the 12 items are still posted.
                            if (projects.isEmpty() || projects.size < limit) {
                                stopLoading = true
                            }
                            loadedProjects.postValue(projects)
                        }
                    }
                })
        addSubscribe(sub)
    }

    /**
     * Without this call, every later getOwnProjects returns at once once a short page has arrived.
     */
    fun enableLoading() {
        stopLoading = false
    }

}
