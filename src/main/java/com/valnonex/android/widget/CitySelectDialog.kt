/*
 * Shows a city list that can be searched, with the soft keyboard forced open. Each keystroke in
 * the search field narrows the inner adapter's rows to cities whose name contains the typed text,
 * ignoring case. The adapter keeps the full list and a filtered copy. Rows and taps are always
 * resolved against the filtered copy. Tapping a row hands that city to the callback and dismisses
 * the dialog.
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
import com.valnonex.android.R
import com.valnonex.android.data.remote.response.CityResponse
import timber.log.Timber

/**
 * With a null callback, tapping a row does nothing and the dialog stays open.
 */
class CitySelectDialog(
        context: Context,
        val cityList: List<CityResponse>,
        val callback: ((CityResponse) -> Unit)?
) : AlertDialog(context) {


    /**
     * Assigned in initViews during onCreate; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: CityAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dialogWindow = window!!
        // Clearing these flags lets the EditText in the custom content take focus and receive
        // input from the soft keyboard.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)


        val root = LayoutInflater.from(context).inflate(R.layout.city_select_dialog, null)


        // The views are wired before setContentView, so the list is populated by the time the
        // content is attached.
        initViews(root)

        setContentView(root)
    }

    private fun initViews(root: View) {

        val edit = root.findViewById<EditText>(R.id.edit_select)

        mAdapter = CityAdapter(context, callback)

        root.findViewById<RecyclerView>(R.id.country_list).apply {
            layoutManager = LinearLayoutManager(context)
        }

        root.findViewById<RecyclerView>(R.id.country_list).apply {
            adapter = mAdapter
        }

        mAdapter.replaceData(cityList)

        edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Filtering happens on every change, so deleting all the text restores the full list
            // without any extra step.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Timber.d("onTextChanged: $s")
                s?.let {
                    mAdapter.filter(it.toString())
                }


            }

        })


    }


    /**
     * Declared inner so that a row tap can call dismiss on the enclosing dialog.
     */
    inner class CityAdapter(context: Context, private var mCallback : ((CityResponse) -> Unit)?) : RecyclerView.Adapter<CityAdapter.ViewHolder>() {

        private val mLayoutInflater = LayoutInflater.from(context)
        /**
         * Holds the caller's list by reference; only mFilterList is the adapter's own copy, and it
         * is refilled in place.
         */
        private var cityList: List<CityResponse> = ArrayList()
        private var mFilterList = ArrayList<CityResponse>()
        private val mContext = context


        fun replaceData(list: List<CityResponse>) {
            cityList = list
            mFilterList.clear()
            mFilterList.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(mLayoutInflater.inflate(R.layout.city_view_item,parent,false))
        }
        fun filter(text : String) {
            // For example, typing "SAN" becomes "san" and keeps "Santiago" and "Lausanne". Cities
            // with a null name never match a non-empty query but come back when the query is
            // empty.
            val query = text.toLowerCase()
            mFilterList.clear()
            if (query.isEmpty()) {
                mFilterList.addAll(cityList)
            } else {
                cityList.forEach {
                    if (it.name?.toLowerCase()?.contains(query) == true) {
                        mFilterList.add(it)
                    }
                }
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return mFilterList.size
        }

        override fun onBindViewHolder(p0: ViewHolder, p1: Int) {
            p0.bind(getItemAt(p1))
        }

        /**
         * The position indexes the filtered list, so the same position can refer to a different
         * city after the query changes.
         */
        fun getItemAt(position: Int): CityResponse {
            return mFilterList[position]
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            init {
                itemView.setOnClickListener {
                    Timber.d("onClick: ")
                    // A tap before the filtered list is laid out again has no row to report.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    mCallback?.let {
                        it(getItemAt(adapterPosition))
                        // The callback runs before dismiss, so it receives the city while the
                        // dialog is still showing.
                        dismiss()
                    }
                }
            }

            fun bind(item: CityResponse) {
                itemView.findViewById<TextView>(R.id.city_name).text = item.name
            }

        }

    }
}
