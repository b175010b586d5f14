/*
 * Shows one announcement's detail inside a scaffold whose top bar has a back arrow, all driven by
 * the view model's state. If a detail is present, its title, announcer and message are shown. If
 * there is no detail and nothing is loading, a centered text is shown instead. A loading animation
 * and an error dialog are composed after the scaffold, on top of its content.
 */
package com.za.epost.manager.presentation.others.announcement.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.others.announcement.composables.AnnouncementDetailText
import com.za.epost.manager.presentation.others.announcement.composables.AnnouncementDetailTitle

@Composable
fun AnnouncementDetailScreen(
    navController: NavController,
    model: AnnouncementDetailViewModel = hiltViewModel(),
    authExpired: () -> Unit
) {
    val context = LocalContext.current
    // Read once per composition, so every branch below works from the same snapshot of state.
    val state = model.state.value
    Scaffold(topBar = {
        TopBarWithBackArrow(
            title = stringResource(id = R.string.announcement),
            navController = navController
        )
    }) { paddingValue ->

        if (state.announcementDetail != null) {
            // The scaffold padding keeps the detail content clear of the top bar.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValue)
            ) {
                // The non-null assertion relies on the null check just above on this same
                // snapshot, but the inner data can still be null.
                val data = state.announcementDetail!!.data
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start

                ) {
                    // Each field falls back to "-" on its own, so a null announcer with a real
                    // title shows the title and "-".
                    val title = data?.title ?: "-"
                    val announcer = data?.announcer ?: "-"
                    AnnouncementDetailTitle(title, announcer)
                    val message = data?.message ?: "-"
                    AnnouncementDetailText(message)
                }
            }
        } else if (!state.isLoading) {
            // Reached only when there is no detail and isLoading is false.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    ViewUtil(context).getString(
                        context,
                        "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1019\u101b\u103e\u102d\u1015\u102b"
                    ),
                    color = Color.Black
                )
            }
        }
    }
    // Declared after the Scaffold so the loading animation is drawn over the screen, centered.
    if (state.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }
    // Composed on every pass with the current appError, and dismissing it calls the view model's
    // removeError.
    DialogUtils.ErrorDialogV2(
        appError = state.appError,
        authExpired = authExpired,
        onDialogDismiss = model::removeError
    )
}
