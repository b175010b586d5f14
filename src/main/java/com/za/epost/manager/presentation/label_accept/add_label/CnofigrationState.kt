/*
 * Carries a fetched configuration response, an optional error and a loading flag; the three
 * default to null, null and false.
 */
package com.za.epost.manager.presentation.label_accept.add_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.configuration.ConfigurationResponse

data class CnofigrationState(
    val response: ConfigurationResponse?=null,
    val appError: AppError? = null,
    val isLoading: Boolean = false,
)
