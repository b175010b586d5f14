/*
 * Shows the current choice in a bordered, clickable row and opens a menu of the view model's
 * device entries when the row is tapped. The row and the menu both read the view model's state, so
 * a choice made in the menu shows in the row on the next recomposition. Only whether the menu is
 * open lives in this composable.
 */
package com.za.epost.manager.presentation.others.weight_setting

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.black

/**
 * Dropdown of the paired devices held in mPariedDeviceList ("name#address"). Picking one stores it
 * in selectedDevice; until then the hint is shown.
 */
@Composable
fun DeviceList(viewModel: WeightSettingViewModel, hint: String) {
    val context = LocalContext.current
    // Kept with remember, so it survives recomposition but not leaving the screen. The row's click
    // sets it true, and a dismiss or an item tap sets it false.
    var expanded by remember { mutableStateOf(false) }
    val selected = viewModel.selectedDevice.value

    Box {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .clickable { expanded = true }
                .border(1.dp, black, shape = RoundedCornerShape(10.dp))
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // An empty selectedDevice stands for no choice, so ifEmpty swaps in the hint.
            // weight(1f) with one ellipsised line keeps a long "name#address" entry from pushing
            // the arrow icon out of the row.
            Text(
                text = ViewUtil(context).getString(context, selected.ifEmpty { hint }),
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Items are rebuilt from the list each time the open menu composes. Each entry shows
            // as stored, without going through ViewUtil as the row text does.
            viewModel.mPariedDeviceList.forEach { device ->
                DropdownMenuItem(
                    onClick = {
                        viewModel.selectedDevice.value = device
                        expanded = false
                    }
                ) {
                    Text(text = device)
                }
            }
        }
    }
}
