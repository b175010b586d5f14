/*
 * Holds a smaller header set than Header, with eleven list-valued fields, including x_app, x_user
 * and x_user_hash, which Header lacks.
 */
package com.za.epost.manager.domain.models.response.searchResponse

/**
 * All eleven lists must be supplied at construction, because no field has a default or allows
 * null.
 */
data class HeaderX(
    val accept: List<String>,
    val accept_encoding: List<String>,
    val accept_language: List<String>,
    val content_length: List<String>,
    val content_type: List<String>,
    val host: List<String>,
    val user_agent: List<String>,
    val x_api_token: List<String>,
    val x_app: List<String>,
    val x_user: List<String>,
    val x_user_hash: List<String>
)
