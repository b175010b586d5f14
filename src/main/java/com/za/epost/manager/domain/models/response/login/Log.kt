/*
 * Value holder with eight nullable fields; callers must handle null for each one.
 */
package com.za.epost.manager.domain.models.response.login

data class Log(
    val created_at: String?,
    val id: Int?,
    val loggable_id: Int?,
    val loggable_type: String?,
    val new: String?,
    val old: String?,
    val updated_at: String?,
    val user_id: Int?
)
