/*
 * Nests a concrete ArrayList subtype for lists of EventsCheckGuestStatusResponse objects.
 */
package com.lannoren.appmakerstorenative.data.entity

class EventsCheckGuestStatusResponse {
    class EventsCheckGuestStatusResponseList : ArrayList<EventsCheckGuestStatusResponse>()
}
