/*
 * Holds special-branch list state: the list, a loading flag and an error that defaults to an
 * AppError() instance rather than null.
 */
package com.za.epost.manager.presentation.app_start.fetch_api

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.specialBranchList.SpecialBranchList

data class SpecialBranchState(
    val specialBranchList: SpecialBranchList? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = AppError()
)
