/*
 * Holds one immutable snapshot of loading the post box list, with every field empty by default.
 */
package com.za.epost.manager.presentation.others.po_box

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.PostBoxResponse

data class PostBoxListState(
    val postList : List<PostBoxResponse>? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null
)
