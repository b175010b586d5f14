/*
 * Carries only the success flag of a nest mail removal reply.
 */
package com.za.epost.manager.domain.models.response

data class NestMailRemoveResponse(
    var success: Boolean
)
