/*
 * Stateless helpers that turn user and profile data into display text. They pick one role name
 * from stored roles, validate form inputs, emails and phone numbers, map cause ids to labels and
 * format timestamps. Fallback text is fetched through the passed Context, while finalRole reads
 * LocalDataManager again on every access. ISO_TIME_PATTERN is used to parse server times in UTC,
 * and DEFAULT_TIME_FORMAT is used to write them for display.
 */
package com.valnonex.android.utils

import android.content.Context
import android.util.Patterns

import com.valnonex.android.R
import com.valnonex.android.data.local.LocalDataManager
import com.valnonex.android.data.remote.response.UserResponse
import com.valnonex.android.widget.TextInputView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.TimeZone

import kotlin.jvm.JvmStatic

import timber.log.Timber

object AppUtil {

    const val ISO_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * Shared by every formatIsoTime call rather than built per call.
     */
    private val DEFAULT_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm")

    val finalRole: String
        get() {
            // Roles are scanned in stored order, and the first one that is beneficiary, partner or
            // donor decides the result; other roles are passed over. For example, ["admin",
            // "partner", "donor"] yields "partner".
            LocalDataManager.getUserRoles()?.let {
                it.asSequence().forEach { role ->
                    when (role) {
                        "beneficiary", "partner" -> {
                            return role
                        }
                        "donor" -> {
                            // Only a null organization flag gives plain "donor"; any non-null
                            // value, true or false, yields "donor_company".
                            return if (LocalDataManager.isOrganization() == null) {
                                "donor"
                            } else {
                                "donor_company"
                            }
                        }
                    }
                }
            }
            // Reached when roles are null or empty, or hold none of the three known names.
            return "n/a"
        }

    fun validateViews(views: List<TextInputView>): Boolean {
        var result = true
        // Every view is asked, with no early exit, so each one runs its check even after an
        // earlier one failed. The result is true only if all pass, and it is true for an empty
        // list.
        views.forEach {
            if (!it.isValidated()) {
                result = false
            }
        }
        return result
    }

    @JvmStatic
    fun getOrganization(context: Context, isOrganization: Boolean?): String {
        // A null flag counts as false and gives the "none" text.
        return if (isOrganization != null && isOrganization) {
            context.getString(R.string.yes)
        } else {
            context.getString(R.string.none)
        }
    }

    @JvmStatic
    fun getOrganization(context: Context, userResponse: UserResponse?): String? {
        // The organization name is returned only when the flag is true and an organization object
        // is present. Every other case, including a null user, falls through to the "none" text.
        userResponse?.let {
            val isOrganization = userResponse.isOrganization
            if (isOrganization != null && isOrganization) {
                userResponse.organization?.let { organization ->
                    return organization.organizationName
                }
            }
        }
        return context.getString(R.string.none)
    }

    @JvmStatic
    fun getUserInterest(context: Context, items: List<Int>?): String {
        val causes = context.resources.getStringArray(R.array.causes)
        var content: String? = null
        if (items != null) {
            content = ""
            // Ids are 1-based into the causes array: [2, 5] becomes causes[1] + ", " + causes[4].
            // An id of 0, or one above the array size, throws. An empty list yields an empty
            // string rather than the "none" text, because content is already non-null.
            items.asSequence().forEachIndexed { index, i ->
                content += causes[i - 1]
                if (index < items.size - 1) {
                    content += ", "
                }
            }
        }
        return content ?: context.getString(R.string.none)
    }

    @JvmStatic
    fun getUserInterest(context: Context, user: UserResponse?): String {
        return user?.let { getUserInterest(context, user.interest) } ?: context.getString(R.string.none)
    }

    fun isValidPhoneNumber(phoneNumber: String) = Patterns.PHONE.matcher(phoneNumber).matches()

    fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun verifyPaymentAccount(account: String): String? {
        Timber.d("verify Account: $account")
        // Phone is tested first, so input matching both patterns is reported as PHONE. Null means
        // neither pattern matched.
        return when {
            Patterns.PHONE.matcher(account).matches() -> "PHONE"
            Patterns.EMAIL_ADDRESS.matcher(account).matches() -> "EMAIL"
            else -> null
        }
    }

    fun formatInstallTime(time: Long): String? {
        val dateFormat = SimpleDateFormat("MMMM-dd-yyyy")
        // DateFormat.format takes a Long as epoch milliseconds, and the month is written as its
        // full name in the default locale.
        return dateFormat.format(time)
    }

    fun formatIsoTime(isoTime: String): String {
        // The quoted 'Z' is matched as literal text, not as a zone, so the parser is set to UTC;
        // the result is shown in the device's time zone.
        val isoFormat = SimpleDateFormat(ISO_TIME_PATTERN).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // parse throws ParseException when the text does not match ISO_TIME_PATTERN.
        val date = isoFormat.parse(isoTime)
        return DEFAULT_TIME_FORMAT.format(date)
    }

    fun removeEmptyString(list: List<String>): ArrayList<String> {
        val result = ArrayList<String>()

        // Only zero-length strings are dropped; strings holding only whitespace are kept.
        list.asSequence().filterTo(result) { it.isNotEmpty() }

        return result
    }
}
