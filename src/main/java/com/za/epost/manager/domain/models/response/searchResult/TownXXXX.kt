/*
 * Holds an id and two names, each nullable, compared by value as a data class.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class TownXXXX(val id: Int?,
                val name_en : String?,
                val name_mm : String?)
