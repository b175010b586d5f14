/*
 * Same shape as Township, with generated equals, hashCode, copy and component functions.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class TownshipXXX(val id: Int?,
                    val name_en : String?,
                    val name_mm : String?,
                    val slug : String?)
