/*
 * Shows the announcement list from the view model: a top bar, one card per announcement that opens
 * a detail route by id, a centred empty-state message, a loading animation and an error dialog.
 * The list, the loading flag and the error decide together which of these appear, and dismissing
 * the error is routed back to the view model.
 */
package com.za.epost.manager.presentation.others.announcement

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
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
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.others.announcement.composables.AnnouncementCard

@Composable
fun AnnouncementScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    model: AnnouncementViewModel = hiltViewModel(),
    authExpired: () -> Unit,
) {
    val context = LocalContext.current
    val state = model.state.value
    val announcementList = model.announcementListPaginate.value

    Scaffold(
        topBar = {
            DefaultTopBar(
                navController,
                scaffoldState,
                stringResource(id = R.string.announcement)
            )
        },
        content = {
            if (announcementList.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it),
                ) {
                    items(announcementList.size) { index ->
                        val item = announcementList[index]
                        // A null title shows as "-". Tapping a card builds the detail route from
                        // the item's id.
                        AnnouncementCard(item.title ?: "-") {
                            navController.navigate("announcement_detail_screen/${item.id}")
                        }
                    }
                }
            } else {
                // The empty message appears only once loading has ended. Without this check it
                // would show beneath the loading animation before the first results arrive.
                if (!state.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = ViewUtil(context).getString(context, "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1019\u101b\u103e\u102d\u1015\u102b"),
                            color = Color.Black
                        )
                    }
                }
            }
        }
    )

    // The animation shows only while the list is still empty. Later loads leave the existing cards
    // visible with no overlay. It is declared after the Scaffold, so it draws above it.
    if (state.isLoading && announcementList.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }

    // Dismissing the dialog calls removeError, which clears state.appError. authExpired is passed
    // through for the dialog to use.
    DialogUtils.ErrorDialogV2(state.appError, authExpired) {
        model.removeError()
    }
}
