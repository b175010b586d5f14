/*
 * Forwards each invocation unchanged to the onDialogDismiss callback captured at construction.
 */
package com.za.epost.manager.presentation.label_accept.return_label

internal class WarnDialogDismissRelay : () -> Unit {

    override fun invoke() {
        onDialogDismiss()
    }

    constructor(onDialogDismiss: () -> Unit) : super() {
        this.onDialogDismiss = onDialogDismiss
    }

    private val onDialogDismiss: () -> Unit
}
