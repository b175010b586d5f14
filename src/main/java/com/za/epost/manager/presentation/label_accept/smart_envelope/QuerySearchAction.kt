/*
 * Singleton no-argument callback; invoking it changes no state and returns at once.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

internal object QuerySearchAction : () -> Unit {

    override fun invoke() {
    }
}
