/*
 * Holds one snapshot of the new product price request: the fetched response, a loading flag, or an
 * error.
 */
package com.za.epost.manager.presentation.price_change

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.newProductPrice.NewProductPrice

data class NewProductPriceState(
    val response: NewProductPrice? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null,
)
