/*
 * Mirrors Log's eight nullable fields; being separate types, the two never compare equal.
 */
package com.za.epost.manager.domain.models.response.login

data class LogX(
    val created_at: String?,
    val id: Int?,
    val loggable_id: Int?,
    val loggable_type: String?,
    val new: String?,
    val old: String?,
    val updated_at: String?,
    val user_id: Int?
)
