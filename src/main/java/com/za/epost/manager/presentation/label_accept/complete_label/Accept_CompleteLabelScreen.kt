/*
 * Shows the completed labels in two tabs, one for domestic and one for abroad, using data from the
 * injected Accept_CompleteLabelViewModel. The view model's selected-label value drives the screen.
 * A card click changes it, a LaunchedEffect then clears the list and requests the first page for
 * that tab, and the when block picks which paginated list to draw. Each list requests its next
 * page when its last row is composed, gated by the shared endReached flag and that tab's loading
 * and error state. A loading animation and one error dialog per state report progress and
 * failures, and tapping a row opens the detail route with the label id and an abroad or notAbroad
 * segment.
 */
package com.za.epost.manager.presentation.label_accept.complete_label

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.LabelCard
import com.za.epost.manager.presentation.global.TopBarWithItem
import com.za.epost.manager.presentation.ui.theme.gray_btn
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white
import timber.log.Timber

/**
 * Has no business logic of its own: lists, tab choice, paging and error clearing all go through
 * the view model, and navigation and auth expiry are passed in by the caller.
 */
@Composable
fun Accept_CompleteLabelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired:() -> Unit,
    model: Accept_CompleteLabelViewModel = hiltViewModel(),
) {
    // Used only to build the ViewUtil that supplies the empty-list text.
    val context = LocalContext.current

    // The domestic state and endReached are read once per composition into locals, so the paging
    // check further down uses the values from the current recomposition.
    val state = model.state.value
    val selectedlabel = model.selectedLabel
    val labelListPaginate = model.labelListPaginate
    val endReached = model.endReached.value

    // reload the list that belongs to the selected tab
    LaunchedEffect(selectedlabel.value) {
        // Only the two entries of completeLabel trigger a load, and any other selected value
        // leaves the lists untouched. The list is cleared before the first page is requested so
        // that rows from the other tab or an earlier visit are not appended to.
        if (selectedlabel.value == model.completeLabel[0]) {
            model.clearList()
            model.getCompleteLabelListByPage()
        } else if (selectedlabel.value == model.completeLabel[1]) {
            model.clearList()
            model.getCompleteInternationalLabelListByPage()
        }
    }

    // The top bar's action opens the search screen, and the content column stacks the tab row
    // above whichever list is selected.
    Scaffold(
        topBar = {
            TopBarWithItem(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(R.string.accept_complete_label),
                `ComposableSingletons$Accept_CompleteLabelScreenKt`.lambda_1,
                onItemPressed = {
                    navController.navigate("search_screen")
                }
            )
        },
        content = {

            Column(
                modifier = Modifier.padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each card has weight 1f, so the two tabs split the row width equally, whatever
                // their labels.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Card(
                        modifier = Modifier
                            .weight(1f)
                            .height(50.dp)
                            .clickable {
                                // Only sets the selection; the actual reload happens in the
                                // LaunchedEffect keyed on that value, which reruns only when the
                                // value changes. Clicking the tab that is already selected does
                                // not reload it.
                                model.setSelectedLabel(model.completeLabel[0])
                            },
                        shape = RectangleShape,
                        backgroundColor = if (model.selectedLabel.value == model.completeLabel[0]) primary_color else white
                    ) {
                        Text(
                            stringResource(R.string.our_country),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 15.dp),
                            color = if (model.selectedLabel.value == model.completeLabel[0]) white else gray_btn.copy(
                                alpha = 0.5f
                            ),
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center
                        )
                    }

                    Card(
                        modifier = Modifier
                            .weight(1f)
                            .height(50.dp)
                            .clickable {
                                model.setSelectedLabel(model.completeLabel[1])

                            },
                        shape = RectangleShape,
                        backgroundColor = if (model.selectedLabel.value == model.completeLabel[1]) primary_color else white
                    ) {
                        Text(
                            stringResource(R.string.abroad),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 15.dp),
                            color = if (model.selectedLabel.value == model.completeLabel[1]) white else gray_btn.copy(
                                alpha = 0.5f
                            ),
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // Any value other than completeLabel[0] falls into the else branch, so the abroad
                // list is also what shows for an unexpected selection.
                when (model.selectedLabel.value) {
                    model.completeLabel[0] -> {
                        if (labelListPaginate.isNotEmpty()) {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize()
                            ) {
                                // Rows are addressed by index so the last-row check below can
                                // compare i with the current size.
                                items(labelListPaginate.size) { i ->
                                    val data = labelListPaginate[i]
                                    LabelCard(
                                        tracking_code = data.tracking_code.toString(),
                                        serviceType = data.service_type.toString(),
                                        itemType = data.item_type.toString(),
                                        name = data.destination_name.toString(),
                                        startDestination = data.source_branch?.name_mm.toString(),
                                        endDestination = data.destination_branch?.name_mm.toString(),
                                        startPostCode = data.source_branch?.postcode.toString(),
                                        endPostCode = data.destination_branch?.postcode.toString(),
                                        time = data.created_date.toString()
                                    ) {
                                        // The route carries the label id plus a notAbroad segment;
                                        // the abroad list below builds the same route with abroad.
                                        navController.navigate(
                                            "label_detail_screen/${data.id}/notAbroad"
                                        )
                                    }

                                    // load the next page when the last item is shown
                                    if (i == labelListPaginate.size - 1) {
                                        Timber.tag("pagination").d("reach limit")
                                        // This runs each time the last row is composed. Without
                                        // the isLoading guard, every recomposition while a page is
                                        // in flight would send another request. For example, with
                                        // 20 rows loaded, composing row 19 asks for the next page
                                        // once, and further requests wait until loading ends. An
                                        // error or endReached stops paging until the state
                                        // changes.
                                        if (!endReached && !state.isLoading && state.appError == null) {
                                            model.getCompleteLabelListByPage()
                                        }
                                    }
                                }
                            }
                        } else {
                            // Also shown while the first page of a freshly cleared list is still
                            // loading, with the loading overlay on top.
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = ViewUtil(context).getString(context,
                                                              "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1019\u101b\u103e\u102d\u1015\u102b")
                                )
                            }
                        }
                    }
                    else -> {
                        // The abroad list is read straight from the view model rather than through
                        // a local, but it follows the same row, navigation and paging pattern as
                        // the domestic branch.
                        if (model.internationalListPaginate.isNotEmpty()) {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize()
                            ) {
                                items(model.internationalListPaginate.size) { i ->
                                    val data = model.internationalListPaginate[i]
                                    LabelCard(
                                        tracking_code = data.tracking_code.toString(),
                                        serviceType = data.service_type.toString(),
                                        itemType = data.item_type.toString(),
                                        name = data.destination_name.toString(),
                                        startDestination = data.source_branch.name_mm.toString(),
                                        endDestination = data.destination_branch.name_mm.toString(),
                                        startPostCode = data.source_branch.postcode.toString(),
                                        endPostCode = data.destination_branch.postcode.toString(),
                                        time = data.created_date.toString()
                                    ) {
                                        navController.navigate(
                                            "label_detail_screen/${data.id}/abroad"
                                        )
                                    }

                                    // load the next page when the last item is shown
                                    if (i == model.internationalListPaginate.size - 1) {
                                        Timber.tag("pagination").d("reach limit")
                                        // endReached is the same shared flag checked by the
                                        // domestic list. This branch differs only in reading its
                                        // loading and error state from internationalState.
                                        if (!endReached && !model.internationalState.value.isLoading && model.internationalState.value.appError == null) {
                                            model.getCompleteInternationalLabelListByPage()
                                        }
                                    }
                                }
                            }
                        } else {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(text = ViewUtil(context).getString(context,
                                                               "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1019\u101b\u103e\u102d\u1015\u102b") )
                            }
                        }
                    }
                }
            }
        }
    )

    // Either tab's request being in flight shows the animation, whichever tab is selected.
    if (state.isLoading || model.internationalState.value.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }

    // Domestic and international errors each get their own dialog, and authExpired is passed
    // through so the dialog can hand an expired session back to the caller.
    DialogUtils.ErrorDialogV2(appError = state.appError, authExpired = authExpired) {
        model.removeError()
    }
    // Both dialogs dismiss through the same removeError call, so clearing either error goes
    // through one view-model method.
    DialogUtils.ErrorDialogV2(appError = model.internationalState.value.appError, authExpired = authExpired) {
        model.removeError()
    }
}
