package com.za.epost.manager.presentation.label_accept.scan_label.sections

/** Callback that does nothing. */
private object SearchDetailEmptyAction : Function0<Unit> {
    /**
     * Deliberately empty, so it can be passed where a callback is required but no action is
     * wanted.
     */
    override fun invoke() {}
}
