/*
 * Shows completed outbound mailbags as a paginated list and asks the shared view model for the
 * next page whenever the last card is composed. The model's state, accumulated list and
 * end-reached flag are read on each recomposition. A loading animation covers the screen only
 * while the first page loads. Tapping a card opens the detail route with its id, status and
 * sub-status.
 */
package com.za.epost.manager.presentation.mailbag.outbound.complete

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.MailbagCard
import com.za.epost.manager.presentation.mailbag.outbound.MailbagOutboundState
import com.za.epost.manager.presentation.mailbag.outbound.MailbagOutboundViewModel
import timber.log.Timber

@Composable
fun CompleteMailbagOutboundScreen(
	childNavController: NavController,
	authExpired: () -> Unit,
	model: MailbagOutboundViewModel = hiltViewModel(),
	navController: NavController
) {
	val state = model.state.value
	val mailbagListPaginate = model.mailbagListPaginate
	val endReach = model.endReached.value

	val status = "outbound"
	val subStatus = "complete"

	val context = LocalContext.current

	// Keyed on Unit, so this runs once when the screen enters composition; clear() drops any
	// earlier results before the first "complete" page is fetched.
	LaunchedEffect(key1 = Unit) {
		model.clear()
		model.getMailbagListByPage(subStatus)
	}

	Scaffold { paddingValues ->
		if (mailbagListPaginate.isNotEmpty()) {
			LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
				items(mailbagListPaginate.size) { index ->
					val items = mailbagListPaginate[index]
					// The first part becomes the start destination and the second the end; an
					// empty result leaves both blank.
					val list = model.splitPostOffice(mailbagListPaginate[index].label?.long)
					val postOffice =
						if (list.isNotEmpty()) list[0] else ""
					val postZone =
						if (list.isNotEmpty()) list[1] else ""
					MailbagCard(
						tracking_code = items.tracking_code.toString(),
						status = items.status.toString(),
						startDestination = postOffice,
						endDestination = postZone,
						time = items.created_date.toString()
					) {
						navController.navigate("mailbag_detail_screen/${items.id}/$status/$subStatus")
					}
					// Load the next page once the last item is shown
					if (index == model.mailbagListPaginate.lastIndex) {
						Timber.tag("pagination").d("reach limit")
						// Blocks a new request while one is in flight, after an error, or once the
						// end is reached, so repeated recompositions of the last item don't fire
						// duplicate loads.
						if (!endReach && !state.isLoading && state.appError == null) {
							model.getMailbagListByPage(subStatus)
						}
					}
				}
			}
		} else {
			// The empty message waits for loading to finish so it doesn't flash before the first
			// page arrives.
			if (!state.isLoading)
				Box(
					modifier = Modifier.fillMaxSize(),
					contentAlignment = Alignment.Center,
				) {
					Text(
						text = ViewUtil(context).getString(context, "အချက်အလက်များမရှိပါ")
					)
				}
		}
	}

	// Placed after the Scaffold so the animation draws on top of it.
	if (state.isLoading && mailbagListPaginate.isEmpty()) {
		Box(
			modifier = Modifier.fillMaxSize(),
			contentAlignment = Alignment.Center,
		) {
			DialogUtils.LoadingLottie()
		}
	}

	DialogUtils.ErrorDialogV2(
		appError = state.appError,
		authExpired = authExpired,
		onDialogDismiss = {
			model.removeError()
		}
	)
}
