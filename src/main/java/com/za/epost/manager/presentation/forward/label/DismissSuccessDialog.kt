/*
 * A click callback that closes the success dialog and marks the forward-label view model's status
 * as done.
 */
package com.za.epost.manager.presentation.forward.label

import androidx.compose.runtime.MutableState

internal class DismissSuccessDialog(show: MutableState<Boolean>,viewModel: DetailForwardLabelViewModel) : Function0<Unit> {
  private final val show: MutableState<Boolean>

  private final val viewModel: DetailForwardLabelViewModel

  init {
    this.show = show
    this.viewModel = viewModel
  }

  /**
   * Both writes go to observable state, so any composable reading show or status recomposes: the
   * dialog disappears and status becomes true.
   */
  override fun invoke() {
    this.show.value = false
    this.viewModel.status.value = true
  }
}
