/*
 * Adapts a list of CountryResponse objects for a spinner-style view, showing each entry's iso
 * value and country name in a country_view_item row. The constructor's list becomes countryList,
 * which getItem and getCount both read, and item ids are simply positions.
 */
package com.valnonex.android.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.valnonex.android.R
import com.valnonex.android.data.remote.response.CountryResponse
import java.util.ArrayList

class CountrySpinAdapter(
    context: Context,
    countries: List<CountryResponse>
) : BaseAdapter() {

    var countryList: List<CountryResponse> = ArrayList()
    var mContext: Context = context
    var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // Keeps a reference to the caller's list rather than a copy, so the row count follows that
        // list.
        countryList = countries
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Inflates a fresh row on every call: convertView is never reused, and no parent is
        // passed.
        val view = layoutInflater.inflate(R.layout.country_view_item, null)
        val countryResponse = getItem(position) as CountryResponse

        view.findViewById<TextView>(R.id.country_code).text = countryResponse.iso
        view.findViewById<TextView>(R.id.country_name).text = countryResponse.country

        return view
    }

    override fun getItem(position: Int): Any {
        return countryList[position]
    }

    override fun getCount(): Int {
        return countryList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
