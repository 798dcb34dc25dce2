/*
 * Process-wide token that the SubsApi client reads on every request; isAuthorized is true once it
 * is non-null.
 */
package com.lannoren.appmakerstorenative.data.user_realm

/**
 * The signed-in user's token; signing in sets it.
 */
object UserToken {
    var token: String? = null

    fun isAuthorized() = token != null
}
