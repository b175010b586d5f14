/*
 * Wraps one page of dead-mail items with its navigation links and paging metadata; the list and
 * each entry may be null.
 */
package com.za.epost.manager.domain.models.response.deadMailList

data class DeadMailList(
    val data: List<Data?>?,
    val links: Links?,
    val meta: Meta?
)
