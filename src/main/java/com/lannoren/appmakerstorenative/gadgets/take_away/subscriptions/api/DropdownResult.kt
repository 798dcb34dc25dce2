/*
 * The value chosen for a named drop-down, sent with a new subscription.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

class DropdownResult {
    var name: String? = null
    var value: String? = null
}
