/*
 * Carries one non-null insurance flag, with data-class equality and copy.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class Services(
    val insurance: Boolean
)
