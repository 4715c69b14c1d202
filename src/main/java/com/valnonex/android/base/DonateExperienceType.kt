/*
 * Keeps the codes as const Int values, so callers inline plain numbers and any Int outside 1 to 7
 * still compiles.
 */
package com.valnonex.android.base

/**
 * Integer codes running 1 to 7, with OTHER last.
 */
object DonateExperienceType {
        const val JUST_STARTING = 1
        const val ONE_OFF_FUNDRAISER = 2
        const val YEARLY_BUDGET_1_5M = 3
        const val YEARLY_BUDGET_5_25M = 4
        const val YEARLY_BUDGET_25_100M = 5
        const val YEARLY_BUDGET_100M = 6
        const val OTHER = 7
}
