/*
 * Renders a tappable card summarising one shipment: a tracking code with service and item type, a
 * name, a start-to-end route with post codes separated by an arrow, and a time. LabelCard lays out
 * the card body and hands the top row to LabelHeader_, passing it an item type already converted
 * by TextUtils.MMParcelType. Every shown value except the " / " separator goes through
 * ViewUtil(context).getString, with a new ViewUtil built for each Text. The only state is the
 * composition's current context; the tap is forwarded unchanged to onPressed, which does nothing
 * by default.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.composable.ArrowSection
import com.za.epost.manager.presentation.ui.theme.light_blue
import com.za.epost.manager.presentation.ui.theme.primary_color_dark
import java.util.Locale

@Composable
fun LabelCard(
    tracking_code : String,
    serviceType : String,
    itemType: String,
    name:String,
    startDestination : String,
    endDestination : String,
    startPostCode : String,
    endPostCode: String,
    time:String,
    onPressed : () -> Unit = {},
) {

    val context = LocalContext.current

    // Modifiers apply outer to inner: the first padding is a margin outside the rounded
    // background, clip comes before clickable so the touch ripple stays inside the rounded
    // corners, and the last padding is inner spacing that still lies within the clickable area.
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable { onPressed() }
            .padding(12.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {

            // The header receives the result of TextUtils.MMParcelType, not the raw itemType
            // passed to this card.
            LabelHeader_(
                tracking_code, serviceType,
                TextUtils.MMParcelType(itemType)
            )

                    Spacer(modifier = Modifier.height(8.dp))


                    Text(
                        text = ViewUtil(context).getString(context, name),
                        fontSize = 16.sp
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // The arrow Box has no weight, so the Row measures it first; the two route
                    // texts, both weighted 1.8f, then split the remaining width equally.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {


                        // The route text is built as destination followed by the post code in
                        // brackets, so "X" with "100" becomes "X(100)" before getString; it is
                        // capped at two lines.
                        Text(
                            text = ViewUtil(context).getString(context, "${startDestination}(${startPostCode})"),
                            modifier = Modifier.weight(1.8f),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Left,
                            maxLines = 2,
                        )

                        // The 12dp padding on every side keeps the arrow clear of both route
                        // texts.
                        Box(modifier = Modifier.padding(12.dp)) {
                            ArrowSection()
                        }

                        Text(
                            text = ViewUtil(context).getString(context, "${endDestination}(${endPostCode})"),
                            modifier = Modifier.weight(1.8f),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Right,
                            maxLines = 2,
                            style = TextStyle.Default
                        )

                    }

                    Spacer(modifier = Modifier.height(4.dp))

                    Text(
                        text = ViewUtil(context).getString(context, time),
                        fontSize = 14.sp
                    )
        }
    }
}

/**
 * SpaceBetween puts the tracking code at the start of the row and the service/type group at the
 * end.
 */
@Composable
fun LabelHeader_(
    tracking_code : String,
    serviceType : String,
    itemType : String
) {

    val context = LocalContext.current

    Row(
        Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        Text(
            text = ViewUtil(context).getString(context, tracking_code),
            fontSize = 16.sp,
            style = TextStyle(
                color = primary_color_dark,

            )
        )

        Row(
            verticalAlignment = Alignment.Top
        ) {
            // Locale.ROOT makes the uppercase result independent of the device locale, for example
            // avoiding the Turkish dotted capital I, and the uppercasing happens before getString.
            Text(
                text = ViewUtil(context).getString(context, serviceType.uppercase(Locale.ROOT)),
                fontSize = 14.sp,
                style = TextStyle(
                    color = light_blue
                )
            )

            // This separator is a literal and skips getString, unlike the values on either side of
            // it.
            Text(
                text = " / ",
                fontSize = 14.sp
            )

            Text(
                text = ViewUtil(context).getString(context, itemType),
                fontSize = 14.sp,
                style = TextStyle(
                    color = light_blue
                )
            )

        }
    }
}
