/*
 * Two nullable strings, en and mm, matching Name; only RoleX nests this type.
 */
package com.za.epost.manager.domain.models.response.fatAgentList

data class NameX(
    val en: String?,
    val mm: String?
)
