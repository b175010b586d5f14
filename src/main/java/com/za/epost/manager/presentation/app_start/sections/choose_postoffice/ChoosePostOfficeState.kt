/*
 * Holds the result of choosing a post office: success, an error, or loading.
 */
package com.za.epost.manager.presentation.app_start.sections.choose_postoffice

import com.za.epost.manager.common.AppError

data class ChoosePostOfficeState(
    val success :Boolean = false,
    val appError: AppError? = null,
    val isLoading:Boolean = false
)
