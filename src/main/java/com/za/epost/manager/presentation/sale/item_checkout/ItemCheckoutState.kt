/*
 * Immutable snapshot of the checkout screen: the resulting invoice, an error, or a loading flag.
 */
package com.za.epost.manager.presentation.sale.item_checkout

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.invoice.Invoice

data class ItemCheckoutState(
    val invoice: Invoice? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
