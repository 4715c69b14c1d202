/*
 * Provides RxJava helpers for network and image work. The two scheduler transformers move upstream
 * work to the IO pool and deliver results on the Android main thread. handleResult turns each
 * ServerResponse into an Optional payload or an ApiException error, using createData to emit the
 * wrapper. imageUrlToBitmap turns Picasso's callback-based loading into a Flowable, and asOptional
 * wraps any value the same way createData does.
 */
package com.valnonex.android.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.content.Context
import android.net.Uri

import java.io.IOException

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import com.valnonex.android.data.remote.common.ServerResponse
import com.asiopay.android.host.model.network.exception.ApiException

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxUtil {

    /*
   flowable scheduler
    */
    fun <T> rxSchedulerFlowableHelper(): FlowableTransformer<T, T> {
        // Applied with compose, it makes subscription work run on io while every downstream
        // callback runs on the main thread.
        return FlowableTransformer { observable ->
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /*
    observable  scheduler
     */
    fun <T> rxSchedulerObservableHelper(): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun <T> handleResult(): FlowableTransformer<ServerResponse<T>, Optional<T>> {
        // Each successful response becomes one Optional, even when data is null. A failed response
        // becomes an error built from its messages, which ends the stream.
        return FlowableTransformer { httpResponseFlowable ->
            httpResponseFlowable.flatMap { serverResponse ->
                if (serverResponse.isSuccess!!)
                    createData(serverResponse.data)
                else
                    Flowable.error<Optional<T>>(ApiException(serverResponse.messages))
            }
        }
    }

    internal fun <T> createData(t: T?): Flowable<Optional<T>> {
        // Emits exactly one item and then completes. Wrapping in Optional lets a null payload
        // pass, since RxJava 2 rejects a null onNext.
        return Flowable.create({ emitter ->
            try {
                emitter.onNext(Optional(t))
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }, BackpressureStrategy.BUFFER)
    }

    /**
     * Emits the image at url, centre-cropped to 500x500, then completes. A failed load ends in an error.
     */
    fun imageUrlToBitmap(context: Context, url: String): Flowable<Bitmap> {
        return Flowable.create({ emitter ->
            try {
                // The anonymous Target connects Picasso's callbacks to the emitter, and the
                // emitter keeps it reachable.
                val loadBitmap = object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
                        emitter.onNext(bitmap)
                        emitter.onComplete()
                    }

                    override fun onBitmapFailed(errorDrawable: Drawable?) {
                        emitter.onError(IOException("Image load failed: $url"))
                    }

                    // Nothing is emitted for the placeholder, so the stream's only item is the
                    // final bitmap.
                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

                    }
                }

                // Picasso holds a Target weakly, so the emitter keeps it until the load ends or is
                // cancelled. The application context keeps the load from holding the activity.
                emitter.setCancellable { Picasso.with(context.applicationContext).cancelRequest(loadBitmap) }
                // resize with centerCrop scales the image to fill 500 by 500 and trims the excess,
                // so a 1000x500 image keeps its middle 500x500.
                Picasso.with(context.applicationContext)
                        .load(Uri.parse(url))
                        .centerCrop()
                        .resize(500, 500)
                        .into(loadBitmap)

            } catch (e: Exception) {
                // Errors raised while setting up, such as in parsing or starting the request, end
                // the stream instead of escaping create.
                emitter.onError(e)
            }
        }, BackpressureStrategy.BUFFER)
    }
}

/**
 * Wraps any receiver, null included, so it can be emitted through Rx.
 */
fun <T : Any?> T.asOptional() : Optional<T> {
    return Optional(this)
}
