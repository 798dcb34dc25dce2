/*
 * Declares EventsAllAttendsResponse as a class with an empty body.
 */
package com.lannoren.appmakerstorenative.data.entity

class EventsAllAttendsResponse
