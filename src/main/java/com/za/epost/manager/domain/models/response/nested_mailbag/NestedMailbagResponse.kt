/*
 * Wrapper whose only nullable field is this package's own Data class.
 */
package com.za.epost.manager.domain.models.response.nested_mailbag

data class NestedMailbagResponse(
    val data: Data?
)
