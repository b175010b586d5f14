/*
 * Draws a COD parcel card and the route row it uses. CodCard takes every value as a ready string
 * and converts only the item type, through TextUtils.MMParcelType. It stacks a header, the route,
 * the two time lines and a payment line, and a tap anywhere on the card calls onClickCard.
 * RouteRow is a separate public composable that can also be used on its own.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.composable.ArrowSection
import com.za.epost.manager.presentation.ui.theme.primary_color

/**
 * One tappable COD parcel: header, route between the two branches with post codes, the accept
 * and complete times, then the payment line as "title : paymentType".
 */
@Composable
fun CodCard(
    postCode: String,
    serviceType: String,
    itemType: String,
    originBranch: String,
    destinationBranch: String,
    originBranchPostCode: String,
    destinationBranchPostCode: String,
    acceptAt: String,
    completeAt: String,
    paymentType: String,
    title: String,
    onClickCard: () -> Unit
) {
    val context = LocalContext.current

    // clickable comes after clip, so the ripple follows the rounded corners. The last 12 dp
    // padding lies inside the clickable area, so the card's inner margin also responds to a tap.
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClickCard() }
            .padding(12.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            LabelHeader_(postCode, serviceType, TextUtils.MMParcelType(itemType))

            Spacer(modifier = Modifier.height(8.dp))

            // Each side is formatted as name(postcode) with no space; for example, branch "A" with
            // post code "123" gives "A(123)".
            RouteRow("${originBranch}(${originBranchPostCode})", "${destinationBranch}(${destinationBranchPostCode})")

            Spacer(modifier = Modifier.height(4.dp))

            // acceptAt and completeAt are shown as given, each on its own line, so any label must
            // already be part of the string.
            Text(text = ViewUtil(context).getString(context, acceptAt), fontSize = 14.sp)
            Text(text = ViewUtil(context).getString(context, completeAt), fontSize = 14.sp)

            Spacer(modifier = Modifier.height(4.dp))

            // The payment line joins title and paymentType with " : ", so "Payment" and "Cash"
            // give "Payment : Cash".
            Text(
                text = ViewUtil(context).getString(context, "$title : $paymentType"),
                fontSize = 14.sp,
                color = primary_color
            )
        }
    }
}

/**
 * Start and end of a route with the arrow between; both sides share the width equally and wrap
 * to at most two lines.
 */
@Composable
fun RouteRow(start: String, end: String) {
    val context = LocalContext.current
    // Both texts have the same weight, so they split the width left after the arrow box in half;
    // only the ratio between the weights matters. The start text is left-aligned and the end text
    // right-aligned.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = ViewUtil(context).getString(context, start),
            modifier = Modifier.weight(1.8f),
            fontSize = 14.sp,
            textAlign = TextAlign.Left,
            maxLines = 2,
        )
        // The arrow box is measured first, with 12 dp of padding on every side to keep it clear of
        // both texts. The two weighted texts then share the remaining width.
        Box(modifier = Modifier.padding(12.dp)) {
            ArrowSection()
        }
        Text(
            text = ViewUtil(context).getString(context, end),
            modifier = Modifier.weight(1.8f),
            fontSize = 14.sp,
            textAlign = TextAlign.Right,
            maxLines = 2,
        )
    }
}
