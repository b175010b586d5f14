/*
 * Renders one product tile for a grid or list: a 180 dp image area on top and a 70 dp white footer
 * with the name and price. The outOfStock flag drives two behaviours together: it draws a dimming
 * overlay with a badge over the image, and it stops taps from reaching onPressed. Every visible
 * label goes through ViewUtil(context).getString before it is shown.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

/**
 * The image URL, name and price are all nullable. Each has its own fallback below, so the card
 * still lays out when data is missing.
 */
@Composable
fun StampCard(
    imageUrl: String?,
    name: String?,
    price: String?,
    outOfStock: Boolean,
    onPressed: () -> Unit
) {

    // The context is read once per composition and reused to build a ViewUtil for each of the four
    // labels.
    val context = LocalContext.current

    Box {

        // The background and the clip use the same 10 dp radius, so the tinted fill and the
        // content corners match. The clickable comes after the clip, so its ripple is bounded by
        // the rounded shape. The outer 8 dp padding sits outside all of this and acts as a gap
        // between neighbouring cards.
        Column (
            modifier = Modifier
                .padding(8.dp)
                .background(color = black.copy(alpha = 0.1f), shape = RoundedCornerShape(10.dp))
                .clip(shape = RoundedCornerShape(10.dp))
                .clickable(onClick = remember(outOfStock, onPressed) {
                    {
                        // The card stays clickable and still shows a ripple when out of stock;
                        // only the callback is suppressed. The lambda is remembered with
                        // outOfStock and onPressed as keys, so it is rebuilt when either of them
                        // changes.
                        if(!outOfStock){
                            onPressed()
                        }
                    }
                })
            ,
        ){
            Box(
                modifier = Modifier
                    .height(180.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ){
                // A fixed fallback URL is used when imageUrl is null. ContentScale.Inside keeps
                // the image within the 180 dp box without scaling it up.
                CoilImage(
                    imageModel = { imageUrl ?: "https://images.unsplash.com/photo-1648948303217-6a5ea8fed19b?ixlib=rb-1.2.1&ixid=MnwxMjA3fDB8MHxlZGl0b3JpYWwtZmVlZHwyfHx8ZW58MHx8fHw%3D&auto=format&fit=crop&w=800&q=60" },
                    modifier = Modifier
                        .height(180.dp),
                    imageOptions = ImageOptions(contentScale = ContentScale.Inside)
                )
                // The overlay fills the image box with a 0.3 alpha black, and the badge is centred
                // on top of it.
                if(outOfStock){
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = black.copy(alpha = 0.3f))
                    ){
                        Box(
                            modifier = Modifier
                                .background(
                                    color = primary_color,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(8.dp)
                                .align(Alignment.Center)
                            ,
                            contentAlignment = Alignment.Center
                        ){
                            Text(
                                text = ViewUtil(context).getString(context, "Out Of Stock"),
                                color = white
                            )
                        }
                    }
                }
            }
            // The footer has a fixed 70 dp height, so name and price are each held to one
            // ellipsized line to fit.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .background(white)
                    .padding(8.dp)
            ){
                Column (
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center
                ){
                    Text(
                        text = ViewUtil(context).getString(context, name ?: "-"),
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The price is interpolated with a fixed suffix appended.
                    Text(
                        text = ViewUtil(context).getString(context, "${price} ကျပ်"),
                        color = primary_color,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
