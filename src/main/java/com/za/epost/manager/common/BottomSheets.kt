/*
 * Declares bottom-sheet composables that take the label detail view model; only the locker sheet
 * lays out a surface.
 */
package com.za.epost.manager.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel
import com.za.epost.manager.presentation.ui.theme.White

/**
 * The background is applied before the padding, so the white rounded shape also fills the 16 dp
 * inner margin around any content.
 */
@Composable
fun CheckLockerBottomSheets(viewModel: LabelDetailViewModel, onClose: () -> Unit) {

    // Sheet with rounded top corners only
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .background(White, RoundedCornerShape(20.dp, 20.dp))
            .padding(16.dp)
    ) {
    }
}

@Composable
fun DeadMailBottomSheets(viewModel: LabelDetailViewModel) {}
