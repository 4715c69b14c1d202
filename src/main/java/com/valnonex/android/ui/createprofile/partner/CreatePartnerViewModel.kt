/*
 * Runs the partner profile setup steps (image upload, user info update, organization creation,
 * city and organization lookups) through RetrofitHelper and reports the results through
 * SingleLiveEvent fields or callbacks. Each network call shows the inherited loader, passes the
 * Flowable through the RxUtil transformers, subscribes on the IO scheduler and observes on the
 * main thread, and registers the subscription with addSubscribe. Results are read from the
 * Optional handed to onNext of a CommonSubscriber bound to this view model. setupSuccess is fired
 * by two different flows, and mOrganizationList also serves as the cache for the organization
 * list.
 */
package com.valnonex.android.ui.createprofile.partner

import android.app.Application

import com.valnonex.android.base.BaseViewModel
import com.valnonex.android.base.CommonSubscriber
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.model.Organization
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.request.PartnerOrganizationRequest
import com.valnonex.android.data.remote.request.PartnerUserUpdateRequest
import com.valnonex.android.data.remote.response.CityResponse
import com.valnonex.android.data.remote.response.CountryResponse
import com.valnonex.android.data.remote.response.UploadImageResponse
import com.valnonex.android.utils.Optional
import com.valnonex.android.utils.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import timber.log.Timber

class CreatePartnerViewModel(
        app: Application,
        private val mRetrofitHelper: RetrofitHelper
) : BaseViewModel(app) {

    /**
     * Fired with true by createPartnerOrganization, and by updatePartnerUserInfo only when that
     * call got no callback.
     */
    val setupSuccess = SingleLiveEvent<Boolean>()

    val typeOrganization = SingleLiveEvent<Int>()

    /**
     * Holds the last organization list delivered by loadOrganizationList, which reads it back as a
     * cache before going to the network.
     */
    val mOrganizationList = SingleLiveEvent<List<Organization>>()
    val selectedOrganization = SingleLiveEvent<Organization>()

    val countriesLoaded = SingleLiveEvent<List<CountryResponse>>()
    /**
     * Filled only by loadCities.
     */
    val citiesLoaded = SingleLiveEvent<List<CityResponse>>()

    val countrySelected = SingleLiveEvent<CountryResponse>()
    val citySelected = SingleLiveEvent<CityResponse>()


    /**
     * The file at path is uploaded, and next receives the resulting image URL instead of a field
     * being set.
     */
    fun uploadImageProfile(path: String, next: (uriImage: String?) -> Unit) {
        loader.postValue(true)
        addSubscribe(
                mRetrofitHelper.postImage(File(path))
                        .compose(RxUtil.handleResult())
                        .compose(RxUtil.rxSchedulerFlowableHelper())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : CommonSubscriber<UploadImageResponse>(this) {
                            override fun onNext(t: Optional<UploadImageResponse>?) {
                                // If the Optional, its value or imageUrl is null, next is still
                                // called, but with null, so callers must handle a missing URL.
                                val imageUri = t?.value?.imageUrl
                                next(imageUri)
                            }
                        })
        )
    }


    /**
     * When next is given, this method neither hides the loader nor fires setupSuccess, so the
     * callback takes over those steps.
     */
    fun updatePartnerUserInfo(request: PartnerUserUpdateRequest, next: (() -> Unit)? = null) {
        loader.call(true)
        addSubscribe(
                mRetrofitHelper.updatePartnerUserRegistrationInfo(request)
                        .compose(RxUtil.handleResult())
                        .compose(RxUtil.rxSchedulerFlowableHelper())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : CommonSubscriber<Any>(this) {
                            override fun onNext(t: Optional<Any>?) {
                                // Without a callback, finish the setup directly
                                next?.invoke() ?: kotlin.run {
                                    loader.call(false)
                                    setupSuccess.call(true)
                                }

                            }
                        })
        )
    }

    /**
     * Any onNext counts as success here, because the response value is not inspected.
     */
    fun createPartnerOrganization(request: PartnerOrganizationRequest) {
        Timber.d("partner Organization creation")
        loader.call(true)
        addSubscribe(
                mRetrofitHelper.createNewPartnerOrganization(request)
                        .compose(RxUtil.handleResult())
                        .compose(RxUtil.rxSchedulerFlowableHelper())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : CommonSubscriber<Any>(this) {
                            override fun onNext(t: Optional<Any>?) {
                                loader.call(false)
                                setupSuccess.call(true)
                            }
                        })
        )
    }


    /**
     * countryCode is passed unchanged to getCities, and the list arrives through citiesLoaded.
     */
    fun loadCities(countryCode: String) {
        loader.postValue(true)
        addSubscribe(
                mRetrofitHelper.getCities(countryCode)
                        .compose(RxUtil.handleResult())
                        .compose(RxUtil.rxSchedulerFlowableHelper())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : CommonSubscriber<List<CityResponse>>(this) {
                            override fun onNext(t: Optional<List<CityResponse>>?) {
                                // The loader is hidden either way. Cities are posted only when the
                                // response carries a value, and an empty list is still posted.
                                loader.postValue(false)
                                t?.value?.let {
                                    citiesLoaded.postValue(it)
                                }
                            }
                        })
        )
    }


    /**
     * The "partner" argument limits the request to partner organizations.
     */
    fun loadOrganizationList() {
        // Reuse the cached list if it was already loaded
        mOrganizationList.value?.let {
            // A list from an earlier load is emitted again with no request and no loader change. A
            // list that was never loaded is always fetched.
            mOrganizationList.call(it)
            return
        }

        loader.call(true)
        addSubscribe(
                mRetrofitHelper.getOrganizationList("partner")
                        .compose(RxUtil.handleResult())
                        .compose(RxUtil.rxSchedulerFlowableHelper())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : CommonSubscriber<List<Organization>>(this) {
                            override fun onNext(t: Optional<List<Organization>>?) {
                                loader.call(false)
                                // The loader is hidden before the value check. A null value leaves
                                // mOrganizationList unset, so the next call fetches again.
                                t?.value?.let {
                                    mOrganizationList.call(it)
                                }
                            }
                        })
        )
    }
}
