/*
 * Sends a donor registration request over the network and reports completion to the screen.
 * setupDonorIndividual turns on the loader and passes the request through mRetrofitHelper's
 * registerDonorCompanyUser call and RxUtil's result and scheduler transforms. On the first emitted
 * value it switches the loader off and fires setupSuccess.
 */
package com.valnonex.android.ui.createprofile.donor.registration.individual

import android.app.Application
import com.valnonex.android.base.BaseViewModel
import com.valnonex.android.base.CommonSubscriber
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.request.DonorUserUpdateRequest
import com.valnonex.android.utils.Optional
import com.valnonex.android.utils.RxUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DonorIndividualViewModel constructor(
    app : Application,

    private val mRetrofitHelper: RetrofitHelper) : BaseViewModel(app) {


    /**
     * A one-shot event that the fragment observes so it can leave registration once the server
     * accepts the request.
     */
    val setupSuccess = SingleLiveEvent<Boolean>()


    fun setupDonorIndividual(request: DonorUserUpdateRequest) {

        loader.postValue(true)

        addSubscribe(mRetrofitHelper
                .registerDonorCompanyUser(request)
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonSubscriber<Any>(this) {

                    // Each emitted result counts as success, whatever its Optional holds. The
                    // loader is cleared before the event fires.
                    override fun onNext(t: Optional<Any>?) {

                        loader.call(false)
                        setupSuccess.call(true)

                    }
                }))


    }

}
