/*
 * Holds the express, register and special values as three required, non-null strings.
 */
package com.za.epost.manager.domain.models.response.configuration

data class MyanmarPost(
    val express: String,
    val register: String,
    val special: String
)
