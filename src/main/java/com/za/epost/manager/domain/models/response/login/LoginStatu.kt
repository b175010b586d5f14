/*
 * Holds ten nullable fields; generated equality compares all ten, matching only when every field
 * matches.
 */
package com.za.epost.manager.domain.models.response.login

data class LoginStatu(
    val browser: String?,
    val created_at: String?,
    val device: String?,
    val id: Int?,
    val ip_address: String?,
    val last_login: String?,
    val platform: String?,
    val updated_at: String?,
    val user_agent: String?,
    val user_id: Int?
)
