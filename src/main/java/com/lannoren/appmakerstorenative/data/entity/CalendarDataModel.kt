/*
 * Groups CalendarData with CalendarDataList, a concrete ArrayList type for lists of it.
 */
package com.lannoren.appmakerstorenative.data.entity

class CalendarDataModel {
    class CalendarData

    class CalendarDataList : ArrayList<CalendarData>()
}
