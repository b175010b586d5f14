/*
 * Draws one accepted payment method as a centred row: an SVG icon loaded from accept.icon, then a
 * label picked from accept.payment_method, then a fixed trailing text. Each string passes through
 * ViewUtil.getString with the stored Context.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.response.searchResponse.Accept
import com.za.epost.manager.presentation.ui.theme.Black

/**
 * Supplies the content of a Row as an object instead of a lambda; a RowScope content block draws
 * it by calling invoke() on it.
 */
class PaymentMethodRowContent(val accept: Accept, var context: Context) {
    @Composable
    operator fun RowScope.invoke() {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ){
            // Coil loads accept.icon with its SVG decoder into a 30 dp box. The null content
            // description marks the image as decorative for accessibility services.
            AsyncImage(
                model = ImageRequest.Builder(context = LocalContext.current)
                    .data(accept.icon)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(30.dp)
            )
            Spacer(modifier = Modifier.width(5.dp))
            // Only kbz_pay, aya_pay and cash map to a label. Any other value gives an empty
            // string, which leaves just the icon and the trailing text.
            Text(text = when(accept.payment_method){
                "kbz_pay"-> ViewUtil(context).getString(context, " KBZPay\u1016\u103c\u1004\u103a\u1037")
                "aya_pay"-> ViewUtil(context).getString(context, " AYAPay\u1016\u103c\u1004\u103a\u1037")
                "cash"-> ViewUtil(context).getString(context, " \u1004\u103d\u1031\u101e\u102c\u1038\u1016\u103c\u1004\u103a\u1037")
                else -> ""
            }, color = Black)
            // This gap still shows when the method label is empty.
            Spacer(modifier = Modifier.width(3.dp))
            Text(text = ViewUtil(context).getString(context,  "ငွေပေးချေပြီးပါပြီ"), color = Black)
        }
    }
}
