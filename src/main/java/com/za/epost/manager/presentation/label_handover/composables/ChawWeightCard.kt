/*
 * Shows one weight value as a padded, rounded card row, with an icon and label on the left and the
 * formatted weight on the right. The caller supplies only the number. The icon, the label and the
 * unit text are fixed in the code.
 */
package com.za.epost.manager.presentation.label_handover.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.R
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil

@Composable
fun ChawWeightCard(weight: Double) {
    val context = LocalContext.current
    // Order matters here. The outer padding spaces the card from its neighbours, the rounded
    // surface-coloured background is drawn inside it, and the inner padding keeps the content off
    // that background's edge.
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, RoundedCornerShape(10.dp))
            .padding(12.dp)
    ){
        // SpaceBetween pushes the icon-and-label group to the start and the weight text to the end
        // of the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(painter = painterResource(id = R.drawable.handover_weight), contentDescription = "")
                Spacer(modifier = Modifier.width(12.dp))
                Text(text = ViewUtil(context).getString(context, "အလေးချိန်"),
                    fontSize = 14.sp)
            }
            // The weight goes through TextUtils.toMMNumber, gets a fixed unit suffix, and the
            // whole string passes through ViewUtil's getString, like the label.
            Text(text = ViewUtil(context).getString(context, "${TextUtils.toMMNumber(weight)} ကီလို"),
                fontSize = 14.sp)
        }
    }
}
