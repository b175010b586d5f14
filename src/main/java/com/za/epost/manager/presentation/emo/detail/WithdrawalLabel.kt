/*
 * Composable row content that shows the fixed label text in the primary color and clears the view
 * model's selectedValue each time it composes.
 */
package com.za.epost.manager.presentation.emo.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.za.epost.manager.presentation.ui.theme.primary_color

internal class WithdrawalLabel(private val viewModel: DetailEmoViewModel) :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = "မလုပ်တော့ပါ",
            color = primary_color
        )
        viewModel.selectedValue.value = ""
    }

}
