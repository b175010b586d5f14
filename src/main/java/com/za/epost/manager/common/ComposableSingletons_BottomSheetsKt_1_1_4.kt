/*
 * A shared, stateless callback object that returns immediately when invoked.
 */
package com.za.epost.manager.common

object ComposableSingletons_BottomSheetsKt_1_1_4 : () -> Unit
{
    override operator fun invoke()
    {
        // no-op
    }
}
