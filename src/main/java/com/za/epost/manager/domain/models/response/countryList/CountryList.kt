/*
 * Wraps the country entries as a list of Data under one data property.
 */
package com.za.epost.manager.domain.models.response.countryList

data class CountryList(
    val data: List<Data>
)
