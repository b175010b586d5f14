package com.za.epost.manager.presentation.label_accept.detail

// Clears the send error on the view model
internal fun removeErrorOnDismissAction(viewModel: CompleteDeliverViewModel): () -> Unit = {
    viewModel.removeError()
}
