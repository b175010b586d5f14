package com.za.epost.manager.domain.models.response.fatAgentList

/**
 * Same shape as Role but nests NameX, so it does not accept a Name value.
 */
data class RoleX(
    val id: Int?,
    val name: NameX?
)
