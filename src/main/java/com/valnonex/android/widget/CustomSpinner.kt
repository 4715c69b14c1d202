/*
 * A Spinner subclass that only passes its context to Spinner.
 */
package com.valnonex.android.widget

import android.content.Context
import android.widget.Spinner

class CustomSpinner(context: Context?) : Spinner(context)
