/*
 * Wrapper whose only field is a nullable Data from this package.
 */
package com.za.epost.manager.domain.models.response.forward

data class ForwardMaibagResponse(
    val data: Data?
)
