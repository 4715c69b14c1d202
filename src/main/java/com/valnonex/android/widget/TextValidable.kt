/*
 * Contract for inputs that take a validation rule and report their validity as a stream.
 */
package com.valnonex.android.widget

import io.reactivex.Observable

interface TextValidable<out U> {
    fun isValidObservable(): Observable<Boolean>
    fun setValidationRule(validate: (U) -> Boolean)
}
