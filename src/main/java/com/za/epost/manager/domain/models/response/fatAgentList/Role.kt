package com.za.epost.manager.domain.models.response.fatAgentList

/**
 * Pairs a nullable id with a nullable Name; RoleX has the same shape but uses NameX.
 */
data class Role(
    val id: Int?,
    val name: Name?
)
