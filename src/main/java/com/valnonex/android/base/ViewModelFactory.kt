/*
 * Supplies each screen's ViewModel with the same Application and RetrofitHelper, so all of them
 * share one network helper. The companion keeps a single process-wide factory. It is built lazily
 * on the first getInstance call from that call's Application and from Injection's helper, and
 * later calls ignore their argument. ViewModelProvider calls create with the requested class, and
 * a top-to-bottom chain of assignability checks picks the concrete type to construct.
 * destroyInstance clears the singleton, so the next getInstance builds a fresh factory and helper.
 */
package com.valnonex.android.base

import android.annotation.SuppressLint
import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.support.annotation.VisibleForTesting

import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.ui.createpayment.UserPaymentViewModel
import com.valnonex.android.ui.createprofile.donor.registration.DonorTypeViewModel
import com.valnonex.android.ui.createprofile.donor.registration.company.DonorCompanyViewModel
import com.valnonex.android.ui.createprofile.donor.registration.individual.DonorIndividualViewModel
import com.valnonex.android.ui.createprofile.partner.CreatePartnerViewModel
import com.valnonex.android.ui.createprofile.profileselect.ProfileSelectViewModel
import com.valnonex.android.ui.createproject.CreateProjectViewModel
import com.valnonex.android.ui.home.beneficiary.DashboardBeneficiaryViewModel
import com.valnonex.android.ui.home.donor.DashboardDonorViewModel
import com.valnonex.android.ui.home.partner.DashboardPartnerViewModel
import com.valnonex.android.ui.login.LoginViewModel
import com.valnonex.android.ui.login.chooser.LoginChooserViewModel
import com.valnonex.android.ui.login.register.RegisterViewModel
import com.valnonex.android.ui.projectdetail.ProjectDetailViewModel
import com.valnonex.android.ui.projectvoucher.ProjectVouchersViewModel
import com.valnonex.android.ui.userprofile.UserProfileViewModel
import com.valnonex.android.viewmodel.SplashViewModel

/**
 * The constructor is private, so instances come only through getInstance.
 */
class ViewModelFactory
        private constructor(private val application: Application, private val retrofitHelper: RetrofitHelper)
    : ViewModelProvider.NewInstanceFactory() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile private var INSTANCE: ViewModelFactory? = null

        fun getInstance(application: Application): ViewModelFactory {
            // Double-checked locking: the unlocked first check skips the lock once the factory
            // exists. The second check inside the lock stops two threads that both saw null from
            // each building a factory.
            if (INSTANCE == null) {
                synchronized(ViewModelFactory::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = ViewModelFactory(
                                application,
                                Injection.provideRetrofitHelper()
                        )
                    }
                }
            }
            return INSTANCE!!
        }

        /**
         * Tests call this to reset state; the next getInstance builds a new factory with a new
         * RetrofitHelper, while ViewModels already created keep the old one.
         */
        @VisibleForTesting
        fun destroyInstance() {
            INSTANCE = null
        }
    }

    // ViewModelProvider calls this only when it has no cached ViewModel for the key, and every
    // call here constructs a new instance.
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // and the branches are tried in order. For example, LoginViewModel::class.java matches the
        // second branch, while ViewModel::class.java itself would match the first and yield a
        // SplashViewModel. A class matching no branch throws IllegalArgumentException with its
        // name.
        val viewModel = when {
            modelClass.isAssignableFrom(SplashViewModel::class.java) ->
                SplashViewModel(application, retrofitHelper)

            modelClass.isAssignableFrom(LoginViewModel::class.java) ->
                LoginViewModel(application, retrofitHelper)

            modelClass.isAssignableFrom(LoginChooserViewModel::class.java) ->
                LoginChooserViewModel(application, retrofitHelper)

            modelClass.isAssignableFrom(RegisterViewModel::class.java) ->
                RegisterViewModel(application, retrofitHelper)

            modelClass.isAssignableFrom(ProfileSelectViewModel::class.java) ->
                ProfileSelectViewModel(application, retrofitHelper)

            modelClass.isAssignableFrom(DonorIndividualViewModel::class.java) ->
                DonorIndividualViewModel(application, retrofitHelper)

            modelClass.isAssignableFrom(DonorCompanyViewModel::class.java) ->
                DonorCompanyViewModel(application, retrofitHelper)

            modelClass.isAssignableFrom(CreateProjectViewModel::class.java) ->
                CreateProjectViewModel(application, retrofitHelper)

            modelClass.isAssignableFrom(CreatePartnerViewModel::class.java) ->
                CreatePartnerViewModel(application, retrofitHelper)

            modelClass.isAssignableFrom(DashboardDonorViewModel::class.java) ->
                DashboardDonorViewModel(application, retrofitHelper)

            modelClass.isAssignableFrom(ProjectDetailViewModel::class.java) ->
                ProjectDetailViewModel(application, retrofitHelper)

            modelClass.isAssignableFrom(DashboardBeneficiaryViewModel::class.java) ->
                DashboardBeneficiaryViewModel(application, retrofitHelper)

            modelClass.isAssignableFrom(DashboardPartnerViewModel::class.java) ->
                DashboardPartnerViewModel(application, retrofitHelper)

            modelClass.isAssignableFrom(UserProfileViewModel::class.java) ->
                UserProfileViewModel(application, retrofitHelper)

            modelClass.isAssignableFrom(UserPaymentViewModel::class.java) ->
                UserPaymentViewModel(application, retrofitHelper)

            modelClass.isAssignableFrom(ProjectVouchersViewModel::class.java) ->
                ProjectVouchersViewModel(application, retrofitHelper)

            modelClass.isAssignableFrom(DonorTypeViewModel::class.java) ->
                DonorTypeViewModel(application, retrofitHelper)

            else ->
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        // The when expression is typed as ViewModel, so an unchecked cast is needed; the matched
        // branch means the object is modelClass or a subtype of it.
        return viewModel as T
    }
}
