/*
 * Mirrors the four string fields of New and fills the other half of each Data.
 */
package com.za.epost.manager.domain.models.response.newProductPrice

data class Old(
    val code: String,
    val image_url: String,
    val end_point: String,
    val name: String
)
