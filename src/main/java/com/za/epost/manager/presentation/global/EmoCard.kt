/*
 * Renders one money-order summary as a rounded card, and a tap anywhere on it calls onClick. The
 * values arrive already split into fields. The card only joins them into display strings (the
 * amount with its suffix, each branch with its post code, the date with the time) and stacks them
 * top to bottom with fixed spacing.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.primary_color_dark

/**
 * One tappable money order: EMO code and amount, the receiver, the route between the two branches
 * with post codes, then the creation date and time.
 */
@Composable
fun EmoCard(
    emo_code: String,
    actual_amount: Int,
    destinationName: String,
    sourceBranchNameMM: String,
    destinationBranchNameMM: String,
    sourcePostcode: String,
    destinationPostcode: String,
    createDate: String,
    createTime: String,
    onClick: () -> Unit
) {
    val context = LocalContext.current

    // The order of the modifiers matters. The first padding leaves a gap outside the rounded
    // background. clip comes before clickable, so the press ripple keeps the 10dp corners. The
    // last 12dp padding insets the content while still lying inside the tappable area.
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .padding(12.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // SpaceBetween pins the EMO code to the left edge and the amount to the right, across
            // the full width of the card.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = ViewUtil(context).getString(context, emo_code),
                    fontSize = 16.sp,
                    color = primary_color_dark
                )
                // The integer amount is converted by TextUtils.toMMNumber and followed by a fixed
                // currency suffix before the ViewUtil pass.
                Text(
                    text = ViewUtil(context).getString(context, "${TextUtils.toMMNumber(actual_amount)} ကျပ်"),
                    fontSize = 14.sp,
                    color = green
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            Text(text = ViewUtil(context).getString(context, destinationName), fontSize = 16.sp)

            Spacer(modifier = Modifier.height(8.dp))

            // Each end of the route is written as the branch name followed by its post code in
            // parentheses. For example, branch A with post code 11181 becomes A(11181).
            RouteRow("${sourceBranchNameMM}(${sourcePostcode})", "${destinationBranchNameMM}(${destinationPostcode})")

            Spacer(modifier = Modifier.height(4.dp))

            // Date and time are joined with a single space, so that space is still present when
            // either field is empty.
            Text(text = ViewUtil(context).getString(context, "$createDate $createTime"), fontSize = 14.sp)
        }
    }
}
