/*
 * Renders one payment option as a centred row: an SVG icon loaded by Coil from accept.icon, a
 * small gap, then a text label chosen from accept.payment_method. The icon request is built from
 * the composition's LocalContext. The label instead goes through ViewUtil with the context held in
 * contextRef, so contextRef.element must be set before this composes.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.response.searchResponse.Accept
import com.za.epost.manager.presentation.ui.theme.black

import kotlin.jvm.internal.Ref

// ── Payment Method Selector ───────────────────────────────────────────────────

@Composable
private fun PaymentMethodLabel(
    accept: Accept,
    contextRef: Ref.ObjectRef<Context>,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment     = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        // The SvgDecoder factory lets Coil decode the icon when it is an SVG.
        val imageRequest = ImageRequest.Builder(context).data(accept.icon).decoderFactory(SvgDecoder.Factory()).build()
        AsyncImage(
            model = imageRequest,
            modifier = Modifier.size(30.dp),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Only "kbz_pay", "aya_pay" and "cash" get a label. Any other payment_method yields an
        // empty string, so the row then shows just the icon and the gap.
        val label: String = when (accept.payment_method) {
            "kbz_pay" -> ViewUtil(contextRef.element).getString(contextRef.element, " KBZPay")
            "aya_pay" -> ViewUtil(contextRef.element).getString(contextRef.element, " AYAPay")
            "cash"    -> ViewUtil(contextRef.element).getString(contextRef.element, "Cash")
            else      -> ""
        }

        Text(
            text      = label,
            fontSize  = 11.sp,
            color     = black
        )
    }
}
