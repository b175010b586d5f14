/*
 * Builds the acceptance section of the navigation drawer: a title above two rows of three
 * equal-width tiles, each highlighted when the current back-stack destination matches its route.
 * Five tiles go through SquareBox, which receives the shared drawer state, coroutine scope and nav
 * controller. The add-label tile instead sets a remembered flag that shows a dialog. The dialog
 * offers two radio choices, and its OK button dismisses it, closes the drawer and navigates to
 * either the domestic or the abroad add-label route; every way of closing it runs the callback
 * that clears the flag.
 */
package com.za.epost.manager.presentation.app_start.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.app_start.NavDrawerItem
import com.za.epost.manager.presentation.app_start.composables.SquareBox
import com.za.epost.manager.presentation.app_start.composables.SquareBoxEntry
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LabelAcceptSection(scaffoldState: ScaffoldState,
                       scope: CoroutineScope,
                       navController: NavController) {

    // Reading the back stack as state makes this section recompose after every navigation, so the
    // highlighted tile follows the current route; the entry is null before any destination exists,
    // which leaves every tile unselected.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    val context = LocalContext.current
    // Remembered across recompositions and true only while the choice dialog should be shown; the
    // add-label tile sets it and the dialog's dismiss callback clears it.
    val showDialog = remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = ViewUtil(context).getString(context, R.string.label_accept),
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 0.dp),
            color = primary_color,
            fontSize = 14.sp
        )

        Spacer(Modifier.height(12.dp))

        // Each tile sits in its own Row with weight 1f, so the three cells share the width left
        // after the two 12dp spacers equally, and tiles in both rows line up in columns.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                SquareBox(NavDrawerItem.Accept_ScanLabelScreen, currentDestination?.route == NavDrawerItem.Accept_ScanLabelScreen.route, scaffoldState, scope, navController)
            }

            Spacer(Modifier.width(12.dp))

            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Highlighted for both the domestic and the abroad add-label routes, since the
                // dialog can lead to either from this one tile; a click only opens the dialog
                // instead of navigating directly.
                SquareBoxEntry(NavDrawerItem.Accept_AddLabelScreen, currentDestination?.route == NavDrawerItem.Accept_AddLabelScreen.route || currentDestination?.route == "accept_add_label_abroad_screen",
                    onClick = { showDialog.value = true })
            }

            Spacer(Modifier.width(12.dp))

            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                SquareBox(NavDrawerItem.Accept_PendingLabelScreen, currentDestination?.route == NavDrawerItem.Accept_PendingLabelScreen.route, scaffoldState, scope, navController)
            }

        }

        Spacer(Modifier.height(12.dp))

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                SquareBox(NavDrawerItem.Accept_CompleteLabelScreen, currentDestination?.route == NavDrawerItem.Accept_CompleteLabelScreen.route, scaffoldState, scope, navController)
            }

            Spacer(Modifier.width(12.dp))

            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                SquareBox(NavDrawerItem.Accept_ReturnLabelScreen, currentDestination?.route == NavDrawerItem.Accept_ReturnLabelScreen.route, scaffoldState, scope, navController)
            }

            Spacer(Modifier.width(12.dp))

            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                SquareBox(NavDrawerItem.CreateSmartEnvelopeScreen, currentDestination?.route == NavDrawerItem.CreateSmartEnvelopeScreen.route, scaffoldState, scope, navController)

                // Placed after the tile inside the weighted cell, so it takes up whatever width
                // the tile leaves in that cell.
                Box(modifier = Modifier.fillMaxWidth())
            }

        }
    }

    // The dialog is composed only while the flag is true, so the toggle in the dismiss callback
    // always turns it from true to false, and removing the dialog from composition also drops its
    // remembered radio state.
    if (showDialog.value) {
        ChooseNationalDialog(scaffoldState, scope, navController,
            onDialogDismiss = {  showDialog.value = !showDialog.value })
    }
}

@Composable
fun ChooseNationalDialog(scaffoldState: ScaffoldState,
                         scope: CoroutineScope,
                         navController: NavController,
                         onDialogDismiss: () -> Unit
) {

    // The two flags act as one radio selection: the domestic option starts selected, and each
    // click sets one flag true and the other false, so exactly one is selected at a time. Because
    // these are remembered inside the dialog, reopening it starts again on the domestic option.
    val isChecked1 = remember { mutableStateOf(true) }
    val isChecked2 = remember { mutableStateOf(false) }

    // Keyed on the callback so the lambda handed to Dialog keeps the same identity across
    // recompositions unless a different onDialogDismiss is passed.
    val onDismiss = remember(onDialogDismiss) { { onDialogDismiss.invoke() } }

      Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // Draws the dialog as a white card with 10dp rounded corners and 20dp inner padding, as
        // wide as the dialog window allows.
        BoxWithConstraints(modifier = Modifier
            .background(color = white, shape = RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .padding(20.dp)) {
            ChooseNationalDialogContent(onDialogDismiss, isChecked1, isChecked2, navController, scope, scaffoldState)
        }
    }
}

@Composable
fun ChooseNationalDialogContent(
    onDialogDismiss: () -> Unit,
    isChecked1: MutableState<Boolean>,
    isChecked2: MutableState<Boolean>,
    navController: NavController,
    scope: CoroutineScope,
    scaffoldState: ScaffoldState
) {
    val context = LocalContext.current

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = ViewUtil(context).getString(context, R.string.please_choose), color = primary_color, fontSize = 16.sp)

        Spacer(Modifier.height(12.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = isChecked1.value, onClick = {
                isChecked1.value = true
                isChecked2.value = false
            })
            Text(text = ViewUtil(context).getString(context, R.string.our_country))
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = isChecked2.value, onClick = {
                isChecked1.value = false
                isChecked2.value = true
            })
            Text(text = ViewUtil(context).getString(context, R.string.abroad))
        }

        Spacer(Modifier.height(12.dp))

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Cancel only dismisses the dialog; the radio choice is discarded and the drawer stays
            // open.
            TextButton(onClick = onDialogDismiss) {
                Text(text = ViewUtil(context).getString(context, android.R.string.cancel), color = primary_color)
            }
            // The dialog is dismissed first, which clears the section's flag. Closing the drawer
            // is launched in the scope and runs asynchronously, and navigation starts without
            // waiting for it. For example, with the abroad option selected, isChecked1 is false,
            // so the abroad route literal is navigated to; that is the second route the add-label
            // tile highlights for.
            TextButton(onClick = {
                onDialogDismiss()
                scope.launch { scaffoldState.drawerState.close() }
                navController.navigate(if (isChecked1.value) NavDrawerItem.Accept_AddLabelScreen.route else "accept_add_label_abroad_screen")
            }) {
                Text(text = ViewUtil(context).getString(context, android.R.string.ok), color = primary_color)
            }
        }
    }
}
