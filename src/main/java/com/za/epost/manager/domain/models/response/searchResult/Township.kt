/*
 * Holds a nullable id, two names and a slug, with value equality from the data class.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class Township(val id: Int?,
                    val name_en : String?,
                    val name_mm : String?,
                    val slug : String?)
