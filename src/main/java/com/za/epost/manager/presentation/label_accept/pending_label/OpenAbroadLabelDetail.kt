/*
 * Click handler that opens the label detail screen for an international label, passing its id and
 * the abroad route segment.
 */
package com.za.epost.manager.presentation.label_accept.pending_label

import androidx.navigation.NavController

import com.za.epost.manager.domain.models.response.internationalLabelList.Data

class OpenAbroadLabelDetail(
    private val navController: NavController,
    private val label: Data,
) : () -> Unit{
    override fun invoke() {
        navController.navigate("label_detail_screen/${label.id}/abroad")
    }
}
