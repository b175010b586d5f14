/*
 * Renders the centered heading for the abroad tab of the pending label screen. It is drawn white
 * while that tab is selected and dimmed otherwise.
 */
package com.za.epost.manager.presentation.label_accept.pending_label

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.za.epost.manager.R
import com.za.epost.manager.presentation.ui.theme.gray_btn
import com.za.epost.manager.presentation.ui.theme.white

class AbroadLabelText(
    private val viewModel: Accept_PendingLabelViewModel,
) {
    @Composable
    operator fun invoke() {
        // The tab counts as selected only when the view model's selectedLabel equals the second
        // entry of pendingLabel. Any other value, including the first entry, gives gray_btn at
        // half opacity.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp),
            textAlign = TextAlign.Center,
            text = stringResource(id = R.string.abroad),
            fontSize = 18.sp,
            color = if (viewModel.selectedLabel.value == viewModel.pendingLabel[1])
                white
            else
                gray_btn.copy(
                    alpha = 0.5f
                )
        )
    }
}
