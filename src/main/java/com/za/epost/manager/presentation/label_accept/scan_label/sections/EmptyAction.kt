/*
 * A singleton no-argument callback whose invoke does nothing at all.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
