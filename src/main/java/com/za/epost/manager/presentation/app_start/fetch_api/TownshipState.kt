/*
 * Holds township list state: the list, a loading flag and an error that defaults to an AppError()
 * instance, not null.
 */
package com.za.epost.manager.presentation.app_start.fetch_api

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.townshipList.TownshipList

data class TownshipState(
    val townshipList: TownshipList? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = AppError()
)
