/*
 * Immutable snapshot of the post office list: fetched response, loading flag and optional
 * AppError.
 */
package com.za.epost.manager.presentation.others.post_office

import com.za.epost.manager.common.AppError

data class PostOfficeListState(

    val postList: OfficeResponse? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null

)
