/*
 * Snapshot of a country-list fetch, holding the list, a loading flag and an error that starts as a
 * non-null AppError().
 */
package com.za.epost.manager.presentation.app_start.fetch_api

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.countryList.CountryList

data class CountryState(
    val countryList: CountryList? = null,
    val isLoading:Boolean =false,
    val appError: AppError? = AppError()
)
