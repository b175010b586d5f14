/*
 * Holds one success flag, and its JSON key is the property name.
 */
package com.za.epost.manager.domain.models.response

data class RemarksResponse (
    var success : Boolean
)
