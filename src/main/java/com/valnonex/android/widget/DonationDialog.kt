/*
 * In onCreate, builds content from the dialog_donation layout and keeps the soft keyboard visible
 * for the amount field. The field accepts only text that parses as a Double, and the donate button
 * acts only when that check passes.
 */
package com.valnonex.android.widget

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Button
import com.valnonex.android.R
import com.valnonex.android.utils.clickDelayed

/**
 * Dialog asking for a donation amount, which is passed to the callback.
 */
class DonationDialog(context: Context, val callback: (amount: Double) -> Unit) : AlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //let the soft keyboard show for the amount field
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        //set content
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_donation, null)
        val donationBtn = view.findViewById<Button>(R.id.btn_donate)
        val amountView = view.findViewById<TextInputView>(R.id.edit_amount)
        amountView.setValidationRule { it.toString().toDoubleOrNull() != null }
        donationBtn.setOnClickListener {
            it.clickDelayed {
                if (amountView.isValidated()) {
                    // The dialog is dismissed before the callback runs, so the callback sees it
                    // already closed.
                    dismiss()
                    callback(amountView.value().toDouble())
                }
            }
        }
        setContentView(view)
    }

}
