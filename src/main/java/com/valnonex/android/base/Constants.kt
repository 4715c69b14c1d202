package com.valnonex.android.base

/**
 * TAG_PREFIX can be read anywhere but set only inside this object.
 */
object Constants {

    var TAG_PREFIX: String = "DEMOAPP."
        private set
}
