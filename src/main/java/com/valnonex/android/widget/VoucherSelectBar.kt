/*
 * A tappable bar that opens a popup menu anchored on its drop-down icon and reports the chosen
 * option as a VoucherType Int through mOnItemSelectedListener. Clicks on the bar go through
 * clickDelayed, which is given opening the popup as its action.
 */
package com.valnonex.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.PopupMenu
import android.widget.RelativeLayout
import com.valnonex.android.R
import com.valnonex.android.base.VoucherType
import com.valnonex.android.utils.clickDelayed
import kotlinx.android.synthetic.main.voucher_select_bar.*
import kotlinx.android.synthetic.main.voucher_select_bar.view.*

class VoucherSelectBar(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

  // May stay null, in which case a selection is still handled but reported to no one.
  var mOnItemSelectedListener: ((Int) -> Unit)? = null

  init {
    RelativeLayout.inflate(context,
        R.layout.voucher_select_bar
        , this)

    init()
  }

  fun init() {
    setOnClickListener { view ->
      clickDelayed(view) {
        openSelectTypePopup()
      }
    }
  }

  internal fun openSelectTypePopup() {
    PopupMenu(context, drop_down_icon).apply {
      menuInflater.inflate(R.menu.voucher_popup_menu, menu)
      setOnMenuItemClickListener { onItemSelected(it.itemId) }
      show()
    }
  }

  // Returns true for the two voucher items so the menu treats the click as handled; any other id
  // returns false.
  private fun onItemSelected(itemId: Int): Boolean =
      when (itemId) {
        R.id.action_create_new_voucher -> {
          mOnItemSelectedListener?.invoke(VoucherType.NEW_VOUCHER)
          true
        }
        R.id.action_select_existed_voucher -> {
          mOnItemSelectedListener?.invoke(VoucherType.EXISTED_VOUCHER)
          true
        }
        else -> false

      }

  fun setText(content: CharSequence?) {
    tv_label.text = content
  }
}
