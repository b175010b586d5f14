/*
 * Builds a handler passing an index and captured context to removeLavel.
 */
package com.za.epost.manager.presentation.mailbag.outbound.add_chaw

import android.content.Context

internal fun RemoveLavelAction(
    viewModel: CreateOutboundMailbagViewModel,
    context: Context
) = { index: Int ->
    viewModel.removeLavel(index, context)
}
