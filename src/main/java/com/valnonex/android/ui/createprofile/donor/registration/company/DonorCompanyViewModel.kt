/*
 * Backs company donor registration. It loads the organization list, loads cities for a country
 * code, creates a new company and registers the user with a company. Each network method follows
 * the same pipeline: it sets loader, calls RetrofitHelper, unwraps the result with
 * RxUtil.handleResult, delivers on the main thread and hands the subscription to addSubscribe.
 * Results reach the view through SingleLiveEvent fields. For an existing company,
 * selectedOrganization has to be set before updateUserWithCompany runs, because that method copies
 * its id into the request.
 */
package com.valnonex.android.ui.createprofile.donor.registration.company

import android.app.Application

import com.valnonex.android.base.BaseViewModel
import com.valnonex.android.base.CommonSubscriber
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.model.Organization
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.request.DonorNewCompanyRequest
import com.valnonex.android.data.remote.request.DonorUserUpdateRequest
import com.valnonex.android.data.remote.response.CityResponse
import com.valnonex.android.data.remote.response.CountryResponse
import com.valnonex.android.utils.Optional
import com.valnonex.android.utils.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DonorCompanyViewModel(app: Application, private val mRetrofitHelper: RetrofitHelper) : BaseViewModel(app) {

  /**
   * These one-shot events carry results to the view. mOrganizationList also serves as the cache
   * for loadOrganizationList, and selectedOrganization supplies orgId to updateUserWithCompany.
   */
  val setupSuccess = SingleLiveEvent<Boolean>()
  val typeOrganization = SingleLiveEvent<Int>()
  val mOrganizationList = SingleLiveEvent<List<Organization>>()
  val selectedOrganization = SingleLiveEvent<Organization>()
  val countriesLoaded = SingleLiveEvent<List<CountryResponse>>()
  val citiesLoaded = SingleLiveEvent<List<CityResponse>>()
  val countrySelected = SingleLiveEvent<CountryResponse>()
  val citySelected = SingleLiveEvent<CityResponse>()

  fun loadOrganizationList() {
    // The first call finds no value and fetches over the network. A later call finds the stored
    // list and re-emits it without a request. If the response carries no value, nothing is stored,
    // so the next call fetches again.
    val list = mOrganizationList.value

    if (list != null) {
      mOrganizationList.call(list)
    } else {
      loader.call(true)
      val subscriber = mRetrofitHelper.getOrganizationList()
          .compose(RxUtil.handleResult())
          .compose(RxUtil.rxSchedulerFlowableHelper())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(object : CommonSubscriber<List<Organization>>(this) {
            override fun onNext(t: Optional<List<Organization>>?) {
              loader.call(false)
              t?.value?.let { mOrganizationList.call(it) }
            }
          })
      addSubscribe(subscriber)
    }

  }

  fun updateUserWithCompany(request: DonorUserUpdateRequest, newCompany: Boolean = false) {
    // When newCompany is false, orgId becomes the selected organization's id, or null if none is
    // selected, replacing whatever the caller set. When it is true, the caller's orgId is sent
    // unchanged.
    if (newCompany == false) {
      // if not registered new company set orgId to selectedOrganization id
      request.orgId = selectedOrganization.value?.id
    }
    loader.call(true)
    val subscriber = mRetrofitHelper.registerDonorCompanyUser(request)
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
    addSubscribe(subscriber)
  }


  fun createNewCompany(request: DonorNewCompanyRequest, next: () -> Unit) {
    loader.call(true)
    val subscriber = mRetrofitHelper.createNewDonorCompany(request)
        .compose(RxUtil.handleResult())
        .compose(RxUtil.rxSchedulerFlowableHelper())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(object : CommonSubscriber<Any>(this) {
          // On success only next is invoked. This method does not set loader back to false.
          override fun onNext(t: Optional<Any>?) {
            next.invoke()
          }

        })
    addSubscribe(subscriber)
  }

  fun loadCities(countryCode: String) {
    // postValue queues the update to the main thread, unlike the call used in the other methods.
    loader.postValue(true)
    val subscriber = mRetrofitHelper.getCities(countryCode)
        .compose(RxUtil.handleResult())
        .compose(RxUtil.rxSchedulerFlowableHelper())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(object : CommonSubscriber<List<CityResponse>>(this) {
          override fun onNext(t: Optional<List<CityResponse>>?) {
            // The loader is hidden either way; cities are posted only when the response carries a value.
            loader.postValue(false)
            t?.value?.let {
              citiesLoaded.postValue(it)
            }
          }

        })
    addSubscribe(subscriber)
  }

}
