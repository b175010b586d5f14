/*
 * Same nullable id, names and slug, declared as its own distinct type.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class TownshipXXXXX(val id: Int?,
                    val name_en : String?,
                    val name_mm : String?,
                    val slug : String?)
