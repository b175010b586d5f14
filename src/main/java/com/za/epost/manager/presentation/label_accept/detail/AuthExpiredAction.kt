package com.za.epost.manager.presentation.label_accept.detail

// Forwards the dialog action to the auth-expired callback
internal fun authExpiredAction(authExpired: () -> Unit): () -> Unit = {
    authExpired()
}
