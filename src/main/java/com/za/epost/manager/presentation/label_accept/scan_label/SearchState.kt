/*
 * State for a tracking search; the view model builds each instance with only one of result,
 * loading or error set.
 */
package com.za.epost.manager.presentation.label_accept.scan_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.searchResponse.SearchDetailResponse

data class SearchState(
    val searchResult: SearchDetailResponse? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null
)
