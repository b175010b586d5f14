/*
 * Plain data holder for update information, with every field kept as a String.
 */
package com.za.epost.manager.domain.models.response.updateModel

data class UpdateModel(
    val download_link: String,
    val package_name: String,
    val product_name: String,
    val release_date: String,
    val version: String
)
