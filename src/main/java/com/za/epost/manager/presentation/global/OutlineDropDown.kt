/*
 * Two composables draw a bordered dropdown of string options. Each option is passed through
 * ViewUtil(context).getString before it is shown, while the raw option string goes to the caller's
 * onOptionChanged callback. OutlineDropDown uses the Material ExposedDropdownMenuBox with a
 * read-only text field, takes its options from a ListState, and shows only the startValue the
 * caller supplies. testingOutlineDropDown builds the same idea from a clickable Row and a plain
 * DropdownMenu, and keeps the last clicked option in its own remembered state. In both, the menu's
 * open flag is local remembered state that any selection or dismissal clears.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.state.ListState
import com.za.epost.manager.presentation.ui.theme.ClearRippleTheme
import com.za.epost.manager.presentation.ui.theme.Black

/**
 * Enter [listState] Loading state of external scheme list
 * Pass the [startValue] parameter value to selText when using display value in advance.
 * Enter [onOptionChanged] the process to be performed after clicking a value in the DropList.
 * The OutlineDropDown is a dropdown that displays a list of predefined selectable options.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OutlineDropDown(onOptionChanged: (String) -> Unit, listState: ListState, startValue:String) {
    // Options are iterated as given, so an empty list opens a menu with no items.
    val list = listState.list
    // This open flag survives recomposition: the box's click flips it, and an item click or a
    // dismiss sets it false.
    var expanded by remember { mutableStateOf(false) }
    // Starts empty and changes only through startValue below, so a clicked option appears in the
    // field only once the caller passes it back as startValue.
    var selText by remember { mutableStateOf("") }
    val context = LocalContext.current

    // Runs on every composition, so a non-empty startValue overrides selText each time, while an
    // empty startValue leaves the previously shown text in place.
    if (startValue.isNotEmpty()){
        selText = startValue
    }

    // The box flips expanded on each click, so a second click on the field closes the menu; the
    // rounded black border wraps the whole box.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
            expanded = !expanded
        },
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Black, shape = RoundedCornerShape(10.dp))
    ) {
        // The no-op onValueChange and readOnly mean the field only mirrors selText and cannot be
        // typed into. All indicator and background colours are transparent, so only the outer
        // border is visible.
        TextField(
            value = ViewUtil(context).getString(context, selText),
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded)
            },
            textStyle = TextStyle(fontSize = 16.sp),
            colors = ExposedDropdownMenuDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
        )
        // Dismissing the menu only closes it, and no option is reported to the caller.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
            }
        ) {
            // Each item reports the raw option rather than its displayed label, then closes the
            // menu.
            list.forEach { option ->
                DropdownMenuItem(
                    onClick = {
                        onOptionChanged(option)
                        expanded = false
                    }
                ) { Text(ViewUtil(context).getString(context, option)) }
            }
        }
    }
}


@Suppress("DEPRECATION_ERROR")
@Composable
fun testingOutlineDropDown(
    optionList: List<String>,
    onOptionChanged: (String) -> Unit
) {
    // Only the Row's click opens the menu here; it sets the flag to true instead of toggling it.
    var expanded by remember { mutableStateOf(false) }
    // Unlike OutlineDropDown, the shown choice is stored locally and updated on item click, so the
    // label changes without any input from the caller.
    var selectedText by remember { mutableStateOf("") }
    var textfieldSize by remember { mutableStateOf(Size.Zero) }
    val context = LocalContext.current
    val icon = if (expanded)
        Icons.Filled.ArrowDropDown
    else
        Icons.Filled.ArrowDropDown
    Column {
        // Clicks on the Row use ClearRippleTheme as their ripple theme, while the DropdownMenu
        // outside this provider keeps the surrounding one.
        CompositionLocalProvider(LocalRippleTheme provides ClearRippleTheme) {
            // The border is applied before the 12dp horizontal padding, so the text and icon sit
            // inside the outline of the 45dp row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .clickable { expanded = true }
                    .border(1.dp, Black, shape = RoundedCornerShape(12.dp))
                    .padding(
                        horizontal = 12.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = ViewUtil(context).getString(context, selectedText),
                    color = Color.Black
                )
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null
                )
            }
        }
        // The menu fills the available width and is shifted 10dp on each axis from its anchored
        // position.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .fillMaxWidth(),
            offset = DpOffset(10.dp, 10.dp),
        ) {
            // The callback receives the raw label before selectedText is updated and the menu
            // closes.
            optionList.forEach { label ->
                DropdownMenuItem(
                    onClick = {
                        onOptionChanged(label)
                        selectedText = label
                        expanded = false
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(ViewUtil(context).getString(context, label))
                }
            }
        }
    }
}
