/*
 * Declares a single method that returns an item's possibly null display name.
 */
package com.valnonex.android.widget

interface SpinnerItem {
  fun getVisibleName(): String?
}
