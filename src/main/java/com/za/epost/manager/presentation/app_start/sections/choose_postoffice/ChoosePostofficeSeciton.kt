/*
 * Lets the user pick a post office branch by name from an autocomplete field, then shows that
 * branch's post code and switches to it. Branch names from viewModel.postList are copied once into
 * primaryList. Typing filters that list into predictList, which supplies the suggestions. Choosing
 * a suggestion asks the view model for the post code and a branch switch. When the state reports
 * success, a toast shows, AppStartViewModel reloads user data and the state is reset. Loading and
 * error dialogs follow the same state.
 */
package com.za.epost.manager.presentation.app_start.sections.choose_postoffice

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.app_start.AppStartViewModel
import com.za.epost.manager.presentation.app_start.composables.AutoCompleteTextView
import com.za.epost.manager.presentation.login.composable.CleanBox
import com.za.epost.manager.presentation.ui.theme.primary_color

@Composable
fun ChoosePostOfficeSection(
    viewModel: ChoosePostOfficeViewModel = hiltViewModel(),
    appStartViewModel: AppStartViewModel = hiltViewModel(),
    authExpired: () -> Unit,
) {

    // Reading the state's value here makes this composable recompose whenever the view model
    // replaces the state.
    val state = viewModel.state.value
    val context = LocalContext.current
    // These hold the typed text, the suggestions currently shown and the full list of branch
    // names, and they survive recomposition.
    var selectedPost = remember { mutableStateOf("") }
    var predictList: MutableState<MutableList<String>> = remember { mutableStateOf(mutableListOf<String>()) }
    val primaryList: MutableState<MutableList<String>> = remember { mutableStateOf(mutableListOf<String>()) }

    // Fill the full suggestion list once from the loaded branches
    if (viewModel.postList.isNotEmpty() && primaryList.value.isEmpty()) {
        // The effect is keyed on Unit, so it runs once while this section stays in composition.
        // The guard above starts it only after branches have loaded and while primaryList is still
        // empty. The list is filled in place rather than replaced.
        LaunchedEffect(Unit) {
            viewModel.postList.forEach {
                // Branches without name_mm are skipped, as they cannot be looked up by name.
                it.name_mm?.let { name -> primaryList.value.add(name) }
            }
        }
    }

    CleanBox {

        Column (modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)) {

            Text(
                text = ViewUtil(context).getString(context, R.string.choose_po),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = primary_color,
                fontSize = 14.sp
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Clearing empties the text, the suggestions and the post code. Choosing an item
            // empties the suggestions and clears any error, then looks up the post code and
            // switches the branch by that name. Gaining focus shows the full list.
            AutoCompleteTextView(
                modifier = Modifier.fillMaxWidth(),
                query = selectedPost.value,
                queryLabel = ViewUtil(context).getString(context, "မြို့နယ်"),
                onQueryChanged = remember {
                    { query: String ->
                        selectedPost.value = query
                        // Matching is a case-insensitive substring test. For example, the query
                        // "ab" on a list of "Abc", "Xab" and "Def" keeps "Abc" and "Xab". An empty
                        // query keeps every name.
                        predictList.value = primaryList.value
                            .filter { it.contains(query, ignoreCase = true) }
                            .toMutableList()
                    }
                },
                predictions = predictList.value,
                onDoneActionClick = {},
                onClearClick = {
                    selectedPost.value = ""
                    predictList.value = mutableListOf()
                    viewModel.postCode.value = ""
                },
                onItemClick = { item: String ->
                    selectedPost.value = item
                    predictList.value = mutableListOf()
                    viewModel.removeError()
                    viewModel.getPostCodeByName(item)
                    viewModel.switchBranchByName(item)
                },
                onFocusChanged = remember {
                    { focus: FocusState ->
                        if (focus.isFocused) predictList.value = primaryList.value.toMutableList()
                    }
                },
                itemContent = { item: String ->
                    Text(text = ViewUtil(context).getString(context, item))
                }
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The row appears only while a post code is set. Both the clear button and dismissing
            // the error dialog reset it to empty.
            if (viewModel.postCode.value.isNotEmpty()) {
                Row (
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // With SpaceBetween and only two children, this fixed-width box holds the
                    // start, which pushes the post-code text to the end of the row.
                    Box (modifier = Modifier.width(10.dp))
                    Text(
                        text = ViewUtil(context).getString(context, R.string.po_number) + viewModel.postCode.value,
                        fontSize = 12.sp
                    )
                }
            }

        }

    }

    // This check runs during composition, not inside an effect, so it fires on every composition
    // while success is true. setToDefaultState is called after the toast and the user-data reload.
    if (state.success) {
        Toast.makeText(context, "Switch Branch Successfully.", Toast.LENGTH_SHORT).show()
        appStartViewModel.getUserData()
        viewModel.setToDefaultState()
    }

    DialogUtils.LoadingDialogV2(showDialog = state.isLoading, onDialogDismiss = {})

    // Dismissing the error clears the selection and the post code, so the user starts the choice
    // again.
    DialogUtils.ErrorDialogV2 (appError = state.appError, authExpired = authExpired, onDialogDismiss = {
        selectedPost.value = ""
        viewModel.postCode.value = ""
        viewModel.removeError()
    })

}
