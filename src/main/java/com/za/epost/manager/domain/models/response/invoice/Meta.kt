/*
 * Carries only an error flag that may be null, unlike the paging Meta class in inventorySaleList.
 */
package com.za.epost.manager.domain.models.response.invoice

data class Meta(
    val error: Boolean?
)
