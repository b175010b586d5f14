/*
 * Immutable UI state for the announcement screen: the loaded list, any error, and whether a load
 * is in progress.
 */
package com.za.epost.manager.presentation.others.announcement

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.announcementList.AnnouncementList

data class AnnouncementState(
    val announcementList: AnnouncementList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
