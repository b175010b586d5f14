/*
 * One list entry with source and target branches, sender, receiver, label codes, status and
 * weight, all nullable.
 */
package com.za.epost.manager.domain.models.response.fatAgentList

/**
 * Branch objects sit beside their ids, and each may be null independently; dates stay as unparsed
 * strings.
 */
data class Data(
    val accepted_labels_codes: List<String>?,
    val accepted_labels_count: Int?,
    val complete_at: String?,
    val created_at: String?,
    val from_branch: FromBranch?,
    val from_branch_id: Int?,
    val id: Int?,
    val label_codes: List<String>?,
    val latest_action_date: String?,
    val receiver: Receiver?,
    val receiver_info: ReceiverInfo?,
    val sender: Sender?,
    val status: String?,
    val to_branch: ToBranch?,
    val to_branch_id: Int?,
    val type: String?,
    val weight: Double?
)
