/*
 * A clickable box that opens either a city picker or a country picker, depending on mode. It shows
 * the picked name as its title and publishes the pick through a SingleLiveEvent. The selectTitle
 * attribute, or a default string, is the hint shown until a pick is made, and resetTitle restores
 * it. Callers may observe only the event that matches the mode, and city mode needs cityList set
 * first.
 */
package com.valnonex.android.widget

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.widget.TextView
import com.valnonex.android.R
import com.valnonex.android.base.SingleLiveEvent
import com.valnonex.android.data.local.LocalDataManager
import com.valnonex.android.data.remote.response.CityResponse
import com.valnonex.android.data.remote.response.CountryResponse
import timber.log.Timber

class CountrySelectView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var mode = MODE_COUNTRY
    lateinit var mHintText: String
    var cityList: List<CityResponse>? = null

    var selectedCountry: SingleLiveEvent<CountryResponse> = SingleLiveEvent()
    var selectedCity: SingleLiveEvent<CityResponse> = SingleLiveEvent()

    companion object {
        const val MODE_COUNTRY = 0
        const val MODE_CITY = 1
    }

    init {
        ConstraintLayout.inflate(context, R.layout.country_view, this)
        val a = context.obtainStyledAttributes(attrs, R.styleable.CountrySelectView)
        mHintText = a.getString(R.styleable.CountrySelectView_selectTitle)
                ?: context.getString(R.string.country_select_title)
        resetTitle()
        // The mode attribute defaults to country; a value other than 0 or 1 leaves clicks doing
        // nothing.
        mode = a.getInt(R.styleable.CountrySelectView_selectMode, MODE_COUNTRY)
        a.recycle()
        initViews()
    }

    fun initViews() {
        findViewById<ConstraintLayout>(R.id.root_view).setOnClickListener {
            when (mode) {
                MODE_CITY -> openCitySelectDialog()
                MODE_COUNTRY -> openCountrySelectDialog()
            }
        }
    }

    private fun openCitySelectDialog() {
        // No dialog opens until cityList is set. Likewise, the country picker needs
        // LocalDataManager.getCountryList() to be non-null.
        cityList?.also {
            // On a pick, the title shows the city name and the choice is passed to
            // selectedCity.call.
            CitySelectDialog(context, it) {
                findViewById<TextView>(R.id.title).text = it.name
                selectedCity.call(it)
            }.show()
        }
    }

    private fun openCountrySelectDialog() {
        LocalDataManager.getCountryList()?.also {
            CountrySelectDialog(context, it, {
                findViewById<TextView>(R.id.title).text = it.country
                selectedCountry.call(it)
            }).show()
        }
    }

    /**
     * This also runs from init, so both events start out with a null value.
     */
    fun resetTitle() {
        findViewById<TextView>(R.id.title).text = mHintText
        selectedCity.value = null
        selectedCountry.value = null
    }

    /**
     * This changes only the shown text and leaves the selected values as they are, so
     * isCountrySelected can be true while other text is showing.
     */
    fun setText(text: String?) {
        findViewById<TextView>(R.id.title).text = text
    }


    fun observeCountryChange(lifecycleOwner: LifecycleOwner, observer: Observer<CountryResponse>) {
        // Registration is refused with a logged error outside country mode, so the mode must be
        // set before a caller observes.
        if (mode == MODE_COUNTRY) selectedCountry.observe(lifecycleOwner, observer) else Timber.e("Can't observe country in City Mode")
    }

    fun observeCityChange(lifecycleOwner: LifecycleOwner, observer: Observer<CityResponse>) {
        if (mode == MODE_CITY) selectedCity.observe(lifecycleOwner, observer) else Timber.e("Can't observe City in Country Mode")
    }

    /**
     * A value counts as selected only when it is non-null, and resetTitle sets null to clear it.
     */
    fun isCountrySelected(): Boolean = selectedCountry.value != null

    /**
     * Same rule as isCountrySelected, applied to the city event.
     */
    fun isCitySelected(): Boolean = selectedCity.value != null
}
