/*
 * Shows an outlined text field with a drop-down of matching entries. The typed text is kept in the
 * field's own saved state rather than in the caller's TextFieldState. Each recomposition filters
 * list by the current text, and the menu opens only after typing and only when at least one entry
 * matches. The caller's state is read for two things: its clear flag, which empties the text, and
 * its error, which colours the field and prints a message below it.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.ui.theme.primary_color

/**
 * Outlined field that offers the entries of [list] containing the typed text; typing and picking
 * both go to [onValueChange]. While [code] is true (the form was filled from a scanned code) the
 * field shows [value].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OutlineAutoCompleteTextField(
    label: String,
    hint: String,
    list: List<String>,
    onValueChange: (String) -> Unit,
    state: TextFieldState,
    value: String,
    code: Boolean = false,
) {
    // rememberSaveable keeps the text across configuration changes. expanded below uses plain
    // remember, so the menu starts closed again after such a change.
    var text by rememberSaveable { mutableStateOf("") }
    var expanded by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // The effect is keyed on Unit, so it empties the text once when clear becomes true. It runs
    // again only after clear has gone false and then true again, because leaving the if removes
    // the effect from composition.
    if (state.clear) {
        LaunchedEffect(Unit) {
            text = ""
        }
    }
    // This write happens during composition and repeats on every recomposition while the condition
    // holds. Any edit typed into the field is replaced by value each time.
    if (code && value.isNotEmpty()) {
        text = value
    }

    // Matching is a case-insensitive substring test. With the list Yangon and Mandalay, the text
    // an keeps both entries and yan keeps only Yangon. An empty text matches every entry.
    val suggestions = list.filter { it.contains(text, ignoreCase = true) }

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Both the box and the menu require expanded together with a non-empty suggestion list. A
        // menu with no matches therefore stays hidden even while expanded is true.
        ExposedDropdownMenuBox(
            expanded = expanded && suggestions.isNotEmpty(),
            onExpandedChange = { expanded = !expanded },
            modifier = Modifier.fillMaxWidth()
        ) {
            // Typing updates the local text, opens the menu and forwards the new text. The field
            // displays the ViewUtil form of that text.
            OutlinedTextField(
                value = ViewUtil(context).getString(context, text),
                onValueChange = {
                    text = it
                    expanded = true
                    onValueChange(it)
                },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(fontSize = 16.sp),
                label = { Text(ViewUtil(context).getString(context, label)) },
                placeholder = { Text(ViewUtil(context).getString(context, hint)) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
                isError = state.error.isNotEmpty(),
                singleLine = true
            )
            ExposedDropdownMenu(
                expanded = expanded && suggestions.isNotEmpty(),
                onDismissRequest = { expanded = false }
            ) {
                // Picking an entry goes through the same onValueChange as typing, so the caller
                // cannot tell a pick from typed text.
                suggestions.forEach { option ->
                    DropdownMenuItem(
                        onClick = {
                            text = option
                            expanded = false
                            onValueChange(option)
                        }
                    ) { Text(ViewUtil(context).getString(context, option)) }
                }
            }
        }

        // An empty error string shows nothing. Otherwise the message appears in primary_color
        // under an 8dp gap.
        if (state.error.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Text(text = ViewUtil(context).getString(context, state.error), color = primary_color, fontSize = 12.sp)
        }
    }
}
