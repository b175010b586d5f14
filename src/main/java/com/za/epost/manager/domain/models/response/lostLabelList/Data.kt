/*
 * One lost-label entry linking a tracking code and status to two branches.
 */
package com.za.epost.manager.domain.models.response.lostLabelList

data class Data(
    val destination_branch: DestinationBranch?,
    val id: Int?,
    val source_branch: SourceBranch?,
    val status: String?,
    val tracking_code: String?
)
