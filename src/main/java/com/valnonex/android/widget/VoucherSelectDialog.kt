/*
 * Shows a list of vouchers in a dialog, narrows it as the user types, and hands a tapped voucher
 * to a callback before closing. onCreate inflates the layout and calls initViews, which builds the
 * inner adapter, loads it with the full list and links the search field to the adapter's filter.
 * The adapter keeps the full list and a filtered copy, and its item count, binding and taps all
 * read the filtered copy, so positions always match the rows on screen. A voucher whose id equals
 * exceptId shows a toast instead of being returned.
 */
package com.valnonex.android.widget

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.valnonex.android.R
import com.valnonex.android.data.remote.response.VoucherResponse

import timber.log.Timber

class VoucherSelectDialog(context: Context,
                          val voucherList: List<VoucherResponse>,
                          val callback: ((VoucherResponse) -> Unit)?,
                          val exceptId: String? = null) : AlertDialog(context) {

    /**
     * Assigned only in initViews, so reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: VoucherAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Let the dialog take focus and show the soft keyboard for the search field
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_select_organization, null)

        // Views are wired before setContentView, so the list and the filter are ready when the
        // content is first shown.
        initViews(rootView)

        setContentView(rootView)
    }

    private fun initViews(rootView: View) {
        val etVoucherFilter = rootView.findViewById<EditText>(R.id.edit_select)
        mAdapter = VoucherAdapter(context, callback)
        rootView.findViewById<RecyclerView>(R.id.country_list).layoutManager = LinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.country_list).adapter = mAdapter
        mAdapter.replaceData(voucherList)
        etVoucherFilter.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Filtering runs on every keystroke against the full list, so deleting characters
            // brings earlier matches back.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Timber.d("onTextChanged: $s")
                s?.let {
                    mAdapter.filter(s.toString())
                }
            }

        })
    }

    inner class VoucherAdapter(var mContext: Context, var mCallback: ((VoucherResponse) -> Unit)?) : RecyclerView.Adapter<VoucherAdapter.ViewHolder>() {
        /**
         * Source list that filtering reads from; it is replaced only by replaceData.
         */
        private var mVoucherList: List<VoucherResponse> = ArrayList()
        private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)
        /**
         * Rows currently shown; every position the adapter uses indexes into this list.
         */
        private val mFilterList = ArrayList<VoucherResponse>()

        /**
         * Resets the shown rows to the whole new list, so any filter typed before is dropped until
         * the text changes again.
         */
        fun replaceData(list: List<VoucherResponse>) {
            mVoucherList = list
            mFilterList.clear()
            mFilterList.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = mLayoutInflater.inflate(R.layout.voucher_item_view, parent, false)
            return ViewHolder(view)
        }

        /**
         * Matching is a case-insensitive substring test on voucherName: the query "AB" becomes
         * "ab" and keeps "Lab Voucher". An empty query restores every item, while a non-empty
         * query drops items whose voucherName is null.
         */
        fun filter(query: String) {
            val q = query.toLowerCase()
            mFilterList.clear()
            if (query.isEmpty()) {
                mFilterList.addAll(mVoucherList)
            } else {
                for (item in mVoucherList) {
                    item.voucherName?.let {
                        var name = it.toLowerCase()
                        if (name.contains(q))
                            mFilterList.add(item)
                    }
                }
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return mFilterList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(getItemAt(position))
        }

        fun getItemAt(position: Int): VoucherResponse = mFilterList[position]

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            init {
                itemView.setOnClickListener {
                    // A tap before the filtered list is laid out again has no row to report.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The position is read at tap time, after the NO_POSITION check, so it refers
                    // to the currently filtered row.
                    if (getItemAt(adapterPosition).id == exceptId) {
                        Toast.makeText(mContext, R.string.duplicated_voucher, Toast.LENGTH_SHORT).show()
                    } else {
                        // With no callback the tap does nothing and the dialog stays open.
                        mCallback?.let {
                            it.invoke(getItemAt(adapterPosition))
                            dismiss()
                        }
                    }

                }
            }

            /**
             * Views are looked up on each bind, and null fields set the TextView text to null.
             */
            fun bind(item: VoucherResponse) {
                itemView.findViewById<TextView>(R.id.tv_name).text = item.voucherName
                itemView.findViewById<TextView>(R.id.tv_email).text = item.voucherEmail
                itemView.findViewById<TextView>(R.id.tv_phone).text = item.voucherPhone
            }

        }

    }
}
