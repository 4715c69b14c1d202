/*
 * Backs a spinner-style list with a fixed list of cities and shows each city's name in a row
 * inflated from city_view_item; positions index straight into cityList, and each item id is simply
 * its position.
 */
package com.valnonex.android.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.valnonex.android.R
import com.valnonex.android.data.remote.response.CityResponse

class CitySpinAdapter(context: Context, cities: List<CityResponse>) : BaseAdapter() {

    var mContext = context
    var layoutInflater = LayoutInflater.from(context)
    var cityList = cities

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on each call, and only its city_name text is filled in.
        val mView = layoutInflater.inflate(R.layout.city_view_item, null)
        val city = getItem(position) as CityResponse
        val cityName: TextView = mView.findViewById(R.id.city_name)

        cityName.text = city.name

        return mView
    }

    override fun getItem(position: Int): Any {
        return cityList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getCount(): Int {
        return cityList.size
    }

}
