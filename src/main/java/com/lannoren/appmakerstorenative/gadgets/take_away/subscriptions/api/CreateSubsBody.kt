/*
 * Request body for a new subscription; null fields, such as an unset stripe_token, are left out of
 * the JSON sent.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

class CreateSubsBody {
    var dropdowns: List<DropdownResult>? = null
    var plan_id: Long? = null
    var quantity: Int? = null
    var title: String? = null
    var stripe_token: String? = null
}
