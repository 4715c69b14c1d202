/*
 * Extension helpers that Activities and Fragments from the Fragmentation library call to get
 * ViewModels, show Snackbar and Toast messages, throttle clicks and turn button clicks into Rx
 * streams. Both obtainViewModel variants pass ViewModelFactory.getInstance to the provider, so
 * ViewModels come from that factory. setupSnackbar observes an event source and hands each
 * non-null message to showSnackBar. showSnackBar either builds a fresh Snackbar or refills one the
 * caller supplies.
 */
package com.valnonex.android.utils

import android.app.ProgressDialog
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.support.design.widget.Snackbar
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.jakewharton.rxbinding2.view.RxView
import com.valnonex.android.App
import com.valnonex.android.R
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.base.ViewModelFactory

import io.reactivex.Observable

import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment

/**
 * Get ViewModel with ViewModelFactory for SupportActivity.
 */
fun <T : ViewModel> SupportActivity.obtainViewModel(viewModelClass: Class<T>): T =
    ViewModelProviders.of(this, ViewModelFactory.getInstance(application)).get(viewModelClass)

/**
 * Get ViewModel with ViewModelFactory for SupportFragment.
 */
fun <T : ViewModel> SupportFragment.obtainViewModel(viewModelClass: Class<T>): T =
    ViewModelProviders.of(this, ViewModelFactory.getInstance(App.instance)).get(viewModelClass)

/**
 * Show the Snackbar from a View.
 */
fun View.showSnackBar(message: String, timeLength: Int = Snackbar.LENGTH_SHORT, snackbar: Snackbar? = null) {
    if (snackbar == null) {
        Snackbar.make(this, message, timeLength).run {
            (view.findViewById<View>(R.id.snackbar_text) as TextView).maxLines = 3
            show()
        }
    } else {
        // A passed-in Snackbar is reused: its text and duration are overwritten before show(). It
        // keeps its own line limit, since the three-line setting applies only to Snackbars built
        // above.
        snackbar.setText(message)
        snackbar.setDuration(timeLength)
        snackbar.show()
    }
}

/**
 * Observe to single live event to show snackbar
 */
fun View.setupSnackbar(
    lifecycleOwner: LifecycleOwner,
    messageLiveEvent: SingleLiveEvent<String>,
    timeLength: Int = Snackbar.LENGTH_SHORT,
    snackbar: Snackbar? = null
) {
    messageLiveEvent.observe(lifecycleOwner, Observer {
        // Null values are skipped. Each non-null message goes to showSnackBar with the same
        // duration and optional Snackbar every time.
        it?.let {
            showSnackBar(it, timeLength, snackbar)
        }
    })
}

/**
 * Set message from a string resource id.
 */
fun ProgressDialog.setMessage(resId: Int) = setMessage(context.getString(resId))

/**
 * Allow the View.OnClickListener only called once in 200 ms
 */
fun View?.clickDelayed(callback: () -> Unit) {
    // The callback runs at once. Only afterwards is the view disabled, and a posted runnable
    // enables it again after 200 ms, so taps in that window hit a disabled view. A null receiver
    // still runs the callback, just without throttling.
    callback()
    this?.run {
        isEnabled = false
        postDelayed({ isEnabled = true }, 200)
    }
}

/**
 * This function and the extension above would both compile to a static method taking (View,
 * Function0). The separate JVM name keeps their signatures from clashing and gives Java callers a
 * plain entry point.
 */
@JvmName("clickDelayedView")
fun clickDelayed(view: View?, callback: () -> Unit) = view.clickDelayed(callback)

/**
 * Showing the Toast message with convenient way
 */
fun SupportFragment.showToast(messageId: Int, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, messageId, length).show()
}

fun SupportFragment.showToast(message: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, message, length).show()
}

fun SupportActivity.showToast(message: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, length).show()
}

fun SupportActivity.showToast(message: Int, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, length).show()
}

/**
 * Get String from the TextView
 */
fun TextView.textString() = text.toString()

/**
 * Convert Button OnClick to the Observable
 */
fun Button.clickObservable(): Observable<Any> = RxView.clicks(this)
