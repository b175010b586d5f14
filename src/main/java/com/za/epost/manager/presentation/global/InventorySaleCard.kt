/*
 * Renders one inventory sale as a padded, full-width card with three lines for seller, voucher
 * number and total amount. Each line joins a label resource to its value with " : ". Every label
 * goes through ViewUtil(context).getString, and the amount is converted by TextUtils.toMMNumber
 * before a fixed suffix is added.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.R
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.primary_color

@Composable
fun InventorySaleCard(
    seller_name: String,
    voucher_no: String,
    total_amount: Int,
) {
    // The context is read once from the composition and reused for each ViewUtil built below.
    val context = LocalContext.current
    // Modifier order matters here: the outer padding spaces cards apart, the background with 10dp
    // rounded corners is drawn inside that margin, and the inner 16dp padding keeps the text off
    // the rounded edge.
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(
                MaterialTheme.colors.surface,
                RoundedCornerShape(10.dp)
            )
            .padding(16.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The seller name is passed to getString as a String, not as a resource id like
                // the label before it.
                Text(
                    text = "${ViewUtil(context).getString(context, R.string.sale_seller)} : ${
                        ViewUtil(
                            context
                        ).getString(context, seller_name)
                    }",
                    color = primary_color,
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "${ViewUtil(context).getString(context, R.string.sale_voucher_no)} : ${voucher_no}",
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The Int total goes through TextUtils.toMMNumber and then getString, and the
                // fixed suffix follows directly, spaced only by its own leading space.
                Text(
                    text = "${
                        ViewUtil(
                            context
                        ).getString(context, R.string.sale_total_amount)
                    } : ${ViewUtil(context).getString(context, TextUtils.toMMNumber(total_amount))}${
                        ViewUtil(
                            context
                        ).getString(context, " \u1000\u103b\u1015\u103a")
                    }",
                    color = green,
                    fontSize = 16.sp
                )

            }
        }
    }
}
