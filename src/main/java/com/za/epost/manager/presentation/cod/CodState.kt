/*
 * Immutable UI state for the cod list screen, holding the loaded list, an error or a loading flag,
 * with each one empty by default.
 */
package com.za.epost.manager.presentation.cod

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.codList.CodList

data class CodState constructor(
  val codList: CodList? = null,
  val appError: AppError? = null,
  val isLoading: Boolean = false
)
