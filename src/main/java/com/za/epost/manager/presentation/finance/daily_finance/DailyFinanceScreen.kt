/*
 * Shows a paginated list of daily finance reports, loading the first page when the screen enters
 * composition and the next page whenever the last row is composed. All state comes from
 * DailyFinanceViewModel: a UI state holding a loading flag and an error, the accumulated report
 * list, and an end-of-data flag. Tapping a card navigates to a detail route built from that
 * report's id. A full-screen loading animation appears only while the list is still empty, and an
 * error dialog clears the model's error when dismissed.
 */
package com.za.epost.manager.presentation.finance.daily_finance

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.global.ReportCard

import timber.log.Timber

@Composable
fun DailyFinanceScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    model: DailyFinanceViewModel = hiltViewModel(),
    authExpired: () -> Unit
) {
    val uiState = model.state.value
    val reportList = model.reportListPaginate

    val endReached = model.endReached.value

    // Keyed on Unit, so it runs once when the screen enters composition, not on every
    // recomposition; the model is cleared before the first page request.
    LaunchedEffect(key1 = Unit) {
        model.clear()
        model.getCompleteLabelListByPage()
    }

    Scaffold(
        topBar = {
            DefaultTopBar(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(id = R.string.accept_complete_label)
            )
        },
        content = { values ->
            if (reportList.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .padding(values)
                        .fillMaxSize()
                ) {
                    // Rows are read by index; a null income or expense total is shown as 0.0 and a
                    // missing date as "-".
                    items(reportList.size) { i ->
                        val data = reportList[i]
                        ReportCard(
                            income = data.income_total_amount ?: 0.0,
                            outcome = data.expense_total_amount ?: 0.0,
                            date = data.date ?: "-",
                            onPressed = {
                                navController.navigate(
                                    route = "daily_finance_detail_screen/${data.id}"
                                )
                            }
                        )

                        // Last item shown: load the next page
                        if (i == reportList.size - 1) {
                            Timber.tag("pagination").d("reach limit")
                            // Composing the last row can happen repeatedly, so this guard blocks a
                            // fetch while one is loading, after the end is reached, or while an
                            // error is pending. For example, after a failed page the dialog must
                            // be dismissed before the last row can trigger loading again.
                            if (!endReached && !uiState.isLoading && uiState.appError == null) {
                                model.getCompleteLabelListByPage()
                            }
                        }
                    }
                }
            }
        }
    )

    // The empty-list check keeps later page loads from covering rows that are already shown.
    if (uiState.isLoading && reportList.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            DialogUtils.LoadingLottie()
        }
    }

    DialogUtils.ErrorDialogV2(
        appError = uiState.appError, authExpired = authExpired,
        onDialogDismiss = {
            model.removeError()
        }
    )
}
