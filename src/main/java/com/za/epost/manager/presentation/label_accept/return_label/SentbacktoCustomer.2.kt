package com.za.epost.manager.presentation.label_accept.return_label

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.gray_btn
import com.za.epost.manager.presentation.ui.theme.green_btn
import com.za.epost.manager.presentation.ui.theme.white

// Two-segment selector box: shows two labelled halves, tints the selected half
// and reports the selected index through the callback.
@Composable
fun AcceptTwoColorBox(
    onChange: (Int) ->
    Unit
) {

    val context = LocalContext.current
    // Only 0 or 1 is ever stored. The start value is never reported, so callers must assume 0
    // until the first tap.
    var selectedIndex by remember { mutableStateOf(0) } // 0 = Left, 1 = Right



    BoxWithConstraints(modifier = Modifier.fillMaxWidth().height(56.dp)) {
        // Keep this equal to the outer 56.dp height, or the white box will not fill the row.
        val boxHeight = 56.dp

        Box(
            modifier = Modifier
                .height(boxHeight)
                .align(Alignment.Center)
                .background(white)
        ) {
            // Both halves use weight(1f), so each takes half the width. Because the weights fill
            // the row, SpaceBetween leaves no gap.
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Left side
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            // The state is set before the callback, so the tint and the reported
                            // index always agree. Tapping the side that is already selected still
                            // fires onChange again with the same index.
                            selectedIndex = 0
                            onChange(selectedIndex)
                        }
                        .background(
                            if (selectedIndex == 0) green_btn else gray_btn
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The label comes from a ViewUtil lookup keyed by this literal, so changing
                    // the literal changes the lookup key. A new ViewUtil is built on each
                    // recomposition.
                    Text(
                        text = ViewUtil(context).getString(context, "ကိုယ်တိုင်"),
                        modifier = Modifier,
                        color = white,
                        textAlign = TextAlign.Center
                    )
                }

                // Right side
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            // This mirrors the left side and sets index 1 before reporting it.
                            selectedIndex = 1
                            onChange(selectedIndex)
                        }
                        .background(
                            if (selectedIndex == 1) green_btn else gray_btn
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = ViewUtil(context).getString(context, "ကိုယ်စား"),
                        modifier = Modifier,
                        color = white,
                        textAlign = TextAlign.Center
                    )
                }
            }

        }
    }



}
