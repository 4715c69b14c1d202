package com.valnonex.android.widget

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

/**
 * A role card on the profile and donor type screens: its text names the role and describes it.
 */
class UserRoleView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
