/*
 * Shows a searchable country picker in a dialog: onCreate makes the keyboard show, inflates
 * country_select_dialog and wires a RecyclerView to the inner CountryAdapter, which holds the full
 * list and a filtered copy. Each text change in the search box filters again by country name or
 * ISO code and refreshes the rows. Tapping a row passes the chosen CountryResponse to the callback
 * and dismisses the dialog, and with a null callback a tap does nothing. The mode decides whether
 * rows hide the phone column or the ISO code column.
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
import com.valnonex.android.data.remote.response.CountryResponse
import timber.log.Timber

class CountrySelectDialog(
        context: Context,
        val countryList: List<CountryResponse>,
        val callback: ((CountryResponse) -> Unit)?,
        val mode: Int = MODE_COUNTRY_CODE
) : AlertDialog(context) {
    lateinit var mAdapter: CountryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.also {
            // Clearing these flags lets the search EditText take focus and keyboard input, and the
            // soft input mode asks for the keyboard to be shown as soon as the dialog opens.
            it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }

        val mLayoutInflater = LayoutInflater.from(context)
        val dialogView = mLayoutInflater.inflate(R.layout.country_select_dialog, null)

        initViews(dialogView)
        setContentView(dialogView)

    }

    private fun initViews(v: View) {
        val mEdit = v.findViewById<EditText>(R.id.edit_select)

        // mAdapter is lateinit and is only set here, so the text watcher and the row holders
        // depend on onCreate having run first.
        mAdapter = CountryAdapter(context, callback)
        v.findViewById<RecyclerView>(R.id.country_list).layoutManager = LinearLayoutManager(context)
        v.findViewById<RecyclerView>(R.id.country_list).adapter = mAdapter

        mAdapter.replaceData(countryList)

        mEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Timber.d("onTextChanged: $s")
                if (s != null) mAdapter.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // nothing to do
            }
        })
    }


    inner class CountryAdapter(context: Context, callback: ((CountryResponse) -> Unit)?) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

        private var mContext = context
        /**
         * mCountryList keeps every country, while mFilterList is the visible subset that
         * getItemCount and getItemAt read.
         */
        private var mCountryList: List<CountryResponse> = ArrayList()
        private var mLayoutInflater = LayoutInflater.from(context)
        private var mFilterList: ArrayList<CountryResponse>
        var mCallback: ((CountryResponse) -> Unit)? = callback

        init {
            mFilterList = ArrayList()
        }


        /**
         * Keeps the given list as the full set and copies it into the filter list, so the view
         * starts unfiltered.
         */
        fun replaceData(list: List<CountryResponse>) {
            mCountryList = list
            mFilterList.clear()
            mFilterList.addAll(list)
            notifyDataSetChanged()
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val mView = mLayoutInflater.inflate(R.layout.country_view_item, parent, false)
            return ViewHolder(mView)
        }

        /**
         * Matching is a lowercase substring test on the country name, then on the ISO code;
         * else-if adds a country matching both only once, and null fields never match. For
         * example, "de" matches ISO "DE" and any name containing "de". An empty query restores the
         * full list.
         */
        fun filter(text: String) {
            val filters = text.toLowerCase()

            mFilterList.clear()

            if (text.isEmpty()) {
                mFilterList.addAll(mCountryList)
            } else {
                mCountryList.forEach {
                    if (it.country?.toLowerCase()?.contains(filters) == true) {
                        mFilterList.add(it)
                    } else if (it.iso?.toLowerCase()?.contains(filters) == true) {
                        mFilterList.add(it)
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

        fun getItemAt(pos: Int): CountryResponse {
            return mFilterList[pos]
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            init {

                // Country-code mode hides the phone column and phone mode hides the ISO code
                // column; any other mode value hides neither.
                when (mode) {
                    MODE_COUNTRY_CODE -> {
                        itemView.findViewById<TextView>(R.id.country_phone).visibility = View.GONE
                    }

                    MODE_PHONE -> {
                        itemView.findViewById<TextView>(R.id.country_code).visibility = View.GONE
                    }
                }


                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        Timber.d("onClick: ")
                        // A tap before the filtered list is laid out again has no row to report.
                        if (adapterPosition == RecyclerView.NO_POSITION) return

                        mCallback?.also {
                            // The item is read from the filtered list at the holder's current
                            // position, so it is the country this row showed.
                            it.invoke(getItemAt(adapterPosition))
                            this@CountrySelectDialog.dismiss()
                        }
                    }
                })

            }

            /**
             * Fills every column, the hidden one included, and puts the emoji into the flag text.
             */
            fun bind(item: CountryResponse) {
                itemView.findViewById<TextView>(R.id.country_flag).text = item.emoji
                itemView.findViewById<TextView>(R.id.country_phone).text = item.phone
                itemView.findViewById<TextView>(R.id.country_code).text = item.iso
                itemView.findViewById<TextView>(R.id.country_name).text = item.country


            }
        }
    }

    /**
     * Values for the mode parameter; MODE_COUNTRY_CODE is the default.
     */
    companion object {
        const val MODE_COUNTRY_CODE = 0
        const val MODE_PHONE = 1
    }

}
