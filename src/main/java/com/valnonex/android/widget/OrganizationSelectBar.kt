/*
 * A RelativeLayout bar that inflates organization_select_bar into itself and opens a popup menu,
 * anchored on the drop-down icon, when the whole bar is tapped. Each of the two menu entries maps
 * to an OrganizationType constant that is handed to mOnItemSelectedListener. setText only changes
 * the label and does not depend on the selection.
 */
package com.valnonex.android.widget

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import com.valnonex.android.R
import com.valnonex.android.base.OrganizationType
import com.valnonex.android.utils.clickDelayed

class OrganizationSelectBar : RelativeLayout {

    /**
     * Receives the OrganizationType constant chosen in the popup, not a menu index, despite the
     * parameter name; while null, selections are dropped.
     */
    var mOnItemSelectedListener: ((position: Int) -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        RelativeLayout.inflate(context, R.layout.organization_select_bar, this)
        init()
    }

    fun init() {
        setOnClickListener { view ->
            clickDelayed(view) {
                openSelectTypePopup()
            }
        }
    }

    private fun openSelectTypePopup() {
        // A new popup is built on every tap, so no menu state carries over between openings.
        val popup = PopupMenu(context, findViewById<AppCompatImageView>(R.id.drop_down_icon))
        popup.menuInflater.inflate(R.menu.organization_popup_menu, popup.menu)
        popup.setOnMenuItemClickListener{ menuItem ->
            onItemSelected(menuItem.itemId)
        }
        popup.show()
    }

    /**
     * Maps the two menu ids to EXISTED_ORG and NEW_ORG. Any other id returns false so the popup
     * treats the click as unhandled.
     */
    private fun onItemSelected(id: Int): Boolean {
        var type = -1
        when (id) {
            R.id.action_select_existed_org -> type = OrganizationType.EXISTED_ORG
            R.id.action_create_new_ord -> type = OrganizationType.NEW_ORG
            else -> return false
        }
        if (type != -1) mOnItemSelectedListener?.invoke(type)
        return true
    }

    fun setText(text: CharSequence?) {
        val textView = findViewById<TextView>(R.id.company_reg_spin_org)
        textView.text = text
    }
}
