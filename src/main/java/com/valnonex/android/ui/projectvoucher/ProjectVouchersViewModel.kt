/*
 * Creates and updates a project's vouchers and supplies the voucher list to the screen, publishing
 * results through single-shot LiveData events. createOrUpdateVoucher sets the order of calls: new
 * vouchers are created first, and only after that request emits are existing vouchers updated.
 * finishAll is sent with the project id once the last step succeeds, or at once when there is
 * nothing to update. Each request turns the loader on before it starts, and every subscription is
 * registered through addSubscribe. loadVoucherList reuses the list already held in voucherList and
 * only fetches when that list is absent.
 */
package com.valnonex.android.ui.projectvoucher

import android.app.Application

import com.valnonex.android.base.BaseViewModel
import com.valnonex.android.base.CommonSubscriber
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.request.VoucherExistedRequest
import com.valnonex.android.data.remote.request.VoucherRequest
import com.valnonex.android.data.remote.response.VoucherResponse
import com.valnonex.android.utils.Optional
import com.valnonex.android.utils.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Define the behaviour and implementation of the project vouchers screen data interaction
 */
class ProjectVouchersViewModel(app: Application, private val mRetrofitHelper: RetrofitHelper) : BaseViewModel(app) {
    /**
     * Also acts as a cache: loadVoucherList re-emits its current value instead of calling the
     * network whenever it is non-null.
     */
    var voucherList: SingleLiveEvent<List<VoucherResponse>> = SingleLiveEvent()
    val selectedVoucher1Type: SingleLiveEvent<Int> = SingleLiveEvent()
    val selectedVoucher2Type: SingleLiveEvent<Int> = SingleLiveEvent()
    val selectedVoucher1: SingleLiveEvent<VoucherResponse?> = SingleLiveEvent()
    val selectedVoucher2: SingleLiveEvent<VoucherResponse?> = SingleLiveEvent()
    /**
     * Carries the project id and fires once the whole create/update sequence has ended.
     */
    val finishAll: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * For example, with two new requests and a non-null update, createVouchers runs, its success
     * callback calls updateExistedVouchers, and that call emits finishAll. With an empty create
     * list the update step runs directly.
     */
    fun createOrUpdateVoucher(projectId: String, createRequest: MutableList<VoucherRequest>, updateRequest: VoucherExistedRequest?) {
        Timber.d("Create or update voucher $updateRequest")
        if (createRequest.isNotEmpty()) {
            createVouchers(projectId, createRequest) {
                updateExistedVouchers(projectId, updateRequest)
            }
        } else {
            updateExistedVouchers(projectId, updateRequest)
        }
    }

    private fun updateExistedVouchers(projectId: String, updateRequest: VoucherExistedRequest?) {
        // A null update request means nothing is left to send, so the loader is cleared and
        // finishAll fires immediately. This is also how a create-only chain ends.
        if(updateRequest == null){
            loader.call(false)
            finishAll.call(projectId)
            return
        }
        loader.call(true)
        addSubscribe(mRetrofitHelper.updateProjectVouchers(projectId, updateRequest).compose(RxUtil.handleResult<Any>())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<Any>(this) {
                    // finishAll is emitted before the loader is reset.
                    override fun onNext(t: Optional<Any>) {
                        finishAll.call(projectId)
                        loader.postValue(false)
                    }
                }))
    }

    /**
     * When a callback is given, it takes over on success and neither finishAll nor the loader
     * reset happens here, so the callback must end the flow itself.
     */
    fun createVouchers(projectId: String, createRequest: MutableList<VoucherRequest>, callback: (() -> Unit)?) {
        loader.call(true)
        addSubscribe(mRetrofitHelper.createVouchers(projectId, createRequest).compose(RxUtil.handleResult<List<VoucherResponse>>())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<List<VoucherResponse>>(this) {
                    override fun onNext(t: Optional<List<VoucherResponse>>) {
                        if (callback != null) {
                            callback.invoke()
                        } else {
                            finishAll.call(projectId)
                            loader.postValue(false)
                        }
                    }
                }))
    }

    fun loadVoucherList() {
        val voucherCacheList = voucherList.value
        // A cached list short-circuits the request. Calling the event again lets a new observer
        // receive the same list.
        if (voucherCacheList != null) {
            voucherList.call(voucherCacheList)
            return
        }
        loader.call(true)
        addSubscribe(mRetrofitHelper.getVoucherList().compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<List<VoucherResponse>>(this) {
                    // The loader is cleared before the payload is checked, so an empty Optional
                    // still stops the loader but emits no list.
                    override fun onNext(t: Optional<List<VoucherResponse>>?) {
                        loader.call(false)
                        t?.value?.let {
                            voucherList.call(it)
                        }
                    }
                }))

    }
}
