/*
 * Holds a nullable id, level, slug and Name, where any field may be null.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class Role(
    val id: Int?,
    val level: Int?,
    val name: Name?,
    val slug: String?
)
