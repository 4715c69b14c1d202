/*
 * Wraps an inflated text field in a TextInputLayout that takes its hint, error message, input
 * type, gravity and helper text from XML attributes and checks its text with a pluggable rule.
 * Callers install the rule with setValidationRule, then either subscribe to isValidObservable,
 * which reacts to focus and text changes, or call isValidated for a single check. Both paths share
 * the validate function and the same error handling: a failing rule turns the layout's error on
 * with errorMessage, and a passing rule turns it off. The lostFocus flag is shared state that
 * holds back reactive results until the field has been left once.
 */
package com.valnonex.android.widget

import android.content.Context
import android.support.design.widget.TextInputLayout
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valnonex.android.R
import com.valnonex.android.utils.textString
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.android.synthetic.main.text_input_view.*
import kotlinx.android.synthetic.main.text_input_view.view.*
import timber.log.Timber

class TextInputView : TextInputLayout, TextValidable<CharSequence> {
    /**
     * Set the first time the field loses focus while isValidObservable is subscribed; nothing in
     * this class resets it, so live validation stays on from then on.
     */
    var lostFocus = false
    var errorMessage: String? = ""
    /**
     * Accepts any text until setValidationRule replaces it.
     */
    var validate: (CharSequence) -> Boolean = { _ -> true }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LinearLayout.inflate(context, R.layout.text_input_view, this)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TextInputView)

        input_layout.hint = attributes.getString(R.styleable.TextInputView_hint)
        errorMessage = attributes.getString(R.styleable.TextInputView_error_message)
        // Falls back to InputType.TYPE_CLASS_TEXT when android:inputType is not set.
        input_value.inputType = attributes.getInt(R.styleable.TextInputView_android_inputType, InputType.TYPE_CLASS_TEXT)
        input_value.gravity = attributes.getInt(R.styleable.TextInputView_android_gravity, Gravity.START)
        val helperEnabled = attributes.hasValue(R.styleable.TextInputView_helper_text)

        if (helperEnabled) {
            input_layout.helperText = attributes.getString(R.styleable.TextInputView_helper_text)
        }

        attributes.recycle()

        // Pressing Done on the keyboard drops focus, which feeds the focus stream and can start
        // the first validation; returning false leaves the action unconsumed.
        input_value.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                view.clearFocus()
            }
            false
        }
    }

    fun value() = input_value.textString()

    data class Focused(val focused: Boolean, val textChanged: CharSequence)

    override fun setValidationRule(validate: (CharSequence) -> Boolean) {
        this.validate = validate
    }

    override fun isValidObservable(): Observable<Boolean> {
        Timber.d("isValidObservable: ${input_value.hint}")
        return Observable.combineLatest(RxView.focusChanges(input_value), RxTextView.textChanges(input_value),
                BiFunction<Boolean, CharSequence, Focused> { focused, text -> Focused(focused, text)})
                .skip(2) // Skip the initial checks from text view/input view
                .map {
                    when {
                        it.focused -> validate(value())
                        // The flag is set here, before skipWhile reads it, so the emission for the
                        // first focus loss gets through; for example, focusing, typing and then
                        // leaving emits once on leaving, and after that on every keystroke.
                        !it.focused -> {
                            lostFocus = true
                            validate(value())
                        }
                        else -> true
                    }
                }
                .skipWhile { !lostFocus }
                .doOnNext {
                    if (!it) {
                        input_layout.error = errorMessage
                        input_layout.isErrorEnabled = true
                    } else {
                        input_layout.isErrorEnabled = false
                    }
                }
    }

    /**
     * Checks the text once, whatever the value of lostFocus, and updates the error display the
     * same way as the reactive path.
     */
    fun isValidated(): Boolean {
        val valid = validate(input_value.textString())
        if (!valid) {
            input_layout.error = errorMessage
            input_layout.isErrorEnabled = true
        } else {
            input_layout.isErrorEnabled = false
        }
        return valid
    }
}
