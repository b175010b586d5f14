/*
 * Builds a handler passing an index and the captured context to removeNestedMailbag.
 */
package com.za.epost.manager.presentation.mailbag.outbound.add_chaw

import android.content.Context

internal fun RemoveNestedMailbagAction(
    viewModel: CreateOutboundMailbagViewModel,
    context: Context
) = { index: Int ->
    viewModel.removeNestedMailbag(index, context)
}
