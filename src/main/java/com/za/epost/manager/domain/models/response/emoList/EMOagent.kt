/*
 * An agent's id and name, both nullable.
 */
package com.za.epost.manager.domain.models.response.emoList

data class EMOagent(
    val id: Int?,
    val name: String?
)
