/*
 * Wires itself to the spinner at construction and forwards each selection to onClickListener,
 * flagging the trailing custom position. The closed spinner's label comes from the spinner's
 * current selection, not from the position argument. Drop-down rows are bound through an
 * ItemHolder kept in the view's tag. Subclasses supply the initial text and the custom item's
 * label.
 */
package com.valnonex.android.widget

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Spinner
import android.widget.TextView
import com.valnonex.android.R
import timber.log.Timber

/**
 * Spinner adapter whose last position is an extra custom item after the given items.
 */
abstract class CustomSpinnerAdapter(
    private val mContext: Context,
    private val mSpinner: Spinner,
    private val mItemList: List<SpinnerItem>
) : BaseAdapter() {

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)
    var onClickListener: ((item: SpinnerItem?, isCustom: Boolean) -> Unit)? = null

    init {
        // Replaces any selection listener already set on the spinner; count is read when a
        // selection happens, not now.
        mSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Timber.d("OnItemSelected: $position $count")
                // With 3 items count is 4: position 3 sends (null, true), and position 1 sends
                // (mItemList[1], false).
                onClickListener?.invoke(getItem(position), position == count - 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    abstract fun getInitText(): String

    abstract fun getCustomItemLabel(): String

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: mLayoutInflater.inflate(R.layout.spin_item_selected, null)
        // The position argument is ignored; -1 means the spinner has no selection yet.
        val selectedItemPosition = mSpinner.selectedItemPosition
        val label: String? = when {
            //init state
            selectedItemPosition == -1 -> getInitText()
            //custom item
            selectedItemPosition == count - 1 -> getCustomItemLabel()
            else -> getItem(selectedItemPosition)?.getVisibleName()
        }
        view.findViewById<TextView>(R.id.tv_label).text = label
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View
        val holder: ItemHolder
        if (convertView == null) {
            view = mLayoutInflater.inflate(getItemLayoutId(), null)
            // Both new and recycled rows are rebound below with the current position, so a reused
            // view never shows stale text.
            holder = ItemHolder(view, position)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }
        holder.bindItem(position)
        return view
    }

    /**
     * The trailing custom position has no backing item, so callers get null there.
     */
    override fun getItem(position: Int): SpinnerItem? = if (position == count - 1) null else mItemList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * One extra slot for the custom item; an empty list still yields count 1, showing only the
     * custom label.
     */
    override fun getCount(): Int = mItemList.size + 1

    inner class ItemHolder(private val itemView: View, private val position: Int) {

        fun bindItem(position: Int) {
            // Only the first row hides its separator; a recycled view shows it again.
            itemView.findViewById<View>(R.id.line_separator).visibility = if (position == 0) View.GONE else View.VISIBLE
            if (position == count - 1) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_name).text = getCustomItemLabel()
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tv_name).text = getItem(position)?.getVisibleName()
            }
        }

    }

    private fun getItemLayoutId() = R.layout.organization_list_item
}
