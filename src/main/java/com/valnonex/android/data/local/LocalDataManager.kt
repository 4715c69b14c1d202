/*
 * Keeps session and lookup data in Hawk's key-value storage under fixed string keys, all behind
 * one singleton object. A login response is split into the access token id, user id, roles and
 * organization flag, and clearUserInfo removes those plus the FCM token. The country list is
 * stored together with the index of the device locale's country, which later reads use as the
 * default choice.
 */
package com.valnonex.android.data.local

import com.orhanobut.hawk.Hawk
import com.valnonex.android.data.remote.response.CountryResponse
import com.valnonex.android.data.remote.response.LoginResponse
import java.util.Locale

object LocalDataManager {

    private const val PREF_LOGIN_RESPONSE = "user_response"
    private const val PREF_USER_ROLES = "user_roles"
    private const val PREF_USER_ID = "user_id"
    private const val PREF_ACCESS_TOKEN = "access_token"
    private const val PREF_IS_ORGANIZATION = "is_organization"
    private const val PREF_COUNTRIES = "countries"
    private const val PREF_DEFAULT_COUNTRY_POSITION = "default_country_pos"
    private const val PREF_FCM_TOKEN = "fcmToken"
    private const val PREF_USER_INFO = "user_info"

    val fcmToken: String?
        get() {
            return Hawk.get(PREF_FCM_TOKEN)
        }

    fun saveFcmToken(token: String?) {
        Hawk.put<String>(PREF_FCM_TOKEN, token)
    }

    /**
     * A missing accessToken or user leaves the matching values null, and they are still handed to
     * Hawk rather than skipped; roles go through setUserRoles so both paths use the same key.
     */
    fun saveLoginResponse(response: LoginResponse) {
        val tokenId = response.accessToken?.tokenId
        val userId = response.user?.id
        val roles = response.user?.roles
        val isOrganization = response.user?.isOrganization
        Hawk.put<String>(PREF_ACCESS_TOKEN, tokenId)
        setUserRoles(roles)
        Hawk.put<String>(PREF_USER_ID, userId)
        Hawk.put<Boolean>(PREF_IS_ORGANIZATION, isOrganization)
    }

    fun setUserRoles(roles: List<String>?) {
        Hawk.put<List<String>>(PREF_USER_ROLES, roles)
    }

    /**
     * The country list and the default position are not deleted here, so they stay stored after
     * this call.
     */
    fun clearUserInfo() {
        Hawk.delete(PREF_ACCESS_TOKEN)
        Hawk.delete(PREF_USER_ROLES)
        Hawk.delete(PREF_USER_ID)
        Hawk.delete(PREF_IS_ORGANIZATION)
        Hawk.delete(PREF_FCM_TOKEN)
    }

    /**
     * Reads, copies and rewrites the whole list. When no list is stored, userRoles is null, the
     * role is not added, and null is written back.
     */
    fun appendUserRole(role: String) {
        val userRoles = getUserRoles()?.toMutableList()
        userRoles?.add(role)
        setUserRoles(userRoles)
    }

    fun getAccessTokenString(): String? {
        return Hawk.get(PREF_ACCESS_TOKEN)
    }

    fun getUserId(): String? {
        return Hawk.get(PREF_USER_ID)
    }

    fun getUserRoles(): List<String>? {
        return Hawk.get(PREF_USER_ROLES)
    }

    fun isOrganization(): Boolean? {
        return Hawk.get<Boolean>(PREF_IS_ORGANIZATION)
    }

    fun getCountryList(): List<CountryResponse>? {
        return Hawk.get<List<CountryResponse>>(PREF_COUNTRIES)
    }

    // Stores the list and remembers the position of the device locale's country as the default.
    fun saveCountryList(list: List<CountryResponse>) {
        Hawk.put(PREF_COUNTRIES, list)
        val locale = Locale.getDefault()
        val country = locale.country

        // A linear scan where the break keeps the first match: with locale country "DE" at index
        // 3, 3 is stored. With no match nothing is written, so a position saved by an earlier call
        // remains.
        for (i in list.indices) {
            if (country == list[i].iso) {
                Hawk.put<Int>(PREF_DEFAULT_COUNTRY_POSITION, i)
                break
            }
        }

    }

    fun getDefaultCountryPosition(): Int {
        // Falls back to 0, the first entry, while no matching country has been saved.
        return Hawk.get<Int>(PREF_DEFAULT_COUNTRY_POSITION) ?: 0
    }
}
