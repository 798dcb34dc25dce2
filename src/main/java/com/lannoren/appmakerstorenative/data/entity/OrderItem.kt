/*
 * One cart line: a take-away product and its quantity, which SubsDetailsAdapter changes in place.
 */
package com.lannoren.appmakerstorenative.data.entity

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem

class OrderItem {
    var product: RealmTakeAwayItem? = null
    var quantity: Int = 0
}
