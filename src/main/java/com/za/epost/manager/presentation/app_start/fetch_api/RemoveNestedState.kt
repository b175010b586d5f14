/*
 * Holds the state of removing a nested mail as an immutable value: the response, a loading flag
 * and any error.
 */
package com.za.epost.manager.presentation.app_start.fetch_api

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.NestMailRemoveResponse

data class RemoveNestedState(
    val response: NestMailRemoveResponse? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null
)
