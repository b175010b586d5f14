/*
 * Holds fee calculation state; fee and appError default to null, isLoading to false.
 */
package com.za.epost.manager.presentation.emo.create

import com.za.epost.manager.common.AppError

data class CalculateEmoState(
    val fee: Int? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
