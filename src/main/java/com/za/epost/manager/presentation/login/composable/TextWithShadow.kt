/*
 * Fakes a drop shadow by stacking two copies of the same centred text in a Box: a faded black copy
 * shifted 0.9 dp right and down, then the red copy drawn over it.
 */
package com.za.epost.manager.presentation.login.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.za.epost.manager.presentation.ui.theme.text_red

@Composable
fun TextWithShadow(text: String, modifier: Modifier){
    Box(contentAlignment = Alignment.TopStart) {
        // This copy is emitted first so the red copy paints over it. Both copies share the
        // caller's modifier, so the offset is the only placement difference.
        Text(
            text = text,
            color = Color.Black.copy(alpha = 0.9f),
            modifier = modifier
                .offset(x = 0.9.dp, y = 0.9.dp)
                .alpha(0.75f), textAlign = TextAlign.Center,

            )
        Text(
            text = text,
            color = text_red,
            modifier = modifier,
            textAlign = TextAlign.Center,

            )
    }
}
