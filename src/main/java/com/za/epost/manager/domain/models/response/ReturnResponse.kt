/*
 * Holds an optional status string, keyed by its property name.
 */
package com.za.epost.manager.domain.models.response

data class ReturnResponse(
    var status : String?
)
