/*
 * Immutable UI snapshot for one dead mail list request, holding either the latest page response,
 * an error, or a loading flag.
 */
package com.za.epost.manager.presentation.lost_and_dead.dead_mail

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.deadMailList.DeadMailList

data class DeadMailState(
    val deadMailList: DeadMailList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
