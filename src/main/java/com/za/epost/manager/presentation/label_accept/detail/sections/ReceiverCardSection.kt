/*
 * Renders a receiver card in Jetpack Compose: a rounded panel with an icon and a fixed label on
 * the left and the receiver's details stacked on the right. Both composables build the same
 * layout, and the second adds a postal-code line under the address. Every displayed string, the
 * fixed label included, goes through ViewUtil's getString with the composition's context before it
 * reaches a Text. The panel color follows the darkTheme flag, which defaults to the system
 * setting.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.neutral_black_dark
import com.za.epost.manager.presentation.ui.theme.white

/**
 * Takes already-resolved strings and does not check them, so an empty value still gets its own
 * Text row.
 */
@Composable
fun ReceiverCardSection(
    name: String,
    phone: String,
    address: String,
    darkTheme: Boolean = isSystemInDarkTheme(),
) {
    // Read once per composition, then passed both to each new ViewUtil and to each getString call
    // below.
    val context = LocalContext.current

    // Modifier order matters here: the first 12dp horizontal padding sits outside the background
    // and gives a margin from the screen edge, while the last 12dp padding sits inside the rounded
    // background as a content inset. Swapping them would paint the color into the margin.
    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .background(
                color = if (darkTheme) neutral_black_dark else white,
                shape = RoundedCornerShape(10.dp),
            )
            .padding(12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Static column for icon and title
        Box(
            modifier = Modifier
                .width(90.dp)
                .align(Alignment.CenterStart),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(R.drawable.receiver_icon),
                    contentDescription = ""
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The label is a fixed literal, but it still goes through getString like the
                // dynamic fields.
                Text(
                    text = ViewUtil(context).getString(context, "လက်ခံသူ"),
                    fontSize = 14.sp,
                )
            }
        }

        // Dynamic column for name, phone, and address
        Column(
            modifier = Modifier
                .padding(start = 100.dp)
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The details column overlaps the 90dp icon box inside the same Box, and its 100dp
            // start padding pushes these texts past that box, leaving a 10dp gap (100 − 90). If
            // the icon box width changes, this padding must change too, or the texts will run over
            // the icon.
            Text(
                text = ViewUtil(context).getString(context, name),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            // The phone uses the same 16sp bold style as the name, and the address below drops to
            // 14sp regular.
            Text(
                text = ViewUtil(context).getString(context, phone),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = ViewUtil(context).getString(context, address),
                fontSize = 14.sp,
            )

        }
    }
}
/**
 * Same card as ReceiverCardSection with a postal code added. The required postalCode comes after
 * the defaulted darkTheme, so a caller who relies on the default must pass postalCode by name.
 */
@Composable
fun ReceiverCardSection2(
    name: String,
    phone: String,
    address: String,
    darkTheme: Boolean = isSystemInDarkTheme(),
    postalCode: String,
) {
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .background(
                color = if (darkTheme) neutral_black_dark else white,
                shape = RoundedCornerShape(10.dp),
            )
            .padding(12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Static column for icon and title
        Box(
            modifier = Modifier
                .width(90.dp)
                .align(Alignment.CenterStart),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(R.drawable.receiver_icon),
                    contentDescription = ""
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = ViewUtil(context).getString(context, "လက်ခံသူ"),
                    fontSize = 14.sp,
                )
            }
        }

        // Dynamic column for name, phone, address, and postal code
        Column(
            modifier = Modifier
                .padding(start = 100.dp)
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = ViewUtil(context).getString(context, name),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = ViewUtil(context).getString(context, phone),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = ViewUtil(context).getString(context, address),
                fontSize = 14.sp,
            )
            // The postal code is shown as its own 14sp line directly under the address, with no
            // label or separator.
            Text(
                text = ViewUtil(context).getString(context, postalCode),
                fontSize = 14.sp,
            )


        }
    }
}
