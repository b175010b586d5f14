/*
 * Top-level response: a nullable list of possibly null entries and a Meta.
 */
package com.za.epost.manager.domain.models.response.lostLabelList

import com.za.epost.manager.domain.models.response.deadMailList.Meta

data class LostLabelList(
    val data: List<Data?>?,
    val meta: Meta?
)
