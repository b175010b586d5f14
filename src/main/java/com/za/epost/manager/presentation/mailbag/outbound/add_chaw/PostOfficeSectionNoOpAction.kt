/*
 * Supplies a do-nothing handler where a callback is required.
 */
package com.za.epost.manager.presentation.mailbag.outbound.add_chaw

internal fun PostOfficeSectionNoOpAction(): () -> Unit = {}
