/*
 * Supplies a shared callback that ignores every call and does nothing.
 */
package com.za.epost.manager.presentation.label_handover.start_label.comfirm

internal object HandoverStartConfirmEmptyLambda : () -> Unit {
    override fun invoke() { /* no-op */
    }
}
