/*
 * Holds the two fixed provider strings that name each sign-in method.
 */
package com.valnonex.android.data.remote.common

object LoginProvider {
    const val GOOGLE = "google"
    const val EMAIL = "local"
}
