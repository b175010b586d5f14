/*
 * Same four nullable fields as Township; being a separate type, it never equals a Township.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class TownshipX(val id: Int?,
                    val name_en : String?,
                    val name_mm : String?,
                    val slug : String?)
