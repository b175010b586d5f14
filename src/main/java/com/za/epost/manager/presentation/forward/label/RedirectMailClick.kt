/*
 * Handles the redirect-mail action. It asks the view model to validate the form, then calls
 * redirectMail only if validation passed, passing the tracking code, selected postcode and address
 * fields.
 */
package com.za.epost.manager.presentation.forward.label

import android.content.Context

import com.za.epost.manager.presentation.global.state.TextFieldState

import kotlin.jvm.internal.Ref

internal class RedirectMailClick(viewModel: DetailForwardLabelViewModel,context: Ref.ObjectRef<Context>) : Function0<Unit> {
  private final val viewModel: DetailForwardLabelViewModel

  private final val context: Ref.ObjectRef<Context>

  init {
    this.viewModel = viewModel
    this.context = context
  }

  override fun invoke() {
    this.viewModel.validate()
    // Read straight after validate(), so the result depends on validate() updating validated
    // before it returns.
    val isValid = this.viewModel.validated.value as Boolean
    if (isValid) {
      // The postcode and the number, street and ward texts are read at click time, so the request
      // carries whatever the user has entered at that moment.
      this.viewModel.redirectMail(this.context.element, this.viewModel.trackingCode, this.viewModel.selectedPostcode.value as String, (this.viewModel.noState.value as TextFieldState).text, (this.viewModel.streetState.value as TextFieldState).text, (this.viewModel.wardState.value as TextFieldState).text)
    }
  }
}
