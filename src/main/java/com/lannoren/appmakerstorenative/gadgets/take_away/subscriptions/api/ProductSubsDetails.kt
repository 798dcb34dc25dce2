/*
 * A product's subscription settings: its custom drop-downs and its plans, either possibly null.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

class ProductSubsDetails(var custom_drop_downs: List<CustomDropdown>? = null, var plans: List<Plan>? = null)
