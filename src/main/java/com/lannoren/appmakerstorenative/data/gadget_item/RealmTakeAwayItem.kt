/*
 * A take-away product's id and name; it is Serializable so it can travel as an Intent extra.
 */
package com.lannoren.appmakerstorenative.data.gadget_item

import java.io.Serializable

class RealmTakeAwayItem(var id: Long = 0, var name: String? = null) : Serializable
