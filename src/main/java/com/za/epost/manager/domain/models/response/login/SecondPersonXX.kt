/*
 * Holds one nullable name, as SecondPerson does, but is not interchangeable with it.
 */
package com.za.epost.manager.domain.models.response.login

data class SecondPersonXX(
    val name: String?
)
