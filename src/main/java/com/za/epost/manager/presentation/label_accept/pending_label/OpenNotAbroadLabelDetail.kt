/*
 * Click handler that opens the label detail screen for an entry from the regular label list,
 * passing its id and the notAbroad segment.
 */
package com.za.epost.manager.presentation.label_accept.pending_label

import androidx.navigation.NavController

import com.za.epost.manager.domain.models.response.labelList.Data

class OpenNotAbroadLabelDetail(
    private val navController: NavController,
    private val label: Data,
) : () -> Unit{
    override fun invoke() {
        navController.navigate("label_detail_screen/${label.id}/notAbroad")
    }
}
