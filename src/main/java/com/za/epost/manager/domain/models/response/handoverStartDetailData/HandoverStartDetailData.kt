/*
 * Top-level wrapper whose single data field holds a Data record.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

/**
 * The data field may be null, so callers must check it.
 */
data class HandoverStartDetailData(
    val data: Data?
)
