/*
 * Nullable id, two names and slug; any field may be null after construction.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class TownshipXX(val id: Int?,
                    val name_en : String?,
                    val name_mm : String?,
                    val slug : String?)
