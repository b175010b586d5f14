/*
 * Takes the screen from permissions to a saved scale address. On first composition it requests the
 * Bluetooth permissions for the running SDK level, and a grant leads to enableBluetooth. That
 * either reads the bonded devices at once or asks the system to switch Bluetooth on, reading them
 * when the request returns RESULT_OK. loadPairedDevices writes the devices into the view model's
 * list that DeviceList shows. The connect button then cuts the selected entry apart, saves its
 * address through SaveDeviceTask in a coroutine, and afterwards marks the view model connected and
 * puts the device name in the status line.
 */
package com.za.epost.manager.presentation.others.weight_setting

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.bluetoothPrint.SaveDeviceTask
import com.za.epost.manager.presentation.bluetoothPrint.checkAndRequestLocationPermissions
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white
import kotlinx.coroutines.launch

/**
 * Pairs the weighing scale: lists the paired Bluetooth devices, and saves the chosen one's address
 * for the label-accept screens, which connect to it.
 */
@Composable
fun WeightSettingScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    viewModel: WeightSettingViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Looked up once and kept with remember. It is null where the system has no BluetoothManager
    // or no adapter, and every use below goes through a null-safe call.
    val bluetoothAdapter = remember { context.getSystemService(BluetoothManager::class.java)?.adapter }
    val connectedText = ViewUtil(context).getString(context, R.string.connected)
    // Starts empty, so the line at the bottom of the screen shows nothing until a connect
    // finishes.
    val status = remember { mutableStateOf("") }

    val bluetoothLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            // Only an accepted enable request reloads the list; a refusal leaves it as it was.
            if (it.resultCode == Activity.RESULT_OK) {
                loadPairedDevices(context, bluetoothAdapter, viewModel)
            }
        }
    // A null adapter makes the comparison false, so the system enable request is launched instead
    // of the list being read.
    val enableBluetooth = {
        if (bluetoothAdapter?.isEnabled == true) {
            loadPairedDevices(context, bluetoothAdapter, viewModel)
        } else {
            bluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }
    val launcherMultiplePermissions =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions()) { permissionsMap ->
            if (permissionsMap.values.all { it }) {
                enableBluetooth()
            }
        }
    // From API 31 the runtime pair is BLUETOOTH_CONNECT and BLUETOOTH_SCAN; earlier levels use
    // BLUETOOTH and BLUETOOTH_ADMIN.
    val permissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
        ) else arrayOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN
        )

    // Keyed on Unit, so the permission check runs once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        checkAndRequestLocationPermissions(
            context = context,
            permissions = permissions,
            launcher = launcherMultiplePermissions,
            onGranted = { enableBluetooth() }
        )
    }

    Scaffold(
        topBar = { DefaultTopBar(navController, scaffoldState, stringResource(R.string.weight_scale_setting)) },
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = ViewUtil(context).getString(context, R.string.weight_scale_choose),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Weights 2 and 1 give the dropdown two thirds of the row and the button one
                    // third.
                    Row(modifier = Modifier.weight(2f)) {
                        DeviceList(viewModel, ViewUtil(context).getString(context, R.string.weight_scale_choose))
                    }
                    TextButton(
                        onClick = {
                            val device = viewModel.selectedDevice.value
                            if (device.isNotEmpty()) {
                                // The entry is "name#address"; the address is the last 17 characters.
                                val address = device.substring(device.length - 17)
                                // If SaveDeviceTask throws, the coroutine stops before the
                                // connected flag and the status are set.
                                scope.launch {
                                    SaveDeviceTask(viewModel, address).invoke()
                                    viewModel.connected.value = true
                                    // Cuts off the '#' and the 17-character address. For
                                    // "Scale#AA:BB:CC:DD:EE:FF" (23 characters), substring(0, 5)
                                    // gives "Scale", which is shown followed by the connected
                                    // text.
                                    status.value = device.substring(0, device.length - 18) + " " + connectedText
                                }
                            } else {
                                // With nothing selected, no address is saved and the status line
                                // keeps its text.
                                Toast.makeText(context, "Pls select a bluetooth device...", Toast.LENGTH_LONG).show()
                            }
                        },
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = primary_color,
                            contentColor = white
                        )
                    ) {
                        Text(text = "ချိတ်ဆက်မည်", fontSize = 16.sp)
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = ViewUtil(context).getString(context, status.value),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start
                )
            }
        }
    )
}

/**
 * Refills the view model's list with the adapter's bonded devices as "name#address".
 */
@SuppressLint("MissingPermission")
private fun loadPairedDevices(context: Context, bluetoothAdapter: BluetoothAdapter?, viewModel: WeightSettingViewModel) {
    // A null adapter gives an empty set, so that case ends in the toast below.
    val pairedDevices = bluetoothAdapter?.bondedDevices ?: emptySet()
    if (pairedDevices.isEmpty()) {
        Toast.makeText(context, "Not have any paired bluetooth Devices!", Toast.LENGTH_LONG).show()
        // Returning before clear leaves any list from an earlier load in place.
        return
    }
    // Clearing first stops repeated loads from adding duplicate entries, whether they come from
    // the permission grant, the enable result or a later call.
    viewModel.mPariedDeviceList.clear()
    for (device in pairedDevices) {
        // The connect button splits this "name#address" form by taking the last 17 characters as
        // the address.
        viewModel.mPariedDeviceList.add(device.name + "#" + device.address)
    }
}
