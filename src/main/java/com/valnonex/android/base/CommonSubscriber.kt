/*
 * Rx subscriber base that turns any stream error into a user-facing message and reports it through
 * the attached view model. Subclasses supply onNext, and onComplete does nothing.
 */
package com.valnonex.android.base

import com.asiopay.android.host.model.network.exception.ApiException
import com.valnonex.android.utils.Optional

import io.reactivex.subscribers.ResourceSubscriber

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

import timber.log.Timber

abstract class CommonSubscriber<T>(var viewModel: BaseViewModel? = null) : ResourceSubscriber<Optional<T>>() {

    var mErrorMsg: String? = null

    override fun onError(throwable: Throwable) {
        Timber.d("Common error: $throwable")
        Timber.e(throwable, throwable.message)
        // An ApiException keeps its own message, which may be null; every other type maps to fixed
        // text, and timeouts and unknown hosts share one message.
        when (throwable) {
            is ApiException -> {
                mErrorMsg = throwable.message
            }
            is HttpException -> {
                mErrorMsg = "Data loading failed"
            }
            is IllegalStateException -> {
                mErrorMsg = "Error: Parse Json to Object"
            }
            is SocketTimeoutException -> {
                mErrorMsg = "Error: Connection error. Please try again"
            }
            is UnknownHostException -> {
                mErrorMsg = "Error: Connection error. Please try again"

            }
            else -> {
                mErrorMsg = "Unknown error, Please try again"
            }

        }

        // postValue lets this run off the main thread. The loader is cleared before the snackbar
        // is shown, and with no view model or a null message the matching step is skipped.
        viewModel?.loader?.postValue(false)
        mErrorMsg?.let { viewModel?.showSnackbarMessage(it) }
    }

    override fun onComplete() {

    }

}
