/*
 * Wraps a single nullable Assign value, so readers must check it for null.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class Meta(
    val assign: Assign?
)
