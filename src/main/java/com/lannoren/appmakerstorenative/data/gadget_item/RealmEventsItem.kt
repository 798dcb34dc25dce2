/*
 * Declares RealmEventsItem as a class with no properties or methods.
 */
package com.lannoren.appmakerstorenative.data.gadget_item

class RealmEventsItem
