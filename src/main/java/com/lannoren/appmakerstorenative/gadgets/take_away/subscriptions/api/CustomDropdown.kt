/*
 * One subscription drop-down: its name, whether a choice is required, and its options.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

class CustomDropdown(var name: String? = null, var obligatory: Boolean? = null, var options: List<String>? = null)
