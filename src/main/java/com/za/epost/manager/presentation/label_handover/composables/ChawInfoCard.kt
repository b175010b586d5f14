/*
 * Shows a full-width card with one fixed message, looked up through ViewUtil and drawn in the
 * primary colour.
 */
package com.za.epost.manager.presentation.label_handover.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.primary_color

@Composable
fun ChawInfoCard() {
    // Read from the composition for the text lookup below.
    val context = LocalContext.current
    // Modifier order matters here: the first padding is an outer margin outside the rounded
    // background, and the last padding insets the text inside it.
    Surface(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp).fillMaxWidth()
            .background(color = MaterialTheme.colors.surface,
            shape = RoundedCornerShape(10.dp))
            .padding(12.dp)
    ) {

        // The same context builds the ViewUtil and is passed to its getString along with the
        // literal text.
        Text(text = ViewUtil(context).getString(context,"\u1021\u1031\u1038\u1002\u103b\u1004\u103a\u1037 Application \u104c \u1005\u1000\u1019\u103a\u1016\u1010\u103a \u1015\u103c\u102e\u1038\u1019\u103e \u101c\u103d\u103e\u1032\u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101b\u1015\u102b\u1019\u100a\u103a\u104b"),
            color = primary_color,
            fontSize = 14.sp)
    }
}
