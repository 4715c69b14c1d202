/*
 * Server endpoint paths as compile-time string constants, with one numeric setting at the end.
 * Braced segments such as {userId} and {projectId} are placeholders the caller fills in before a
 * request goes out. Several constants hold identical strings, each a separate literal.
 */
package com.valnonex.android.data.remote.common

object ServerConstants {

    // FUNCTIONS
    const val FUNCTION_LOGOUT = "api/users/signout"
    const val FUNCTION_OWN_PROJECTS = "api/users/{userId}/project"
    /**
     * FUNCTION_POST_VIDEO holds this same upload path, so images and videos share one endpoint.
     */
    const val FUNCTION_POST_IMAGE = "/api/container/images/upload"
    const val FUNCTION_CREATE_VOUCHER = "/api/project/{projectId}/voucher"
    const val FUNCTION_GET_VOUCHER_LIST = "/api/vouchers"
    /**
     * Same path as FUNCTION_OWN_PROJECTS. Changing one leaves the other unchanged.
     */
    const val FUNCTION_CREATE_PROJECT = "/api/users/{userId}/project"
    const val FUNCTION_DELETE_PROJECT = "/api/users/{userId}/project/{projectId}"
    /**
     * Unlike the user-first paths above, projectId comes before userId here.
     */
    const val FUNCTION_PROJECT_DETAIL = "/api/project/{projectId}/user/{userId}"
    const val FUNCTION_UPDATE_PROJECT_COMPLETION = "/api/users/{userId}/project/{projectId}"
    const val FUNCTION_REGISTER = "/api/users"
    const val FUNCTION_LOGIN = "/api/users/signin"

    const val FUNCTION_GET_CITIES_BY_COUNTRY = "/api/cities"
    const val FUNCTION_GET_COUNTRIES = "/api/countries"
    /**
     * FUNCTION_GET_USER_INFO and FUNCTION_USER_DETAIL repeat this path; edit each separately.
     */
    const val FUNCTION_UPDATE_USER = "/api/users/{userId}"
    const val FUNCTION_GET_USER_INFO = "/api/users/{userId}"
    const val FUNCTION_USER_DETAIL = "/api/users/{userId}"
    const val FUNCTION_TOKEN_CHECK = "/api/users/token-resolve"
    const val FUNCTION_SET_ROLE = "/api/users/set-role"
    /**
     * FUNCTION_GET_ORGANIZATION_LIST and FUNCTION_CREATE_PARTNER_ORGANIZATION reuse this exact
     * path.
     */
    const val FUNCTION_CREATE_DONOR_COMPANY = "/api/organization"
    const val FUNCTION_POST_VIDEO = "/api/container/images/upload"
    const val FUNCTION_UPDATE_VOUCHER = "/api/project/{projectId}/link-voucher"

    const val FUNCTION_GET_ORGANIZATION_LIST = "/api/organization"

    const val FUNCTION_DONATE_PROJECT = "/api/users/{userId}/donate/{projectId}"

    const val FUNCTION_DONATED_PROJECTS = "/api/users/{userId}/project-donated"
    const val FUNCTION_MATCHED_PROJECTS = "/api/users/{userId}/project-matched"

    const val FUNCTION_CREATE_PARTNER_ORGANIZATION = "/api/organization"

    const val FUNCTION_TOTAL_DONATED = "/api/users/{userId}/total-donated"

    /**
     * No placeholders, unlike FUNCTION_DONATE_PROJECT, so the URL names neither user nor project.
     */
    const val FUNCTION_DONATE_PROJECT_REAL = "/api/users/donate"

    // SETTINGS
    const val PROJECT_LOADING_LIMIT: Int = 5

}
