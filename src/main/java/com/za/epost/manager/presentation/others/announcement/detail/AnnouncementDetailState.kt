/*
 * Snapshot of the announcement detail screen; every load result replaces it whole, leaving at most
 * one field non-default.
 */
package com.za.epost.manager.presentation.others.announcement.detail

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.announcemntDetail.AnnouncementDetail

data class AnnouncementDetailState(
    val announcementDetail: AnnouncementDetail? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
