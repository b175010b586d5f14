/*
 * Same nullable id and two names as TownXXXX, but a separate type, so instances never compare
 * equal.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class TownXXXXX(val id: Int?,
                    val name_en : String?,
                    val name_mm : String?)
