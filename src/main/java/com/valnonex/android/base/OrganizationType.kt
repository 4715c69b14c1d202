/*
 * Integer codes telling an existing organization (0) from a new one (1).
 */
package com.valnonex.android.base

object OrganizationType {
    const val EXISTED_ORG = 0
    const val NEW_ORG = 1
}
