/*
 * Shows which payment method is currently chosen: an SVG icon from iconUrl, an 8dp gap, then a
 * text picked from selectedPaymentMethod. The text is read from MutableState during composition,
 * so the row recomposes whenever the selection changes. The icon request uses LocalContext, while
 * the text goes through ViewUtil with contextRef.element.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.black

import kotlin.jvm.internal.Ref

// ── Payment Method Selected Label ─────────────────────────────────────────────

@Composable
fun PaymentMethodSelectedLabel(
    iconUrl: String,
    selectedPaymentMethod: MutableState<String>,
    contextRef: Ref.ObjectRef<Context>,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment     = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        val imageRequest = ImageRequest.Builder(context).data(iconUrl).decoderFactory(SvgDecoder.Factory()).build()
        AsyncImage(
            model = imageRequest,
            modifier = Modifier.size(30.dp),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Only "kbz_pay" and "aya_pay" have a text. "cash" or any other value leaves the text
        // empty, so only the icon is shown.
        val selectText: String = when (selectedPaymentMethod.value) {
            "kbz_pay" -> ViewUtil(contextRef.element).getString(contextRef.element, " KBZPay\u1016\u103c\u1004\u103a\u1037 \u1015\u1031\u1038\u1001\u103b\u1031\u1019\u100a\u103a")
            "aya_pay" -> ViewUtil(contextRef.element).getString(contextRef.element, " AYAPay\u1016\u103c\u1004\u103a\u1037 \u1015\u1031\u1038\u1001\u103b\u1031\u1019\u100a\u103a")
            else      -> ""
        }
        Text(
            text      = selectText,
            color     = black
        )
    }
}
