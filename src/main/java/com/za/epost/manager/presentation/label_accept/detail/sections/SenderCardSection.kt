/*
 * Draws a rounded sender card in Compose: a fixed-width icon-and-label block on the left, with the
 * sender's details stacked to its right. Both composables build the same layout, and the second
 * adds a postcode line under the address. Every visible string, including the fixed label, goes
 * through a new ViewUtil(context).getString call before it is shown. The card colour follows the
 * darkTheme flag.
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
import com.za.epost.manager.presentation.ui.theme.Neutral_black_dark
import com.za.epost.manager.presentation.ui.theme.White

/**
 * darkTheme defaults to isSystemInDarkTheme(), read when the composable runs, so callers can leave
 * it out to follow the system setting.
 */
@Composable
fun SenderCardSection(
    name :String,
    phone :String,
    address :String,
    darkTheme:Boolean = isSystemInDarkTheme(),
){

    val context = LocalContext.current

    // Modifier order matters here. The first 12 dp of padding sits outside the background, as a
    // side margin. The background then paints the rounded card, and the last 12 dp of padding
    // spaces the content inside it.
    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .background(
                color = if (darkTheme)  Neutral_black_dark else White,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(12.dp),
        contentAlignment = Alignment.CenterStart
    ) {

        // Both children share one Box and would overlap, so this block is pinned to the start and
        // capped at 90 dp. The text column depends on that width.
        Box(
            modifier = Modifier
                .width(90.dp)
                .align(Alignment.CenterStart),
            contentAlignment = Alignment.Center
        ) {

            Column(
                verticalArrangement = Arrangement.Center
            ) {
                Image(painterResource(id = R.drawable.sender_icon), contentDescription = "")

                Spacer(modifier = Modifier.height(8.dp))

                // The fixed label goes through the same ViewUtil.getString path as the caller's
                // values.
                Text(text = ViewUtil(context).getString(context, "\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u101e\u1030"), fontSize = 14.sp)
            }


        }


        // The 100 dp start padding clears the 90 dp icon block and leaves a 10 dp gap. If that
        // width changes, this offset must change with it, or the text will draw over the icon.
        Column(
            modifier = Modifier
                .padding(start = 100.dp)
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Center
        ) {
            Text(text = ViewUtil(context).getString(context, name),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold)
            Text(text = ViewUtil(context).getString(context, phone),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold)
            Text(text = ViewUtil(context).getString(context, address),
                fontSize = 14.sp)
        }


    }

}

/**
 * postCode comes after the defaulted darkTheme. To leave out darkTheme, a caller must pass
 * postCode by name, as in SenderCardSection2(n, p, a, postCode = c).
 */
@Composable
fun SenderCardSection2(
    name :String,
    phone :String,
    address :String,
    darkTheme:Boolean = isSystemInDarkTheme(),
    postCode: String
){


    val context = LocalContext.current

    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .background(
                color = if (darkTheme) Neutral_black_dark else White,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(12.dp),
        contentAlignment = Alignment.CenterStart
    ) {

        Box(
            modifier = Modifier
                .width(90.dp)
                .align(Alignment.CenterStart),
            contentAlignment = Alignment.Center
        ) {

            Column(
                verticalArrangement = Arrangement.Center
            ) {
                Image(painterResource(id = R.drawable.sender_icon), contentDescription = "")

                Spacer(modifier = Modifier.height(8.dp))

                Text(text = ViewUtil(context).getString(context, "\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u101e\u1030"), fontSize = 14.sp)//sender
            }


        }


        // Offset for the same reason as the first card: 100 dp clears the 90 dp icon block.
        Column(
            modifier = Modifier
                .padding(start = 100.dp)
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Center
        ) {
            Text(text = ViewUtil(context).getString(context, name),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold)
            Text(text = ViewUtil(context).getString(context, phone),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold)
            Text(text = ViewUtil(context).getString(context, address),
                fontSize = 14.sp)
            // The postcode uses the address's smaller 14 sp size, below the bold name and phone
            // lines.
            Text(text = ViewUtil(context).getString(context, postCode),
                fontSize = 14.sp)
        }
    }
}
