/*
 * Fetches pages of the user's own projects from the server and publishes each page through
 * loadedProjects. It also tracks whether a request is running and whether the end of the list has
 * been reached.
 */
package com.valnonex.android.ui.home.partner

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

class DashboardPartnerViewModel(app: Application,
                                private val mRetrofitHelper: RetrofitHelper)
  : BaseViewModel(app) {

  val loadedProjects = SingleLiveEvent<List<ProjectResponse>>()
  /**
   * Set once a page comes back short; while it is set, getOwnProjects does nothing until
   * enableLoading clears it.
   */
  private var stopLoading: Boolean = false

  fun getOwnProjects(skip: Int, limit: Int = ServerConstants.PROJECT_LOADING_LIMIT) {
    // Requests are refused while one is running or after the last page, which keeps
    // scroll-triggered calls from overlapping.
    if (loader.value == true || stopLoading) return
    loader.call(true)

    val filter = ProjectListFilter(limit, skip)
    val subscriber = mRetrofitHelper.getOwnProjects(filter.toJson())
        .compose(RxUtil.handleResult())
        .compose(RxUtil.rxSchedulerFlowableHelper())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(object : CommonSubscriber<List<ProjectResponse>>(this) {
          override fun onNext(t: Optional<List<ProjectResponse>>?) {
            loader.postValue(false)
            t?.let {
              it.value?.let {
                // A short page marks the end: with a limit of 10, a page of 7 stops further
                // paging, while a full page of 10 leaves paging open.
                if (it.isEmpty() || it.size < limit)
                  stopLoading = true
                loadedProjects.postValue(it)
              }
            }
          }
        })
    addSubscribe(subscriber)
  }

  fun enableLoading() {
    stopLoading = false
  }

}
