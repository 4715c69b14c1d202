/*
 * Fetches donor dashboard data through RxJava chains and hands each result to the UI as a one-shot
 * event: the donated total, pages of matched or donated projects, and the outcome of a donation.
 * Every request maps its response with RxUtil.handleResult, subscribes on the io scheduler,
 * delivers on the main thread, and registers its subscription through addSubscribe. The two paging
 * methods share the loader flag and stopLoading. A call is ignored while a request is still
 * running or after a short page has arrived. enableLoading must therefore run before a list is
 * paged again from the start.
 */
package com.valnonex.android.ui.home.donor

import android.app.Application

import com.valnonex.android.base.BaseViewModel
import com.valnonex.android.base.CommonSubscriber
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.local.LocalDataManager
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.common.ServerConstants
import com.valnonex.android.data.remote.request.RealDonateRequest
import com.valnonex.android.data.remote.response.DonationRealResponse
import com.valnonex.android.data.remote.response.ProjectResponse
import com.valnonex.android.data.remote.response.TotalDonatedResponse
import com.valnonex.android.utils.Optional
import com.valnonex.android.utils.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DashboardDonorViewModel(app: Application,private val mRetrofitHelper: RetrofitHelper) : BaseViewModel(app) {

    /**
     * Fires once with the total converted to Double. Nothing fires when the response, its value or
     * totalDonated is null.
     */
    val donatedAmount = SingleLiveEvent<Double>()
    val loadedProjects = SingleLiveEvent<List<ProjectResponse>>()
    val donated = SingleLiveEvent<DonationRealResponse>()
    /**
     * Set when a page comes back shorter than its limit. The matched and donated lists share it,
     * so switching between them needs enableLoading first or nothing loads.
     */
    private var stopLoading: Boolean = false

    fun getTotalDonatedMoney() {
         mRetrofitHelper.getTotalDonatedMoney()
                 .compose(RxUtil.handleResult())
                 .compose(RxUtil.rxSchedulerFlowableHelper())
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribeWith(object : CommonSubscriber<TotalDonatedResponse>(this) {
                     override fun onNext(t: Optional<TotalDonatedResponse>?) {
                         if (t != null) {
                             if (t.value != null) {
                                 t.value!!.totalDonated?.let {
                                     donatedAmount.call(it.toDouble())
                                 }
                             }
                         }
                     }
                 }).apply { addSubscribe(this) }

    }

    fun getMatchedProjects(skip: Int, limit: Int = ServerConstants.PROJECT_LOADING_LIMIT) {
        // Ignores the call while a request is in flight or after the last page, so repeated scroll
        // triggers never overlap or page past the end.
        if (loader.value == true || stopLoading) return
        loader.call(true)
        timber.log.Timber.d("getMatchedProjects")
        mRetrofitHelper.getMatchedProjectsForDonor(limit, skip)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<List<ProjectResponse>>(this) {
                    override fun onNext(t: Optional<List<ProjectResponse>>?) {
                        loader.postValue(false)
                        if (t != null) {
                            if (t.value != null) {
                                // Worked example with limit 10: a page of 10 keeps paging open,
                                // while a page of 7 or 0 closes it. A full final page leaves
                                // paging open, so the next call returns an empty page and closes
                                // it then.
                                if (t.value!!.isEmpty() || t.value!!.size < limit) {
                                    stopLoading = true
                                }
                                // The page is posted even when it ends paging, so its items still
                                // reach the list.
                                loadedProjects.postValue(t.value)
                            }
                        }
                    }
                }).apply { addSubscribe(this) }
    }

    /**
     * Follows the same flow as getMatchedProjects against the donated endpoint. The shared guard
     * means only one of the two lists can load at a time.
     */
    fun getDonatedProjects(skip: Int, limit: Int = ServerConstants.PROJECT_LOADING_LIMIT) {
        if (loader.value == true || stopLoading) return
        timber.log.Timber.d("getDonatedProjects")
        loader.call(true)
        // Arguments go in the order (limit, skip), the reverse of this method's parameters.
        mRetrofitHelper.getDonatedProjectsForDonor(limit, skip)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<List<ProjectResponse>>(this) {
                    override fun onNext(t: Optional<List<ProjectResponse>>?) {
                        loader.postValue(false)
                        if (t != null) {
                            if (t.value != null) {
                                if (t.value!!.isEmpty() || t.value!!.size < limit) {
                                    stopLoading = true
                                }
                                loadedProjects.postValue(t.value)
                            }
                        }
                    }
                }).apply { addSubscribe(this) }
    }

    fun donateProject(projectId: String, amount: Double) {
        timber.log.Timber.d("getDonatedProjects")
        loader.call(true)
        // The request carries the amount, the stored user id, the fixed payment method "paypal"
        // and the project id.
        mRetrofitHelper.donateProjectReal(RealDonateRequest(amount, LocalDataManager.getUserId(), "paypal", projectId))
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<DonationRealResponse>(this) {
                    // The loader is cleared and the snackbar shown before the value is checked, so
                    // both happen even when the result is empty.
                    override fun onNext(t: Optional<DonationRealResponse>?) {
                        loader.postValue(false)
                        showSnackbarMessage("Redirecting to Webview")
                        if (t != null) {
                            if (t.value != null) {
                                donated.call(t.value!!)
                            }
                        }
                    }
                }).apply { addSubscribe(this) }
    }

    /**
     * Reopens paging for the next getMatchedProjects or getDonatedProjects call, for example
     * before reloading from skip 0.
     */
    fun enableLoading() {
        stopLoading = false
    }
}
