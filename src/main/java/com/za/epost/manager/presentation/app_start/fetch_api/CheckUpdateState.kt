/*
 * Snapshot of an update check, holding the update model, a loading flag and an error that defaults
 * to a non-null AppError().
 */
package com.za.epost.manager.presentation.app_start.fetch_api

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.updateModel.UpdateModel

data class CheckUpdateState(
    val updateModel: UpdateModel?=null,
    val isLoading:Boolean =false,
    val appError: AppError? = AppError()
)
