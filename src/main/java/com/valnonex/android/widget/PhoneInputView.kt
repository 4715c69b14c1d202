/*
 * A phone input that pairs a country code selector with a number field inflated from
 * phone_input_view. The country list comes from LocalDataManager, and the default entry is
 * selected at construction. Tapping the code layout opens CountrySelectDialog, whose callback
 * feeds setCountry. fullPhoneNumber joins the selected country's prefix with the typed digits, and
 * isValidInput checks both the field itself and that joined number.
 */
package com.valnonex.android.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.valnonex.android.R
import com.valnonex.android.data.local.LocalDataManager
import com.valnonex.android.data.remote.response.CountryResponse
import com.valnonex.android.utils.AppUtil

class PhoneInputView : ConstraintLayout {
    companion object {
        /**
         * Prepends a plus sign when it is missing, so "1" becomes "+1", while "+1" and null pass
         * through unchanged.
         */
        fun fixPrefixPhone(prefix: String?): String? {
            return if (prefix != null && prefix[0] != '+') "+$prefix" else prefix
        }
    }

    var mSelectedCountry: CountryResponse? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ConstraintLayout.inflate(context, R.layout.phone_input_view, this)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PhoneInputView)
        // Without android:hint the hint falls back to R.string.phone_hint.
        var hint = attributes.getString(R.styleable.PhoneInputView_android_hint)
        if (hint == null) hint = context.getString(R.string.phone_hint)
        findViewById<TextInputView>(R.id.edit_phone_number).setHint(hint)

        // Don't forget this
        attributes.recycle()

        initViews()
    }

    private fun initViews() {
        val countries = LocalDataManager.getCountryList()

        // With no country list, no country is selected and the code layout gets no click listener,
        // so fullPhoneNumber returns an empty string.
        countries?.let { countriesArray ->
            setCountry(countriesArray[LocalDataManager.getDefaultCountryPosition()])
            val layout = findViewById<RelativeLayout>(R.id.country_code_layout)
            layout.setOnClickListener {
                openCountryCodeDialog(countriesArray)
            }
        }
    }

    private fun openCountryCodeDialog(countries: List<CountryResponse>) {
        val callback = { selectedCountry: CountryResponse -> this.setCountry(selectedCountry) }
        val selCountryDialog = CountrySelectDialog(context, countries, callback)
        selCountryDialog.show()
    }

    private fun phoneValue(): String {
        return findViewById<TextInputView>(R.id.edit_phone_number).value()
    }

    fun fullPhoneNumber(): String {
        return if (mSelectedCountry != null)
            // For a country whose phone is "1" and typed digits "5550100", the result is
            // "+15550100".
            fixPrefixPhone(mSelectedCountry?.phone) + phoneValue()
        else
            ""
    }

    fun isValidInput(): Boolean {
        return findViewById<TextInputView>(R.id.edit_phone_number).isValidated() && AppUtil.isValidPhoneNumber(fullPhoneNumber())
    }

    fun setCountry(country: CountryResponse) {
        // Also called by the dialog callback, so a chosen country replaces the stored selection,
        // the shown code and the flag together.
        mSelectedCountry = country
        var textView = findViewById<TextView>(R.id.country_code)
        textView.text = resources.getString(R.string.phone_code, country.phone)

        textView = findViewById(R.id.country_flag)
        textView.text = country.emoji
    }
}
