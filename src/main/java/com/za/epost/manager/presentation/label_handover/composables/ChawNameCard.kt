/*
 * Renders a card with a user icon beside two stacked lines of text: a fixed label and the given
 * name. Both lines go through ViewUtil's getString before display, and the card keeps no state.
 */
package com.za.epost.manager.presentation.label_handover.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralvitix.fontawesomecomposelib.FaIcon
import com.ralvitix.fontawesomecomposelib.FaIcons
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.primary_color

@Composable
fun ChawNameCard(name: String) {
    // This context comes from the composition and is used for both getString calls; each call
    // builds a new ViewUtil, so one is created for each line on every recomposition.
    val context = LocalContext.current
    // Modifier order matters: the first padding sits outside the rounded background as outer
    // margin, while the last padding comes after background, so it insets the content inside the
    // coloured area.
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.surface,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(12.dp)
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint is fixed to primary_color and does not depend on the theme's surface
            // colour.
            FaIcon(
                faIcon = FaIcons.UserAlt,
                size = 18.dp,
                tint = primary_color
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = ViewUtil(context).getString(context, "လွှဲပြောင်းလက်ခံသူအမည်"),
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The caller's name goes through the same getString call as the fixed label above.
                Text(
                    text = ViewUtil(context).getString(context, name),
                    fontSize = 14.sp
                )
            }
        }
    }
}
