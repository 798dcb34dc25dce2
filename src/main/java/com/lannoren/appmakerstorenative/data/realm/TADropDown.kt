/*
 * A named take-away drop-down with its priced options, which may be null.
 */
package com.lannoren.appmakerstorenative.data.realm

class TADropDown(val name: String, val options: List<TADropDownOption>?)
