/*
 * The API decodes a JSON array of countries into CountryList, one Country per element.
 */
package com.lannoren.appmakerstorenative.data.realm

class Country {
    class CountryList : ArrayList<Country>()
}
