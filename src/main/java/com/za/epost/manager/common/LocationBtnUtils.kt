/*
 * Two composables draw the same full-width, tappable location bar: a white 75dp strip holding a
 * 50dp rounded box in the primary color with a white label. Both read their label through ViewUtil
 * from the location string resource, and any tap on the bar runs the caller's onClick. The second
 * variant puts a post office icon before the label.
 */
package com.za.epost.manager.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.za.epost.manager.R
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

/**
 * Draws only the text label; the tap is passed to onClick and none of the other parameters shape
 * the output.
 */
@Composable
fun CurrentLocationButton(
    navController: NavController,
    latPost: Double,
    lngPost: Double,
    onClick: () -> Unit
) {
    // The context is read once per composition and used to build ViewUtil for the label lookup.
    val context = LocalContext.current
    // The padding comes before clickable, so the tappable area is the inset region and leaves out
    // the 8dp white margin. That region is 75 - 16 = 59dp tall, and the centered 50dp box leaves
    // about 4.5dp above and below it.
    Column(
        modifier = Modifier
            .height(75.dp)
            .fillMaxWidth()
            .background(white)
            .padding(8.dp)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The clip comes before background, so the primary color is painted with 10dp rounded
        // corners rather than as a square.
        Box(
            modifier = Modifier
                .height(50.dp)
                .clip(RoundedCornerShape(10.dp))
                .fillMaxWidth()
                .background(primary_color),
            contentAlignment = Alignment.TopStart
        ) {
            // The text fills the box and is centered across its width, and the 13dp top padding
            // sets its vertical position.
            Text(
                text = ViewUtil(context).getString(context, R.string.location),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 13.dp),
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun PoBoxLocationButton(
    navController: NavController,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .height(75.dp)
            .fillMaxWidth()
            .background(white)
            .padding(8.dp)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .height(50.dp)
                .clip(RoundedCornerShape(10.dp))
                .fillMaxWidth()
                .background(primary_color),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon and label sit side by side, aligned to the top of the box.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(R.drawable.post_office_icon),
                    contentDescription = "post",
                    modifier = Modifier.height(24.dp)
                )
                // Because the text fills what is left after the icon and this 3dp gap, the label
                // is centered in the space to the right of the icon, not in the whole box.
                Spacer(modifier = Modifier.width(3.dp))
                Text(
                    text = ViewUtil(context).getString(context, R.string.location),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 13.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
