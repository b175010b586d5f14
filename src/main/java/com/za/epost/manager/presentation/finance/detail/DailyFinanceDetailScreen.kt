/*
 * Shows one daily finance report as a list of named costs, with two tab buttons that switch the
 * view model between income and outcome entries. The report is fetched once by id when the screen
 * first enters composition. The title, tab styling and list are then drawn from the view model's
 * state, type and detail list. An edit button scales in only when the loaded report allows
 * editing. A loading overlay and an error dialog sit above the content.
 */
package com.za.epost.manager.presentation.finance.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.ralvitix.fontawesomecomposelib.FaIcons
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.global.FontAwesomeButton
import com.za.epost.manager.presentation.global.ReportDetailCard
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.greyTextField
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.primary_color_dark
import com.za.epost.manager.presentation.ui.theme.white
import com.za.epost.manager.presentation.ui.theme.yellow

@Composable
fun DailyFinanceDetailScreen(
    navController: NavController,
    viewModel: DailyFinanceDetailViewModel = hiltViewModel(),
    authExpired: () -> Unit
) {
    val state = viewModel.state.value
    val financeType = viewModel.financeType.value
    val reportList = viewModel.financeDetailList
    // remember keeps one transition state across recompositions; it starts at false so the edit
    // button can animate in rather than appear at once.
    val visibleState = remember {
        MutableTransitionState(false)
    }
    // Setting the target to true on every recomposition has no further effect after the first, so
    // the scale-in runs only once.
    visibleState.targetState = true
    // Keying on Unit makes the fetch run once per entry into composition, not on each
    // recomposition; the id goes through toInt here, while the edit route below interpolates it
    // unchanged.
    LaunchedEffect(key1 = Unit) {
        viewModel.getDailyReportDetail(viewModel.id.toInt())
    }
    // The title falls back to "-" whenever the detail, its data or its date is null, which covers
    // the time before the fetch returns.
    Scaffold(
        topBar = {
            TopBarWithBackArrow(title = state.reportDetail?.data?.date ?: "-", navController = navController)
        },
        floatingActionButton = {
            if (viewModel.state.value.reportDetail != null && viewModel.state.value.reportDetail!!.data!!.can_edit == true) {
                // The button is composed only when a detail is loaded and can_edit is exactly
                // true, so a null flag hides it.
                AnimatedVisibility(
                    visibleState = visibleState,
                    enter = scaleIn(),
                ) {
                    FloatingActionButton(
                        onClick = {
                            navController.navigate("daily_finance_edit_screen/${viewModel.id}")
                        },
                        backgroundColor = yellow
                    ) {
                        Icon(painter = painterResource(id = R.drawable.edit), contentDescription = stringResource(R.string.edit))
                    }
                }
            }
        }
    ) {
        Column(
            modifier = Modifier
                .padding(it)
        ) {
            // Both tabs get weight 1f with a 12 dp spacer, so they split the row width equally.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(primary_color_dark)
                    .padding(12.dp)
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    // The selected tab gets a white background, primary border and green text and
                    // icon; the other is dimmed with translucent black and grey.
                    FontAwesomeButton(
                        title = "\u101b\u1004\u103d\u1031\u1005\u102c\u101b\u1004\u103a\u1038",
                        faIconType = FaIcons.ArrowUp,
                        bgColor = if (financeType == FinanceType.Income) white else black.copy(0.3f),
                        border = if (financeType == FinanceType.Income) primary_color else greyTextField.copy(0.5f),
                        fontColor = if (financeType == FinanceType.Income) green else greyTextField.copy(0.5f),
                        iconColor = if (financeType == FinanceType.Income) green else greyTextField.copy(0.5f),
                        iconWidth = 18.dp,
                        textSize = 14.sp,
                        onTap = { viewModel.setIncome() }
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                Box(modifier = Modifier.weight(1f)) {
                    // Mirrors the income tab, with the selected and dimmed styles swapped when the
                    // type is Outcome.
                    FontAwesomeButton(
                        title = "\u101e\u102f\u1036\u1038\u1004\u103d\u1031\u1005\u102c\u101b\u1004\u103a\u1038",
                        faIconType = FaIcons.ArrowDown,
                        bgColor = if (financeType == FinanceType.Outcome) white else black.copy(0.3f),
                        border = if (financeType == FinanceType.Outcome) primary_color else greyTextField.copy(0.5f),
                        fontColor = if (financeType == FinanceType.Outcome) green else greyTextField.copy(0.5f),
                        iconColor = if (financeType == FinanceType.Outcome) green else greyTextField.copy(0.5f),
                        iconWidth = 18.dp,
                        textSize = 14.sp,
                        onTap = { viewModel.setOutcome() }
                    )
                }
            }
            // Until a report detail exists only the tab row is shown, with no empty list below it.
            if (state.reportDetail != null) {
                LazyColumn(
                    modifier = Modifier.fillMaxHeight()
                ) {
                    // Cells are built by index from the list's size, and the current finance type
                    // is passed so each card matches the selected tab.
                    items(reportList.size) {
                        ReportDetailCard(
                            title = reportList[it].name,
                            cost = reportList[it].cost,
                            financeType = financeType
                        )
                    }
                }
            }
        }
    }

    // Drawn after the Scaffold, this full-screen centred box covers the content while loading is
    // true.
    if (viewModel.state.value.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }
    // The dialog is always composed and driven by appError; dismissing it clears the error through
    // the view model, and auth expiry is passed on to the caller's callback.
    DialogUtils.ErrorDialogV2(
        appError = state.appError,
        authExpired = { authExpired() },
        onDialogDismiss = { viewModel.removeError() }
    )
}
