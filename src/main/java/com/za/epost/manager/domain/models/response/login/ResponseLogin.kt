/*
 * Nullable token paired with a nullable User; both need null checks.
 */
package com.za.epost.manager.domain.models.response.login

data class ResponseLogin(
    val token: String?,
    val user: User?
)
