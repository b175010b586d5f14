/*
 * Holds a fixed set of request header values, with each header kept as a list of strings so that
 * repeated values stay together in order.
 */
package com.za.epost.manager.domain.models.response.searchResponse

/**
 * All twenty-two properties are non-null and have no defaults, so every list must be supplied when
 * building a Header, with an empty list for an absent header; the data class equality compares
 * these lists element by element.
 */
data class Header(
    val accept: List<String>,
    val accept_encoding: List<String>,
    val accept_language: List<String>,
    val authorization: List<String>,
    val connection: List<String>,
    val content_length: List<String>,
    val content_type: List<String>,
    val cookie: List<String>,
    val host: List<String>,
    val origin: List<String>,
    val referer: List<String>,
    val sec_ch_ua: List<String>,
    val sec_ch_ua_mobile: List<String>,
    val sec_ch_ua_platform: List<String>,
    val sec_fetch_dest: List<String>,
    val sec_fetch_mode: List<String>,
    val sec_fetch_site: List<String>,
    val user_agent: List<String>,
    val x_api_token: List<String>,
    val x_csrf_token: List<String>,
    val x_requested_with: List<String>,
    val x_xsrf_token: List<String>
)
