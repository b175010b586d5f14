/*
 * Draws one cart line: a loaded picture, the item name, the price and count, and a trailing icon
 * button. The caller passes every value as a string and decides what a tap on the button does
 * through onclick; the card keeps no state of its own.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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

/**
 * One row of the cart: picture, name, price and count, and a trash button that calls onclick to
 * take the item out.
 */
@Composable
fun CartItemCard(
    image: String,
    itemName: String,
    itemPrice: String,
    itemCount: String,
    onclick: () -> Unit
) {
    val context = LocalContext.current

    // background is given the rounded shape directly, and clip then bounds the content to the same
    // corners. The inner 8 dp padding lies inside the tinted area, while the outer padding spaces
    // the rows apart.
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(color = black.copy(alpha = 0.1f), shape = RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image model is supplied through a lambda. ContentScale.Inside shrinks a large
        // picture to fit the 60 dp box but never enlarges a small one.
        CoilImage(
            imageModel = { image },
            modifier = Modifier.size(60.dp),
            imageOptions = ImageOptions(contentScale = ContentScale.Inside)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the image, spacer and button,
        // so a long name is cut with an ellipsis rather than pushing the button off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = ViewUtil(context).getString(context, itemName),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Price and count are placed in one line around a fixed label, for example price
            // "1500" and count "2" show as "1500 <label> x 2". No multiplication is done.
            Text(
                text = ViewUtil(context).getString(context, "$itemPrice ကျပ် x $itemCount"),
                color = primary_color,
                fontSize = 14.sp
            )
        }
        IconButton(onClick = onclick, content = `ComposableSingletons$CartItemCardKt`.lambda_1)
    }
}
