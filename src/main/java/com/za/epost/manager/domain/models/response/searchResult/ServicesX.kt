/*
 * Nullable service flags and an untyped phone list, so callers must null-check each field.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class ServicesX(
    val cod: Boolean?,
    val phone_call: Boolean?,
    val phones: List<Any>?,
    val pickup_service: Boolean?,
    val sms: Boolean?
)
