/*
 * Lays out a full-width green panel of four caller-supplied strings in white 16sp text, with title
 * and date on the first row and amount and time on the second. Nothing is formatted or checked
 * here, so callers must pass display-ready text.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.white

@Composable
fun CollectCashSection(
    title: String,
    amount: String,
    date: String,
    time: String
) {
    // Padding is applied after background, so the green also fills the 12dp inset around the rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(green)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pins the first text to the left edge and the second to the right, so title
        // sits above amount and date above time.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(title, color = white, fontSize = 16.sp)
            Text(date, color = white, fontSize = 16.sp)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(amount, color = white, fontSize = 16.sp)
            Text(time, color = white, fontSize = 16.sp)
        }
    }
}
