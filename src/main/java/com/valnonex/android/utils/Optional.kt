package com.valnonex.android.utils

/**
 * Used by [RxUtil.handleResult] to wrap a result that could be null, since RxJava does not allow emitting null values
 *
 * @param T the type of the optional value
 */
data class Optional<T>(val value: T?)
