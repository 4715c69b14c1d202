/*
 * Declares an empty class with no properties or members.
 */
package com.valnonex.android.data.remote.response

class Fields
