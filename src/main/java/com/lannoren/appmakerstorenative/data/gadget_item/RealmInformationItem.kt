/*
 * Declares RealmInformationItem, a class that has an empty body.
 */
package com.lannoren.appmakerstorenative.data.gadget_item

class RealmInformationItem
