/*
 * A subscription plan; a null price shows as 0.00 on its plan button.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

class Plan(var id: Long? = null, var name: String? = null, var price: Double? = null)
