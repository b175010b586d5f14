/*
 * Pairs one page of Data items with paging links and page metadata.
 */
package com.za.epost.manager.domain.models.response.mailbagList

data class MailbagList(
    val data: List<Data>?,
    val links: Links?,
    val meta: Meta?
)
