/*
 * A compound view with two modes: a prompt text, and a layout showing a chosen cause with a remove
 * button. Tapping the prompt opens a list dialog built from R.array.causes. Picking an item writes
 * its text, switches to the cause layout and stores a 1-based index. The remove button switches
 * back, and selected records which mode is showing.
 */
package com.valnonex.android.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.valnonex.android.R
import com.valnonex.android.utils.clickDelayed
import com.valnonex.android.utils.textString

class CauseSelectorView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs) {

    /**
     * The 1-based index of the last pick, null before any pick; removing a cause does not reset
     * it.
     */
    var selectedField: Int? = null
    /**
     * Only ever assigned true or false within this class.
     */
    var selected: Boolean? = false

    init {
        inflate(context, R.layout.cause_selector_view, this)

        // The styled attributes are obtained and recycled without reading any value.
        context.obtainStyledAttributes(attrs, R.styleable.CauseSelectorView).apply {
            recycle()
        }

        findViewById<AppCompatImageView>(R.id.cause_btn_remove).apply {
            setOnClickListener {clickDelayed(it) {
                toggleMode(false)}
            }
        }

        findViewById<AppCompatTextView>(R.id.donor_reg_tv_cause).apply {
            setOnClickListener {clickDelayed(it) {
                openSelectCauseDialog()}

            }
        }
    }

    fun openSelectCauseDialog() {

        // This is cleared as soon as the dialog opens, so isSelectedField reads false until an
        // item is picked, even if a cause was showing before.
        selected = false

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.choose_cause)

        val causes = resources.getStringArray(R.array.causes)
        builder.setItems(causes) { dialogInterface, i ->
            dialogInterface.dismiss()


            findViewById<AppCompatTextView>(R.id.cause_tv_content).apply {
                text = causes[i]

                toggleMode(true)

                // The dialog index is zero-based, so the first item in the array is stored as 1.
                selectedField = i + 1

            }
        }

        builder.create().show()

    }

    internal fun toggleMode(showCause: Boolean) {
        if(showCause) {
            selected = true

            findViewById<ConstraintLayout>(R.id.cause_layout).apply { visibility = View.VISIBLE }
            findViewById<AppCompatTextView>(R.id.donor_reg_tv_cause).apply { visibility = View.GONE }
        } else {
            selected = false
            findViewById<ConstraintLayout>(R.id.cause_layout).apply { visibility = View.GONE }
            findViewById<AppCompatTextView>(R.id.donor_reg_tv_cause).apply { visibility = View.VISIBLE }
        }
    }

    fun getFieldText(): String? {
        // The check is against null, not true, so the cause text is returned in both modes,
        // including text left from an earlier pick after removal.
        if(selected != null) {
            return findViewById<AppCompatTextView>(R.id.cause_tv_content).textString()
        }

        return null
    }

    /**
     * A null value counts as not selected.
     */
    fun isSelectedField() = selected ?: false
}
