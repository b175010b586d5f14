/*
 * Holds one fixed composable body for the mailbag search screen: a QR code image 30dp wide. It is
 * built once, on first access to the object, and narrowed by an as-cast. If
 * composableLambdaInstance returns a non-Function2 value, that cast throws during object
 * initialization.
 */
package com.za.epost.manager.presentation.mailbag

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.za.epost.manager.common.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.za.epost.manager.R

object `ComposableSingletons$MailbagSearchScreenKt` {
    internal val lambda_1 = composableLambdaInstance(2124239878, false, content {
        Image(
            painterResource(R.drawable.ic_qrcode_black_36dp),
            "",
            modifier = Modifier.width(30.dp)
        )
    }) as Function2<Composer, Int, Unit>

    // Typed holder so the body is lowered to the (Composer, Int) shape the runtime invokes
    private fun content(block: @Composable () -> Unit): Any = block
}
