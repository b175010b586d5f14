/*
 * One shared function instance for callbacks that need no action.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

// No-op callback
internal object InternationalButtonSectionCallback: () -> Unit {
    override fun invoke() {
    }
}
