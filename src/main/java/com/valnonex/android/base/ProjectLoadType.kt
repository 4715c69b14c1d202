/*
 * Integer flags that select matched (1) or donated (0) projects to load.
 */
package com.valnonex.android.base

object ProjectLoadType {
    const val TYPE_MATCHED = 1
    const val TYPE_DONATED = 0
}
