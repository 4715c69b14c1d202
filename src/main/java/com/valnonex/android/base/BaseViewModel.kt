/*
 * Base view model that holds a loader flag and a snackbar message as single live events, plus a
 * CompositeDisposable for Rx subscriptions added through addSubscribe.
 */
package com.valnonex.android.base

import android.app.Application
import android.arch.lifecycle.AndroidViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import timber.log.Timber

open class BaseViewModel(val context: Application) : AndroidViewModel(context) {

    var mCompositeDisposable = CompositeDisposable()
    val loader = SingleLiveEvent<Boolean>()
    val snackbarMessage = SingleLiveEvent<String>()

    protected fun unSubscribe() {
        mCompositeDisposable.dispose()
    }

    protected fun addSubscribe(subscription: Disposable) {
        mCompositeDisposable.add(subscription)
    }

    /**
     * clear drops the current disposables but keeps the container usable; dispose then shuts it,
     * so anything added later is disposed at once.
     */
    override fun onCleared() {
        super.onCleared()
        clearDisposable()
        unSubscribe()
    }

    fun showSnackbarMessage(message: String) {
        Timber.e("msg " + message)
        snackbarMessage.call(message)
    }

    fun clearDisposable(){
        mCompositeDisposable.clear()
    }
}
