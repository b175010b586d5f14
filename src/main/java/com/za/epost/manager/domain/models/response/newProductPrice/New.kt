/*
 * Describes one item by code, name, image URL and endpoint string.
 */
package com.za.epost.manager.domain.models.response.newProductPrice

data class New(
    val code: String,
    val image_url: String,
    val end_point: String,
    val name: String
)
