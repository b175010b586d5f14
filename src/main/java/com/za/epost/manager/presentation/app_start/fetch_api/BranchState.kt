/*
 * Immutable snapshot of a branch-list fetch, holding the list, a loading flag and any error.
 */
package com.za.epost.manager.presentation.app_start.fetch_api

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.branchList.BranchList

data class BranchState(
    val branchList: BranchList? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null
)
