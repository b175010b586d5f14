/*
 * Zero-argument callback that passes the fixed item string it was built with to onChangeState.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

internal class CannotDeliveryChangeStateAction(
    private val onChangeState: (String) -> Unit,
    private val item: String
) : () -> Unit {
    override fun invoke() {
        onChangeState(item)
    }
}
