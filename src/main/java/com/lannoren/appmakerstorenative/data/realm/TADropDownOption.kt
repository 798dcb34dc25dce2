/*
 * One drop-down choice; a price of exactly 0f hides the price in spinner rows.
 */
package com.lannoren.appmakerstorenative.data.realm

class TADropDownOption(val name: String, val price: Float)
