/*
 * Stateless no-op callback that returns Unit, so one shared instance serves every caller.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

internal object ButtonSectionEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
