/*
 * Gson-mapped pair of a yearly donation budget and a numeric experience type, both nullable.
 */
package com.valnonex.android.data.model

import com.google.gson.annotations.SerializedName

data class DonatingExperiences(
        @SerializedName("budget_per_year") var budgetPerYear: Double? = null,
        @SerializedName("experience_type") var experienceType: Int? = null
)
