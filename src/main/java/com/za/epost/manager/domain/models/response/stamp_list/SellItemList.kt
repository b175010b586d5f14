/*
 * Top-level response: a nullable list of Data items plus Meta error flag.
 */
package com.za.epost.manager.domain.models.response.stamp_list

data class SellItemList(
    val data: List<Data>?,
    val meta: Meta?
)
