/*
 * Inflates a profile row and fills its icon, title and optional description from XML attributes in
 * the init block. initAttrs reads the TypedArray, which is recycled only after that call returns,
 * so every attribute read has to happen inside initAttrs.
 */
package com.valnonex.android.widget

import android.content.Context
import android.content.res.TypedArray
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import com.valnonex.android.R
import kotlinx.android.synthetic.main.user_item_layout.*
import kotlinx.android.synthetic.main.user_item_layout.view.*

class UserProfileItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.user_item_layout, this)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.UserProfileItemView)
        attributes?.let { initAttrs(it) }
        attributes.recycle()
    }

    private fun initAttrs(attributes: TypedArray) {
        val attrsIcon = attributes.getResourceId(R.styleable.UserProfileItemView_item_icon, 0)
        val attrsTitle = attributes.getString(R.styleable.UserProfileItemView_item_title)
        val isEnable = attributes.getBoolean(R.styleable.UserProfileItemView_item_description_enable, false)
        val attrsDescription = attributes.getString(R.styleable.UserProfileItemView_item_description)

        icon.setImageResource(attrsIcon)
        title.text = attrsTitle

        // The description shows only when item_description_enable is true; its default of false
        // sets it to GONE, so it takes no space.
        if(isEnable) {
            description.visibility = View.VISIBLE
            description.text = attrsDescription
        } else {
            description.visibility = View.GONE
        }
    }

}
