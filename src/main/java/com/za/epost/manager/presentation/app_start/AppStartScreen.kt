/*
 * Draws the signed-in home screen: a scrollable drawer menu and, in the content area, the inner
 * Navigation, with an update dialog and an error dialog drawn over them. Two NavControllers are in
 * use. navController holds login_screen and app_start_screen, while innerNavController holds the
 * drawer's destinations and is shared by every drawer section, every tile and Navigation. Each
 * drawer part also receives the same ScaffoldState and coroutine scope. Both dialogs read
 * FetchApiViewModel's state. A single authExpired lambda serves log-out, the post office section,
 * Navigation and the error dialog.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.app_start.composables.SquareBox
import com.za.epost.manager.presentation.app_start.fetch_api.FetchApiViewModel
import com.za.epost.manager.presentation.app_start.sections.CodSection
import com.za.epost.manager.presentation.app_start.sections.FinanceSection
import com.za.epost.manager.presentation.app_start.sections.ForwardSection
import com.za.epost.manager.presentation.app_start.sections.LabelAcceptSection
import com.za.epost.manager.presentation.app_start.sections.LabelDeliverySection
import com.za.epost.manager.presentation.app_start.sections.LabelTransferSection
import com.za.epost.manager.presentation.app_start.sections.MailbagSection
import com.za.epost.manager.presentation.app_start.sections.OtherSection
import com.za.epost.manager.presentation.app_start.sections.ReportSection
import com.za.epost.manager.presentation.app_start.sections.SaleSection
import com.za.epost.manager.presentation.app_start.sections.UserInfoScreen
import com.za.epost.manager.presentation.app_start.sections.choose_postoffice.ChoosePostOfficeSection
import com.za.epost.manager.presentation.ui.theme.primary_color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Home: a Scaffold whose drawer holds the user, the post office choice and the tiles, around the
 * inner Navigation. authExpired clears the stored auth, then goes back to login.
 */
@Composable
fun AppStartScreen(
    navController: NavController,
    viewModel: AppStartViewModel = hiltViewModel(),
    fetchApiViewModel: FetchApiViewModel = hiltViewModel()
) {
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    // Remembered, so the same controller and its back stack survive recomposition.
    val innerNavController = rememberNavController()
    val context = LocalContext.current

    // Launched in the screen's remembered scope so that it can suspend on join; that scope ends
    // when the screen leaves composition.
    val authExpired: () -> Unit = {
        scope.launch {
            // Waits for the stored auth to be deleted before navigating, so login is never reached
            // while the old auth is still stored.
            viewModel.deleteAuth().join()
            navController.navigate("login_screen") {
                // inclusive also pops app_start_screen itself, so pressing Back from login cannot
                // return to the home screen.
                popUpTo("app_start_screen") { inclusive = true }
            }
        }
    }

    // The drawer column scrolls vertically, so sections below the bottom of the screen stay
    // reachable.
    Scaffold(
        scaffoldState = scaffoldState,
        drawerContent = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // Reading state.value here makes the drawer header recompose whenever the user
                // data changes.
                UserInfoScreen(viewModel.state.value.userData, scaffoldState, innerNavController)
                Spacer(Modifier.height(12.dp))
                ChoosePostOfficeSection(authExpired = authExpired)
                Spacer(Modifier.height(12.dp))
                LabelAcceptSection(scaffoldState, scope, innerNavController)
                Spacer(Modifier.height(12.dp))
                LabelDeliverySection(scaffoldState, scope, innerNavController)
                Spacer(Modifier.height(12.dp))
                // Titles go through ViewUtil, so they are shown in Zawgyi when the user has chosen
                // it.
                TileSection(
                    ViewUtil(context).getString(context, R.string.label_handover),
                    listOf(NavDrawerItem.Handover_PendingLabelScreen, NavDrawerItem.Handover_StartLabel_Screen, NavDrawerItem.Handover_CompleteLabelScreen),
                    scaffoldState, scope, innerNavController
                )
                Spacer(Modifier.height(12.dp))
                LabelTransferSection(scaffoldState, scope, innerNavController)
                Spacer(Modifier.height(12.dp))
                MailbagSection(scaffoldState, scope, innerNavController)
                Spacer(Modifier.height(12.dp))
                ForwardSection(scaffoldState, scope, innerNavController)
                Spacer(Modifier.height(12.dp))
                TileSection(
                    ViewUtil(context).getString(context, R.string.emo),
                    listOf(NavDrawerItem.CreateEmoScreen, NavDrawerItem.EmoOutboundScreen, NavDrawerItem.EmoInboundScreen),
                    scaffoldState, scope, innerNavController
                )
                Spacer(Modifier.height(12.dp))
                CodSection(scaffoldState, scope, innerNavController)
                Spacer(Modifier.height(12.dp))
                FinanceSection(scaffoldState, scope, innerNavController)
                Spacer(Modifier.height(12.dp))
                SaleSection(scaffoldState, scope, innerNavController)
                Spacer(Modifier.height(12.dp))
                ReportSection(scaffoldState, scope, innerNavController)
                Spacer(Modifier.height(12.dp))
                // A null title draws these four tiles with no heading, in two rows: three tiles,
                // then one.
                TileSection(
                    null,
                    listOf(NavDrawerItem.LostItemScreen, NavDrawerItem.DeadMailScreen, NavDrawerItem.TemporaryConfirmScreen, NavDrawerItem.PriceChangeScreen),
                    scaffoldState, scope, innerNavController
                )
                Spacer(Modifier.height(12.dp))
                OtherSection(scaffoldState, scope, innerNavController)
                Spacer(Modifier.height(12.dp))
                // Log-out takes the same path as an expired session: delete the auth, then go to
                // login.
                Text(
                    text = ViewUtil(context).getString(context, R.string.log_out),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { authExpired() }
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    color = primary_color,
                    fontSize = 14.sp
                )
            }
        }
    ) {
        // Applies the Scaffold's content padding, so Navigation stays clear of the space the
        // Scaffold reserves.
        Column(modifier = Modifier.padding(it)) {
            Navigation(innerNavController, navController, scaffoldState, authExpired)
        }
    }

    // The dialog needs both the hasUpdate flag and a non-null update model; if either is missing,
    // no dialog is drawn.
    val update = fetchApiViewModel.checkUpdateState.value.updateModel
    if (fetchApiViewModel.hasUpdate.value && update != null) {
        // Dismissing or confirming sets hasUpdate to false, which removes the dialog on the next
        // recomposition. Confirming also opens AppListScreen in the inner graph.
        AlertDialog(
            onDismissRequest = { fetchApiViewModel.hasUpdate.value = false },
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(R.drawable.version_update), null, modifier = Modifier.size(40.dp))
                    Spacer(Modifier.width(12.dp))
                    Text(text = "${update.product_name} ${update.version}")
                }
            },
            text = { Text(text = update.release_date) },
            confirmButton = {
                TextButton(onClick = {
                    fetchApiViewModel.hasUpdate.value = false
                    innerNavController.navigate(NavDrawerItem.AppListScreen.route)
                }) {
                    Text(text = ViewUtil(context).getString(context, R.string.ok), color = primary_color)
                }
            }
        )
    }

    // authExpired is passed so the dialog can log out the same way the drawer does, and dismissing
    // the dialog calls removeError.
    DialogUtils.ErrorDialogV2(
        appError = fetchApiViewModel.fetchApiState.value.appError,
        authExpired = authExpired,
        onDialogDismiss = { fetchApiViewModel.removeError() }
    )
}

/**
 * Drawer tiles of the NavDrawerItems no section file shows, three to a row like the sections.
 */
@Composable
private fun TileSection(
    title: String?,
    items: List<NavDrawerItem>,
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    navController: NavController
) {
    // Observing the back stack recomposes the tiles when the destination changes, so the highlight
    // follows navigation; the entry is null before the first destination.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Without a title, neither heading nor spacer is drawn, so the first row starts at the
        // top.
        if (title != null) {
            Text(text = title, modifier = Modifier.padding(horizontal = 8.dp), color = primary_color, fontSize = 14.sp)
            Spacer(Modifier.height(12.dp))
        }
        // Splits the items into rows of three: four items give rows of 3 and 1, and three items
        // give one full row.
        items.chunked(3).forEachIndexed { index, row ->
            if (index > 0) Spacer(Modifier.height(12.dp))
            Row {
                // Every row has three equal weighted slots, so a short row keeps the same tile
                // width as a full one.
                for (i in 0 until 3) {
                    // Spacers go only between slots, 12 dp wide, matching the 12 dp spacer between
                    // rows.
                    if (i > 0) Spacer(Modifier.width(12.dp))
                    Row(modifier = Modifier.weight(1f)) {
                        // getOrNull leaves a missing slot empty. A tile is selected when its route
                        // equals the current destination's route.
                        row.getOrNull(i)?.let { item ->
                            SquareBox(item, currentDestination?.route == item.route, scaffoldState, scope, navController)
                        }
                    }
                }
            }
        }
    }
}
