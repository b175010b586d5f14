/*
 * Holds the same single nullable name as SecondPerson, as a separate type.
 */
package com.za.epost.manager.domain.models.response.login

data class SecondPersonX(
    val name: String?
)
