/*
 * Holds one snapshot of the lost-item screen: the fetched label list, an error, or a loading flag.
 */
package com.za.epost.manager.presentation.lost_and_dead.lost_item

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.lostLabelList.LostLabelList

data class LostItemState(
    val lostLabelList: LostLabelList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
