/*
 * Pairs a nullable numeric id with a nullable name, compared by value.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class Author(val id: Int?, val name: String?)
