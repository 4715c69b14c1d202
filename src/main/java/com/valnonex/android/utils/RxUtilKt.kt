package com.valnonex.android.utils

/**
 * Wraps any value, including null, so that it can pass through RxJava.
 */
fun <T : Any?> T.asOptional() : Optional<T> {
    return Optional(this)
}
