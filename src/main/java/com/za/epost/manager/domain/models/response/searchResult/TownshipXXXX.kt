/*
 * Holds four nullable fields; two instances are equal when all four fields match.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class TownshipXXXX(val id: Int?,
                    val name_en : String?,
                    val name_mm : String?,
                    val slug : String?)
