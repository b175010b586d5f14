/*
 * Holds one transaction with its branch, tracking code, status and creation time kept as text.
 */
package com.za.epost.manager.domain.models.response.searchResponse

/**
 * Fields typed Any, such as latitude, remark or user, carry no fixed type and need a cast before
 * use.
 */
data class  Transaction(
    val branch: Branch,
    val branch_id: Int,
    val browser: String,
    val created_at: String,
    val deleted_at: Any,
    val id: Int,
    val label_id: Int,
    val latitude: Any,
    val longitude: Any,
    val remark: Any,
    val status: String,
    val title: Any,
    val tracking_code: String,
    val user: Any,
    val user_id: Int,
    val viewable: Boolean
)
