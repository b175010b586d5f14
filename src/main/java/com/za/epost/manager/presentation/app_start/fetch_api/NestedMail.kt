/*
 * Holds nested-mailbag state as an immutable value; by default there is no response, no loading
 * and no error.
 */
package com.za.epost.manager.presentation.app_start.fetch_api

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.nested_mailbag.NestedMailbagResponse

data class NestedMail(
     val response: NestedMailbagResponse? = null,
     val isLoading: Boolean = false,
     val appError: AppError? = null
)
