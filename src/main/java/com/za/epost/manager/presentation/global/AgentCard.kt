/*
 * Draws one tappable rounded card for an agent, with the name on top and, below it, a row holding
 * the parcel count and a date. Each displayed string first passes through ViewUtil's getString
 * with the current context. The card keeps no state, and a tap inside it calls onPressed.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.primary_color

@Composable
fun AgentCard(name: String, parcelCount: Int, date: String, onPressed: () -> Unit) {
    // Read once per composition and shared by all three ViewUtil calls below.
    val context = LocalContext.current
    // Modifier order matters: the outer padding comes before clickable, so that margin ignores
    // taps. The clip applies before clickable, so the press feedback stays inside the rounded
    // corners. The inner 12.dp padding comes after clickable, so taps there still fire onPressed.
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, shape = RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onPressed)
        .padding(12.dp)
    ) {
        Column (
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // A name longer than two lines is cut off.
            Text(
                text = ViewUtil(context).getString(context,name),
                color = primary_color,
                fontSize = 14.sp,
                textAlign = TextAlign.Left,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(8.dp))

            // SpaceBetween keeps the count at the start edge and pushes the date to the end edge.
            Row (
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The count is inserted into the fixed label before the whole string goes to
                // getString.
                Text(
                    text = ViewUtil(context).getString(context, "အရေအတွက် - $parcelCount ခု"),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Left
                )

                Text(
                    text = ViewUtil(context).getString(context, date),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Left
                )
            }
        }
    }
}
