/*
 * Loads one project, sends a donation request, and records completion progress with proof images,
 * exposing each result through one-shot live events. Every request follows the same chain:
 * RxUtil's result and scheduler transformers, io scheduler, main-thread delivery, and registration
 * through addSubscribe. Completion updates depend on a project already loaded: postImages uploads
 * files, handleImagesUpload forwards the returned links, and updateProjectCompletion merges them
 * with the stored proofs before sending.
 */
package com.valnonex.android.ui.projectdetail

import android.annotation.SuppressLint
import android.app.Application

import com.valnonex.android.base.BaseViewModel
import com.valnonex.android.base.CommonSubscriber
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.local.LocalDataManager
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.request.RealDonateRequest
import com.valnonex.android.data.remote.response.Completion
import com.valnonex.android.data.remote.response.DonationRealResponse
import com.valnonex.android.data.remote.response.ProjectResponse
import com.valnonex.android.data.remote.response.UploadImageResponse
import com.valnonex.android.utils.Optional
import com.valnonex.android.utils.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import timber.log.Timber

class ProjectDetailViewModel(app: Application,
                             private val mRetrofitHelper: RetrofitHelper) : BaseViewModel(app) {
    /**
     * Holds the last loaded project, which updateProjectCompletion reads, so getProjectDetail must
     * have delivered before a completion update can be sent.
     */
    var project: SingleLiveEvent<ProjectResponse> = SingleLiveEvent()
    /**
     * Fires once with the donation response after donateProject gets a non-empty result.
     */
    var donated: SingleLiveEvent<DonationRealResponse> = SingleLiveEvent()
    /**
     * Fires true once the completion update succeeds; nothing in this class ever sends false.
     */
    var updated: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun getProjectDetail(projectId: String) {
        // Only onNext turns the loader off here; what happens on error is up to CommonSubscriber.
        loader.call(true)
        addSubscribe(
            mRetrofitHelper.getProjectDetail(projectId)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<ProjectResponse>(this) {
                    override fun onNext(t: Optional<ProjectResponse>?) {
                        loader.call(false)
                        // A null Optional or an empty value posts nothing, so observers keep the
                        // project they already had.
                        t?.let {
                            it.value?.let {
                                project.postValue(it)
                            }
                        }
                    }
                })
        )

    }

    fun donateProject(projectId: String, amount: Double) {

        Timber.d("getDonatedProjects")
        loader.call(true)
        // The payment method is fixed to "paypal", and the donor is whichever user id
        // LocalDataManager holds.
        var request = RealDonateRequest(amount, LocalDataManager.getUserId(), "paypal", projectId)
        addSubscribe(
            mRetrofitHelper.donateProjectReal(request)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<DonationRealResponse>(this) {
                    override fun onNext(t: Optional<DonationRealResponse>?) {
                        loader.postValue(false)
                        // Shown before the response is checked, so the message appears even when
                        // the value is empty and donated never fires.
                        showSnackbarMessage("Redirecting to Webview")
                        t?.let {
                            it.value?.let {
                                donated.call(it)
                            }
                        }
                    }
                })
        )
    }

    @SuppressLint("CheckResult")
    fun updateProjectCompletion(imageList: List<String>, percent: Int) {
        // This local shadows the event field; if no project is loaded yet, the else branch turns
        // the loader off and no request is made.
        val project = project.value
        loader.postValue(true)
        if (project != null) {
            // The request carries the full proof list, so existing links are copied and the new
            // ones appended, e.g. stored [a, b] plus uploaded [c] sends [a, b, c]; the copy also
            // leaves the project's own list untouched.
            val imagesList =
                if (project.completion?.proof != null) ArrayList(project.completion!!.proof!!)
                else ArrayList()
            imagesList.addAll(imageList)
            val completion = Completion(percent, imagesList)
            // A project without an id sends nothing.
            project.id?.let { it ->
                addSubscribe(mRetrofitHelper.updateProjectCompletion(it, completion)
                    .compose(RxUtil.handleResult())
                    .compose(RxUtil.rxSchedulerFlowableHelper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : CommonSubscriber<Any>(this) {
                        override fun onNext(r: Optional<Any>) {
                            Timber.d("Upload success")
                            loader.postValue(false)
                            updated.call(true)
                        }

                        // Logs the failure, then leaves error handling to CommonSubscriber.
                        override fun onError(e: Throwable) {
                            Timber.e("ERROR: $e")
                            super.onError(e)
                        }
                    }))
            }
        } else
            loader.postValue(false)
    }

    fun postImages(paths: List<String>, percent: Int) {
        Timber.i("PostImage: $paths")
        // With no paths the upload is skipped and the update carries only the percent and the
        // existing proofs.
        if (paths.isEmpty()) {
            updateProjectCompletion(paths, percent)
        } else {
            loader.postValue(true)
            val files = paths.map { File(it) }
            addSubscribe(mRetrofitHelper.postMultiImage(files)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<UploadImageResponse>(this) {
                    override fun onNext(r: Optional<UploadImageResponse>?) {
                        // The loader goes off here and is turned back on by
                        // updateProjectCompletion when handleImagesUpload forwards the links.
                        loader.postValue(false)
                        r?.let {
                            it.value?.let {
                                handleImagesUpload(it, percent)
                            }
                        }
                    }
                })
            )
        }
    }

    fun handleImagesUpload(imageResponse: UploadImageResponse, percent: Int) {
        val imagesList = imageResponse.imageList
        Timber.d("Image: $imagesList")
        // A null link list ends the flow with the loader off and no completion update.
        if (imagesList != null)
            updateProjectCompletion(imagesList, percent)
        else loader.call(false)
    }
}
