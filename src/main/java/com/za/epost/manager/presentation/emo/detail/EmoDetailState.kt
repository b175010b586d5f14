/*
 * Bundles the loaded detail, a loading flag and an error, and its defaults give an empty, idle
 * starting state.
 */
package com.za.epost.manager.presentation.emo.detail

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.emoList.EmoDetail

data class EmoDetailState(
    val emoDetail: EmoDetail? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null
)
