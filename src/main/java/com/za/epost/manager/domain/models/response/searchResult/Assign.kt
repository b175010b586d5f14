/*
 * Pairs a user id with a user name, and both may be null.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class Assign(
    val user_id: Int?,
    val user_name: String?
)
