/*
 * Holds two nullable integer ids; equality and hashing use both.
 */
package com.za.epost.manager.domain.models.response.login

data class Pivot(
    val agent_id: Int?,
    val branch_id: Int?
)
