/*
 * Runs a project-creation flow against the remote API. Step 1 uploads a profile image and step 3
 * uploads images or a video, and the returned paths are written into the shared request.
 * createProject then submits that request, and the voucher methods create new vouchers before
 * updating existing ones. Each network method shows the loader, passes the RetrofitHelper call
 * through the RxUtil result and scheduler transformers, delivers on the main thread, and reports
 * to the UI through SingleLiveEvent fields.
 */
package com.valnonex.android.ui.createproject

import android.app.Application

import com.valnonex.android.base.BaseViewModel
import com.valnonex.android.base.CommonSubscriber
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.request.ProjectCreateRequest
import com.valnonex.android.data.remote.request.VoucherExistedRequest
import com.valnonex.android.data.remote.request.VoucherRequest
import com.valnonex.android.data.remote.response.ProjectMedia
import com.valnonex.android.data.remote.response.ProjectResponse
import com.valnonex.android.data.remote.response.UploadImageResponse
import com.valnonex.android.data.remote.response.VoucherResponse
import com.valnonex.android.utils.Optional
import com.valnonex.android.utils.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import timber.log.Timber

class CreateProjectViewModel(
    app: Application,
    private val mRetrofitHelper: RetrofitHelper
) : BaseViewModel(app) {

    /**
     * The upload handlers write into this request, and createProject sends whatever it holds at
     * call time, so uploads must finish before createProject for their paths to be included.
     */
    var request = ProjectCreateRequest()
    val title = SingleLiveEvent<String>()
    val stepCount = SingleLiveEvent<Int>()
    val step1Success = SingleLiveEvent<Boolean>()
    val step3Success = SingleLiveEvent<Boolean>()
    val projectCreated = SingleLiveEvent<ProjectResponse>()
    var voucherList = SingleLiveEvent<List<VoucherResponse>>()
    var isDeletedProject = SingleLiveEvent<Boolean>()

    val selectedVoucher1Type = SingleLiveEvent<Int>()
    val selectedVoucher2Type = SingleLiveEvent<Int>()
    val selectedVoucher1 = SingleLiveEvent<VoucherResponse>()
    val selectedVoucher2 = SingleLiveEvent<VoucherResponse>()

    /**
     * Carries the project id and is emitted only when the voucher steps are done, either after the
     * last server response or at once when there is nothing left to send.
     */
    val finishAll = SingleLiveEvent<String>()

    /**
     * The path is wrapped in a File without checking that it exists, and the upload result goes to
     * handleImageUploaded.
     */
    fun postStep1Image(filePath: String) {
        loader.postValue(true)
        val file = File(filePath)

        addSubscribe(
            mRetrofitHelper.postImage(file)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<UploadImageResponse>(this) {
                    override fun onNext(t: Optional<UploadImageResponse>?) {
                        loader.postValue(false)
                        // If the Optional or its value is null, handleImageUploaded is skipped, so
                        // step1Success is not emitted at all rather than emitted as false.
                        t?.value?.let { handleImageUploaded(it) }
                    }
                })
        )
    }

    /**
     * Paths become File objects one for one in the same order and go out in a single multi-image
     * request; the result is handled with mode 0, so the paths become project images.
     */
    fun postStep3Images(paths: List<String>) {
        loader.postValue(true)
        val files = mutableListOf<File>()
        paths.forEach {
            files.add(File(it))
        }
        addSubscribe(
            mRetrofitHelper.postMultiImage(files)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<UploadImageResponse>(this) {
                    override fun onNext(t: Optional<UploadImageResponse>?) {
                        loader.postValue(false)
                        t?.value?.let { handleStep3Upload(0, it) }
                    }
                })
        )
    }

    /**
     * Uploads one video and hands the result to handleStep3Upload with mode 1, so the returned
     * paths are stored as project videos.
     */
    fun postStep3Video(path: String) {
        loader.postValue(true)
        val file = File(path)

        addSubscribe(
            mRetrofitHelper.postVideo(file)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<UploadImageResponse>(this) {
                    override fun onNext(t: Optional<UploadImageResponse>?) {
                        loader.postValue(false)
                        t?.value?.let { handleStep3Upload(1, it) }
                    }
                })
        )
    }

    // mode 0 stores the uploaded files as images, any other mode as videos
    private fun handleStep3Upload(mode: Int, response: UploadImageResponse) {
        // Both image and video uploads read their returned paths from imageList; a null list
        // reports step 3 as failed and leaves the request unchanged.
        val imagePaths = response.imageList
        if (imagePaths != null) {
            // A new ProjectMedia replaces any earlier one, so uploading a video after images
            // leaves only the video paths in the request.
            val media = ProjectMedia()
            if (mode == 0) {
                media.projectImages = imagePaths
            } else {
                media.projectVideos = imagePaths
            }
            request.projectMedia = media
            step3Success.call(true)
        } else {
            step3Success.call(false)
        }
    }

    private fun handleImageUploaded(response: UploadImageResponse) {
        // Only the single imageUrl is used here; a null value reports step 1 as failed and keeps
        // any earlier profileImage.
        val path = response.imageUrl
        if (path != null) {
            request.profileImage = path
            step1Success.call(true)
        } else {
            step1Success.call(false)
        }
    }

    /**
     * Sends the accumulated request and emits the server's ProjectResponse through projectCreated
     * once it arrives.
     */
    fun createProject() {
        loader.postValue(true)
        addSubscribe(
            mRetrofitHelper.createProject(request = request)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<ProjectResponse>(this) {
                    override fun onNext(t: Optional<ProjectResponse>?) {
                        loader.postValue(false)
                        t?.value?.let { projectCreated.call(it) }
                    }
                })
        )
    }

    // Creates the new vouchers first, then updates the existing ones
    fun createOrUpdateVoucher(
        projectId: String,
        createRequest: MutableList<VoucherRequest>,
        updateRequest: VoucherExistedRequest?
    ) {
        Timber.d("Create or update voucher $updateRequest")
        // Example: with two new vouchers and a non-null update request, createVouchers runs first
        // and its callback calls updateExistedVouchers, which emits finishAll. With an empty
        // create list, the update step runs at once.
        if (createRequest.isNotEmpty()) {
            createVouchers(projectId, createRequest) {
                updateExistedVouchers(projectId, updateRequest)
            }
        } else {
            updateExistedVouchers(projectId, updateRequest)
        }
    }

    private fun updateExistedVouchers(projectId: String, updateRequest: VoucherExistedRequest?) {
        // A null update request means there are no existing vouchers to change, so the flow ends
        // here without a network call.
        if (updateRequest != null) {
            loader.call(true)
            addSubscribe(
                mRetrofitHelper.updateProjectVouchers(projectId, updateRequest)
                    .compose(RxUtil.handleResult())
                    .compose(RxUtil.rxSchedulerFlowableHelper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : CommonSubscriber<Any>(this) {
                        override fun onNext(t: Optional<Any>) {
                            // finishAll is emitted before the loader is cleared, so the UI
                            // receives the project id while the loader is still shown.
                            finishAll.call(projectId)
                            loader.postValue(false)
                        }
                    })
            )
        } else {
            loader.call(false)
            // The project id is still emitted so the screen can close even when nothing was sent.
            finishAll.call(projectId)
        }
    }

    fun createVouchers(
        projectId: String,
        createRequest: MutableList<VoucherRequest>,
        callback: (() -> Unit)?
    ) {
        loader.call(true)
        addSubscribe(
            mRetrofitHelper.createVouchers(projectId, createRequest)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<List<VoucherResponse>>(this) {
                    override fun onNext(t: Optional<List<VoucherResponse>>) {
                        // When a callback is given, the loader stays on and finishAll is left to
                        // the callback, as updateExistedVouchers does. Without one, this call ends
                        // the flow itself.
                        if (callback != null) {
                            callback()
                        } else {
                            finishAll.call(projectId)
                            loader.postValue(false)
                        }
                    }
                })
        )
    }

    fun loadVoucherList() {
        // Once a list has been loaded, later calls re-emit the stored value with no network
        // request, so the list is fetched at most once per ViewModel while that value is held.
        voucherList.value?.let {
            this.voucherList.call(it)
            return
        }
        loader.call(true)
        addSubscribe(
            mRetrofitHelper.getVoucherList()
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<List<VoucherResponse>>(this) {
                    override fun onNext(t: Optional<List<VoucherResponse>>?) {
                        loader.call(false)
                        // A null Optional or value leaves voucherList empty, so the next call
                        // tries the network again.
                        t?.value?.let { voucherList.call(it) }
                    }
                })
        )
    }

    fun deleteProject(projectId: String) {
        // The response body is ignored; any onNext counts as a successful delete and emits
        // isDeletedProject as true.
        loader.call(true)
        addSubscribe(
            mRetrofitHelper.deleteProject(projectId)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<Any>(this) {
                    override fun onNext(t: Optional<Any>?) {
                        loader.call(false)
                        isDeletedProject.call(true)
                    }
                })
        )
    }
}
