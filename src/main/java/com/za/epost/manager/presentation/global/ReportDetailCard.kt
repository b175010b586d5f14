/*
 * Draws one full-width rounded card with a title above an amount. The amount is formatted by
 * TextUtils.toMMNumber, followed by a fixed suffix, and is coloured by the finance type.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.presentation.finance.detail.FinanceType
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.primary_color

@Composable
fun ReportDetailCard(title: String, cost: Double, financeType: FinanceType) {
    // Modifier order matters: the outer padding becomes a margin outside the card, the rounded
    // background and clip apply inside that margin, and the last padding insets the content by
    // 12dp.
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.surface, shape = RoundedCornerShape(10.dp))
            .clip(shape = RoundedCornerShape(10.dp))
            .padding(12.dp)
    ) {
        Box(modifier = Modifier) {

            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = title,
                    fontSize = 14.sp
                )
                // Separates the title from the amount by a fixed 16dp, whatever the text size.
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "${TextUtils.toMMNumber(cost)} ကျပ်",
                    color = if(financeType== FinanceType.Income) green else primary_color,
                    fontSize = 14.sp
                )
            }
        }
    }
}
