/*
 * Shows return labels waiting to be accepted as a paginated list, driven by the view model's
 * state, its page list and its end flag. When the last card is composed, the screen asks the view
 * model for the next page. Tapping a card opens its detail route with an accept suffix, and the
 * search icon opens the search route. A loading animation appears only while the list is still
 * empty, and an error dialog shows the state's error and clears it through the view model when
 * dismissed.
 */
package com.za.epost.manager.presentation.label_accept.return_label

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.LabelCard
import com.za.epost.manager.presentation.global.TopBarWithItem
import timber.log.Timber

@Composable
fun Accept_ReturnLabelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: Accept_ReturnLabelViewModel = hiltViewModel(),
) {
    // Reading `.value` here subscribes this composable to the state, so any change in loading or
    // error recomposes the screen.
    val state = model.state.value

    // The list lives in the view model, so pages added there survive recomposition and appear on
    // the next pass.
    val labelListPaginate = model.labelListPaginate
    val endReached = model.endReached.value
    val context = LocalContext.current

    Scaffold(
        topBar = {
            TopBarWithItem(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(R.string.accept_return_label),
                item = {
                    Icon(imageVector = Icons.Outlined.Search, contentDescription = null)
                },
                onItemPressed = {
                    navController.navigate("search_screen")
                }
            )
        },
        // Scaffold content
        content = {
            if (labelListPaginate.isNotEmpty()) {
                // Applying the Scaffold's inner padding keeps the first cards from being drawn
                // under the top bar.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it)
                ) {
                    // The cards are built by index rather than by element so that the block below
                    // can tell when the last index is composed.
                    items(labelListPaginate.size) { i ->
                        val item = labelListPaginate[i]
                        LabelCard(
                            tracking_code = item.tracking_code.toString(),
                            serviceType = item.service_type.toString(),
                            itemType = item.item_type.toString(),
                            name = item.destination_name.toString(),
                            startDestination = item.source_branch?.name_mm.toString(),
                            endDestination = item.destination_branch?.name_mm.toString(),
                            startPostCode = item.source_branch?.postcode.toString(),
                            endPostCode = item.destination_branch?.postcode.toString(),
                            time = item.created_date.toString(),
                            onPressed = {
                                navController.navigate("label_detail_screen/${item.id}/accept")
                            }
                        )
                        // With 20 labels loaded, this holds only when the card at index 19 is
                        // composed, that is, when the user scrolls near the end of the list.
                        if (i == labelListPaginate.size-1) {
                            Timber.tag("pagination").d("reach limit")
                            // Both guards are needed because this block can run again on
                            // recomposition while a request is in flight. Without them, duplicate
                            // page requests would be sent, or requests would continue after the
                            // final page. The error check stops a failed page from being requested
                            // again until its error is dismissed.
                            if (!endReached && !state.isLoading && state.appError == null) {
                                model.getReturnLabelListByPage()
                            }
                        }
                    }
                }
            }
            if (labelListPaginate.isEmpty()) {
                // This view is shown whenever the list is empty, including during the first load
                // and after a failed first page. The loading overlay below is drawn on top of it.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The text is resolved through ViewUtil from the fixed string rather than from
                    // a string resource.
                    Text(ViewUtil(context).getString(context, "အချက်အလက်များမရှိပါ"))
                }
            }
        }
    )

    // The overlay covers only the first load. Later pages load while the list stays visible, with
    // no indicator.
    if (state.isLoading && labelListPaginate.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }
    // This is called on every composition with whatever error the state holds. Dismissing it
    // clears the error, which also lets the last-card check request a page again.
    DialogUtils.ErrorDialogV2(
        appError = state.appError,
        authExpired = authExpired,
        onDialogDismiss = { model.removeError() }
    )
}
