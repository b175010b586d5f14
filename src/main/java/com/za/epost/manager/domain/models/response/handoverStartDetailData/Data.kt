/*
 * Gathers one handover's branches, parties, label codes, status, type and weight in one record.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

/**
 * Every property is nullable with no default, so readers must null-check each; both code lists and
 * their elements may be null, and the *_at and date fields stay unparsed strings.
 */
data class Data(
    val accepted_labels_codes: List<String?>?,
    val complete_at: String?,
    val created_at: String?,
    val from_branch: FromBranch?,
    val from_branch_id: Int?,
    val id: Int?,
    val label: String?,
    val label_codes: List<String?>?,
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
