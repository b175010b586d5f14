/*
 * Holds create request state, where success is the only mutable field and defaults to false.
 */
package com.za.epost.manager.presentation.emo.create

import com.za.epost.manager.common.AppError

data class CreateEmoState(
    var success: Boolean = false,
    val appError: AppError? = null,
    val isLoading: Boolean = false

)
