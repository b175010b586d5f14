/*
 * Wraps a single nullable Reason value, so readers must check it for null.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class MetaX(
    val reason: Reason?
)
