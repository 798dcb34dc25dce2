/*
 * DeliveryLocationList gives lists of DeliveryLocation a named, concrete ArrayList type.
 */
package com.lannoren.appmakerstorenative.data.entity

class DeliveryLocation {
    class DeliveryLocationList : ArrayList<DeliveryLocation>()
}
