/*
 * Builds small Jetpack Compose pieces: four full-width rounded cards that show a count, a fixed
 * note, a receiver name and a weight, plus a bordered full-width text button. Each composable
 * reads LocalContext and passes its display text through ViewUtil(context).getString before
 * handing it to Text. The cards share one modifier chain: outer padding, full width, a rounded
 * surface-coloured background, then inner padding. Nothing here holds state; callers supply the
 * values and the button's click handler.
 */
package com.za.epost.manager.presentation.label_handover.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.light_orange
import com.za.epost.manager.presentation.ui.theme.primary_color

/**
 * The count is appended after a fixed escaped label and a hyphen, so a count of 3 produces the
 * label followed by " - 3". That whole string, number included, goes through getString.
 */
@Composable
fun ChawCountCard(count : Int){

    val context = LocalContext.current

    // Modifier order matters here. The first padding sits outside the background as a margin, and
    // the last padding(12.dp) insets the text inside the rounded fill.
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(
                MaterialTheme.colors.surface,
                RoundedCornerShape(10.dp)
            )
            .padding(12.dp)
    ) {
        Text(
            text = ViewUtil(context).getString(context,"\u1001\u103b\u1031\u102c\u1021\u101b\u1031\u1021\u1010\u103d\u1000\u103a - $count"),
            fontSize = 14.sp,
        )
    }
}

/**
 * Takes no input and shows one fixed escaped string in primary_color, using the same card chrome
 * as the other cards.
 */
@Composable
fun ChawNoteCard(){
    val context = LocalContext.current
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(
                MaterialTheme.colors.surface,
                RoundedCornerShape(10.dp)
            )
            .padding(12.dp)
    ) {
        Text(
            text = ViewUtil(context).getString(context,"\u1021\u1031\u1038\u1002\u103b\u1004\u1037\u103a Application \u104c \u1005\u1000\u1019\u103a\u1016\u1010\u103a \u1015\u103c\u102e\u1038\u1019\u103e \u101c\u103d\u103e\u1032\u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101b\u1015\u102b\u1019\u100a\u103a"),
            fontSize = 14.sp,
            color = primary_color
        )
    }
}

@Composable
fun ChawReceiverNameCard(name : String){
    val context = LocalContext.current
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface,
                RoundedCornerShape(10.dp))
            .padding(12.dp)
    ) {
        // Top alignment keeps the icon level with the first text line when the name wraps to
        // several lines.
        Row(verticalAlignment = Alignment.Top) {
            Icon(
                painter = painterResource(R.drawable.user_icon), contentDescription = "",
                tint = primary_color
            )
            // The horizontal 8dp padding is the gap between the icon and the two stacked texts.
            Column(modifier = Modifier.padding(horizontal = 8.dp)){
                Text(
                    text = ViewUtil(context).getString(context,"\u101c\u103d\u103e\u1032\u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101c\u1000\u103a\u1001\u1036\u101e\u1030\u1021\u1019\u100a\u103a"),
                    fontSize = 14.sp,
                    color = black
                )
                Spacer(modifier = Modifier.height(5.dp))
                // The caller-supplied name is shown below the fixed label, separated from it by
                // the 5dp spacer.
                Text(
                    text = ViewUtil(context).getString(context, name ?: "-"),
                    fontSize = 14.sp,
                    color = black
                )
            }
        }
    }
}

/**
 * The weight string gets a fixed escaped unit suffix after a space, so "2.5" is displayed as "2.5"
 * followed by that suffix.
 */
@Composable
fun WeightCard(weight : String){
    val context = LocalContext.current
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(
                MaterialTheme.colors.surface,
                RoundedCornerShape(10.dp)
            )
            .padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.Top) {
            Icon(
                painter = painterResource(R.drawable.handover_weight), contentDescription = "",
                tint = light_orange
            )
            Spacer(modifier = Modifier.width(5.dp))
            // Weights 1f and 0.3f split the width left after the icon and spacer. The label gets
            // 1/1.3, about 77%, and the value gets about 23%.
            Text(
                text = ViewUtil(context).getString(context,R.string.weight_kg2),
                fontSize = 14.sp,
                color = black,
                modifier = Modifier.weight(1f)
            )
            // End alignment right-aligns the value inside its narrow share of the row, keeping it
            // against the card edge.
            Text(
                text = ViewUtil(context).getString(context, weight+" \u1000\u102e\u101c\u102d\u102f" ?: "-"),
                fontSize = 14.sp,
                color = black,
                modifier = Modifier.weight(0.3f),
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * color fills the background, borderColor draws a 1dp outline and textColor tints the label.
 * onPress runs on each tap.
 */
@Composable
fun ChawTextBtn(text : String, color : Color,borderColor : Color,textColor  : Color
                ,onPress : ()->Unit){
    val context = LocalContext.current

    // height(55.dp) comes before the padding, so the 6dp vertical padding is taken out of those
    // 55dp. That leaves a visible rounded area 43dp tall.
    Column(modifier = Modifier
        .fillMaxWidth()
        .height(55.dp)
        .padding(horizontal = 12.dp, vertical = 6.dp)
        .background(
            color,
            RoundedCornerShape(10.dp)
        )
        .border(1.dp, borderColor, RoundedCornerShape(10.dp)),
        verticalArrangement = Arrangement.Center) {

        TextButton(onClick = { onPress() }) {
            // fillMaxWidth together with TextAlign.Center centres the label across the full button
            // width, not just across the text's own width.
            Text(
                text = ViewUtil(context).getString(context, text),
                fontSize = 14.sp,
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                textAlign = TextAlign.Center
            )
        }

    }
}
