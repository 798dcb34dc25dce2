/*
 * SearchItemsList is a concrete ArrayList type holding SearchItem objects.
 */
package com.lannoren.appmakerstorenative.data.entity

class SearchItem {
    class SearchItemsList : ArrayList<SearchItem>()
}
