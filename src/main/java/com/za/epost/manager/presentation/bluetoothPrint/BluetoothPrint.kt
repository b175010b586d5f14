/*
 * Shows a print screen that gets Bluetooth permissions, asks the system to turn Bluetooth on,
 * lists the paired devices, and lets the user connect to one over an RFCOMM socket and send
 * receipt images to it. The socket, its device and its output stream live in file-level variables
 * that the connect button sets and printBill reads, so printing only writes after a connect has at
 * least been tried. The receipt is built from four composable sections. Each section is hosted in
 * its own ComposeView through captureBitmap so that it can later be drawn to a Bitmap, and a fifth
 * combined layout backs the share action. printBill writes a mode prefix, then each non-null
 * section image through PrinterUtils.decodeBitmap, then two feed lines.
 */
package com.za.epost.manager.presentation.bluetoothPrint

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Build
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.PrinterUtils
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.constants.PrefConstants
import com.za.epost.manager.presentation.global.DefaultTopBarWithItem
import com.za.epost.manager.presentation.others.weight_setting.DeviceList
import com.za.epost.manager.presentation.others.weight_setting.WeightSettingViewModel
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.neutral_black_dark
import com.za.epost.manager.presentation.ui.theme.neutral_black_light
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.primary_color_dark
import com.za.epost.manager.presentation.ui.theme.white
import com.za.epost.manager.presentation.ui.theme.white_pale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID

/**
 * Set by the connect button from the selected address; at file level it outlives recomposition and
 * leaving the screen.
 */
private var mBluetoothDevice: BluetoothDevice? = null
/**
 * printBill writes only while this is non-null, and the connect handler closes the previous socket
 * before it replaces it.
 */
private var mBluetoothSocket: BluetoothSocket? = null
/**
 * The stream every print helper writes to; printBill sets it from the socket each time, and
 * printNewLine and printText dereference it with !!, so they must run only after printBill has set
 * it.
 */
private var mOutputStream: OutputStream? = null
/**
 * Service record UUID passed to createRfcommSocketToServiceRecord when the socket is opened.
 */
private val sspUUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

@Composable
fun BluetoothPrint(
    navController: NavController,
    bluetoothPrintViewModel: BluetoothPrintViewModel = hiltViewModel(),
    weightSettingViewModel: WeightSettingViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Asks the system to show its enable-Bluetooth dialog; it is launched either directly or after
    // the permission request succeeds.
    val bluetoothEnableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
    // Remembered so recompositions reuse the same manager instead of looking it up again.
    val bluetoothManager =
        remember { context.getSystemService(BluetoothManager::class.java) as BluetoothManager }
    // The adapter can be null on hardware without Bluetooth; the Scaffold below passes it on with
    // !!, so this screen needs an adapter to compose.
    val bluetoothAdapter =
        remember { bluetoothManager.adapter }
    // When the enable dialog returns OK, this reads the bonded devices and refills the
    // weight-setting view model's list with "name#address" strings, the shape the connect button
    // later splits apart.
    val bluetoothLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                Timber.tag("bluetoothLauncher").d("Success")
                // A null adapter gives an empty set, which is handled the same as having no paired
                // devices.
                val pairedDevices: Set<BluetoothDevice> = bluetoothAdapter?.bondedDevices ?: emptySet()
                Log.d("Devices>>> ", pairedDevices.toString())
                Timber.tag("pairedDevices").d("isNull $pairedDevices")

                // With no paired devices it shows a toast and returns, leaving any earlier list
                // untouched.
                if (pairedDevices.isEmpty()) {
                    Toast.makeText(
                        context,
                        "Not have any paired bluetooth Devices!",
                        Toast.LENGTH_LONG
                    )
                        .show()
                    return@rememberLauncherForActivityResult
                }
                Timber.tag("pairedDevices")
                    .d(pairedDevices.size.toString())
                // Clearing first keeps a second successful enable from adding every device twice.
                weightSettingViewModel.mPariedDeviceList.clear()
                for (device in pairedDevices) {
                    // The MAC string from address is 17 characters, so each entry ends with "#"
                    // plus 17 characters; the connect handler cuts the entry up by those fixed
                    // lengths.
                    val device_details = device.name + "#" + device.address
                    weightSettingViewModel.mPariedDeviceList.add(device_details)
                    Timber.tag("mpairedDevices")
                        .d(weightSettingViewModel.mPariedDeviceList.size.toString())
                }
            } else {
                Timber.tag("bluetoothLauncher").w("Failed")
            }
        }
    // All results are folded with AND, so a single denied permission stops the flow silently, with
    // no message and no enable dialog.
    val launcherMultiplePermissions =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions()) { permissionsMap ->
            val areGranted = permissionsMap.values.reduce { acc, next -> acc && next }
            if (areGranted) {
                bluetoothLauncher.launch(bluetoothEnableIntent)
            }
        }

    // On Android 12 (API S) and later the runtime permissions are BLUETOOTH_CONNECT and
    // BLUETOOTH_SCAN; older versions use the legacy BLUETOOTH and BLUETOOTH_ADMIN pair.
    val permissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
        ) else arrayOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN
        )

    // Keyed on Unit, so the check runs once when the screen enters composition. Both paths end at
    // the enable dialog: directly when everything is already granted, or through the permission
    // launcher's callback.
    LaunchedEffect(Unit) {
        checkAndRequestLocationPermissions(
            context = context,
            permissions = permissions,
            launcher = launcherMultiplePermissions,
            onGranted = {
                bluetoothLauncher.launch(bluetoothEnableIntent)
            }
        )
    }

    Scaffold(
        topBar = {
            DefaultTopBarWithItem(
                navController,
                ViewUtil(context).getString(context,R.string.to_print),
                {
                    Icon(
                        imageVector = Icons.Filled.Share,
                        contentDescription = null
                    )
                },
                {
                    // The share action works only once the view model holds a shareBitmap; until
                    // then the tap does nothing.
                    bluetoothPrintViewModel.shareBitmap?.let { share(it, context) }
                }
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Bluetooth device config section
                BluetoothDeviceSection(
                    weightSettingViewModel,
                    bluetoothPrintViewModel,
                    bluetoothAdapter = bluetoothAdapter!!
                )
                Spacer(Modifier.height(8.dp))
                // Print preview
                Text(
                    text = "Print Preview",
                    color = black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(4.dp))
                // The Box draws the combined share layout at the same origin as the four section
                // column, placed after it.
                Box {
                    // Each captureBitmap call puts its section on screen and returns a function
                    // that can draw that hosted view into a Bitmap later.
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The snapshots are taken when printing; printBill skips any section whose
                        // ComposeView has not received content yet.
                        bluetoothPrintViewModel.captureBm1 =
                            captureBitmap { PrintReceipt1(bluetoothPrintViewModel) }
                        bluetoothPrintViewModel.captureBm2 =
                            captureBitmap { PrintReceipt2(bluetoothPrintViewModel) }
                        bluetoothPrintViewModel.captureBm3 =
                            captureBitmap { PrintReceipt3(bluetoothPrintViewModel) }
                        bluetoothPrintViewModel.captureBm4 =
                            captureBitmap { PrintReceipt4(bluetoothPrintViewModel) }
                    }
                    // Same mechanism for the combined layout that backs the share action.
                    bluetoothPrintViewModel.captureShareBitmap =
                        captureBitmap { SharePrint(bluetoothPrintViewModel) }
                }
            }
        }
    )
}

/**
 * Stacks all four sections into one column so they make a single image. Each section brings its
 * own 155dp width and white background, and this column adds 8dp padding all round.
 */
@Composable
fun SharePrint(viewModel: BluetoothPrintViewModel) {
    Column(
        modifier = Modifier
            .width(155.dp)
            .background(white)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrintReceipt1(viewModel)
        PrintReceipt2(viewModel)
        PrintReceipt3(viewModel)
        PrintReceipt4(viewModel)
    }
}

/**
 * Writes the bitmap into the public Downloads folder as share.jpeg, turns that file into a content
 * URI with FileProvider, and offers it through an ACTION_SEND chooser. When bitmapToFile returns
 * null nothing is shared. getUriForFile throws if no provider with this authority string is
 * declared for the app.
 */
internal fun share(bitmap: Bitmap, context: Context) {
    val file = bitmapToFile(bitmap, "share.jpeg")
    if (file != null) {
        val bmpUri =
            FileProvider.getUriForFile(
                context,
                "com.za.epost.manager.easyphotopicker.fileprovider",
                file
            )
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, bmpUri)
        intent.type = "image/jpeg"
        ContextCompat.startActivity(context, Intent.createChooser(intent, "Share Via"), null)
    }
}

/**
 * Builds the path Downloads/fileNameToSave, compresses the bitmap into memory and writes the bytes
 * out. On any exception the catch returns whatever file was already assigned, so null comes back
 * only if the failure happened before the File was created.
 */
private fun bitmapToFile(bitmap: Bitmap, fileNameToSave: String): File? {
    var file: File? = null
    return try {
        file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString() + File.separator + fileNameToSave
        )
        // createNewFile returns false when the file already exists; the FileOutputStream below
        // then overwrites its contents anyway.
        file.createNewFile()

//Convert bitmap to byte array
        val bos = ByteArrayOutputStream()
        // The quality argument has no effect for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
        val bitmapdata = bos.toByteArray()

//write the bytes in file
        val fos = FileOutputStream(file)
        // The whole encoded image is written in one call, then flushed and closed.
        fos.write(bitmapdata)
        fos.flush()
        fos.close()
        file
    } catch (e: Exception) {
        e.printStackTrace()
        file
    }
}

/**
 * Header section: title and receipt label on the first row, then the sender label and tracking
 * code. Like every section it uses a 155dp width, white background and 8dp horizontal padding, so
 * the sections stack into one even strip of the same width.
 */
@Composable
fun PrintReceipt1(viewModel: BluetoothPrintViewModel) {
    val context = LocalContext.current
    // A missing label or tracking code shows "-" instead of an empty line.
    val trackingCode = viewModel.labelDetail?.tracking_code?: "-"
    Column(
        modifier = Modifier
            .width(155.dp)
            .background(white)
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 1.1
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = ViewUtil(context).getString(context,R.string.print_info_title),
                color = neutral_black_dark,
                fontSize = 7.sp,
            )
            Text(
                text = ViewUtil(context).getString(context,R.string.receipt),
                color = neutral_black_dark,
                fontSize = 7.sp,
            )
        }

        // 1.2
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = ViewUtil(context).getString(context,R.string.sender),
                color = neutral_black_dark,
                fontSize = 7.sp,
            )
            Text(
                text = trackingCode,
                color = neutral_black_dark,
                fontSize = 7.sp,
            )
        }
    }
}

/**
 * Sender block on the left with name and phones, then a divider and the receiver's name and
 * phones, with the QR code laid over the right side of the same Box.
 */
@Composable
fun PrintReceipt2(viewModel: BluetoothPrintViewModel) {
    val context = LocalContext.current
    val sourceName = viewModel.labelDetail?.source_name?: "-"
    // Phone lists are joined with commas, so two numbers A and B print as "A,B"; a null list or
    // null label shows "-".
    val sourcePhone = viewModel.labelDetail?.source_phone?.joinToString(",")?: "-"
    val destinationName = viewModel.labelDetail?.destination_name?: "-"
    val destinationPhone = viewModel.labelDetail?.destination_phone?.joinToString(",")?: "-"
    Column(
        modifier = Modifier
            .width(155.dp)
            .background(white)
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 2.1
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Both columns fill the full width inside a Box, so they overlap; the QR column is
            // end-aligned and sits over the right edge of the text.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = ViewUtil(context).getString(context, sourceName),
                    color = neutral_black_dark,
                    fontSize = 8.sp,
                )
                Text(
                    text = ViewUtil(context).getString(context,sourcePhone ),
                    color = neutral_black_dark,
                    fontSize = 7.sp,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = neutral_black_light,
                    thickness = (1).dp
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    modifier = Modifier,
                    text = ViewUtil(context).getString(context,R.string.receiver),
                    color = neutral_black_dark,
                    fontSize = 7.sp,
                )
                Text(
                    text = destinationName,
                    color = neutral_black_dark,
                    fontSize = 7.sp,
                )
                // At most two lines, so a long phone list is cut off instead of pushing the
                // section taller.
                Text(
                    text = destinationPhone,
                    color = neutral_black_dark,
                    fontSize = 7.sp,
                    maxLines = 2
                )
            }

            // 2.2
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The QR bitmap from the view model is scaled into an 80x75dp box and pinned to
                // the end edge.
                Image(
                    bitmap = viewModel.getQrCode().asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier
                        .width(80.dp)
                        .height(75.dp),
                    alignment = Alignment.CenterEnd
                )
            }
        }
    }
}

/**
 * Service and weight row, cost and date row, a dashed rule, then the receiver's name, phones and
 * address between two dividers.
 */
@Composable
fun PrintReceipt3(viewModel: BluetoothPrintViewModel) {
    val context = LocalContext.current
    val destinationName = viewModel.labelDetail?.destination_name?: "-"
    // Unlike section 2, a missing phone list gives an empty line here rather than "-".
    val destinationPhone = viewModel.labelDetail?.destination_phone?.joinToString(",")?: ""
    val serviceType = viewModel.labelDetail?.service_type?: "-"
    val itemType = viewModel.labelDetail?.item_type?: "-"
    val createdAt = viewModel.labelDetail?.created_at?: "-"
    val totalCost = viewModel.labelDetail?.total_cost?: "-"
    Column(
        modifier = Modifier
            .width(155.dp)
            .background(white)
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 3.1
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = neutral_black_light,
            thickness = (1).dp
        )
        Spacer(modifier = Modifier.height(4.dp))

        // 3.2
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Service type and item type are joined as "S (I)"; with no label data it reads "-
            // (-)".
            Text(
                text = "$serviceType ($itemType)",
                color = neutral_black_dark,
                fontSize = 7.sp,
            )
            Text(
                text = viewModel.getWeight(),
                color = neutral_black_dark,
                fontSize = 7.sp,
            )
        }
        // 3.3
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The total cost goes through TextUtils.toMMNum before the currency word is added;
            // with no label data "-" is passed in.
            Text(
                text = TextUtils.toMMNum(totalCost) + " " + ViewUtil(context).getString(context,R.string.kyats),
                color = neutral_black_dark,
                fontSize = 7.sp,
            )
            Text(
                text = createdAt,
                color = neutral_black_dark,
                fontSize = 7.sp,
            )
        }
        // Dashes printed as plain text; maxLines 1 cuts them off at the 139dp inner width (155
        // minus 2x8) rather than wrapping.
        Text(
            text = "-----------------------------",
            maxLines = 1
        )
        // 3.4
        Text(
            text = """သို့""",
            color = neutral_black_dark,
            fontSize = 7.sp,
        )
        Text(
            text = destinationName,
            color = neutral_black_dark,
            fontSize = 7.sp,
        )
        Text(
            text = destinationPhone,
            color = neutral_black_dark,
            fontSize = 7.sp,
        )
        // The address comes from the view model's getReceiverAddress rather than from labelDetail
        // directly.
        Text(
            text = viewModel.getReceiverAddress(),
            color = neutral_black_dark,
            fontSize = 7.sp,
        )
        Spacer(modifier = Modifier.height(4.dp))

        // 3.5
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = neutral_black_light,
            thickness = (1).dp
        )
    }
}

/**
 * QR code on the left and destination branch name_mm, postcode and tracking code on the right;
 * each missing field shows "-".
 */
@Composable
fun PrintReceipt4(viewModel: BluetoothPrintViewModel) {
    val destinationBranch = viewModel.labelDetail?.destination_branch?.name_mm?: "-"
    val destinationPostcode = viewModel.labelDetail?.destination_branch?.postcode?: "-"
    val trackingCode = viewModel.labelDetail?.tracking_code?: "-"
    Column(
        modifier = Modifier
            .width(155.dp)
            .background(white)
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 3.1
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Both columns have weight 1f, so the QR column and the text column each get half of
            // the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    bitmap = viewModel.getQrCode().asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier
                        .width(80.dp)
                        .height(75.dp),
                    alignment = Alignment.CenterStart
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier,
                    text = destinationBranch,
                    color = neutral_black_dark,
                    fontSize = 7.sp,
                )
                Text(
                    text = destinationPostcode,
                    color = neutral_black_dark,
                    fontSize = 7.sp,
                )
                Text(
                    text = trackingCode,
                    color = neutral_black_dark,
                    fontSize = 7.sp,
                )
            }
        }
    }
}

/**
 * Hosts content in a remembered ComposeView placed through AndroidView, and returns a reference to
 * a local function that draws that view. Because the view is remembered, the returned function
 * keeps pointing at the same view across recompositions.
 */
@Composable
fun captureBitmap(
    content: @Composable () -> Unit
): () -> Bitmap? {
    val context = LocalContext.current
    val composeView = remember {
        ComposeView(context)
    }

    // Nothing to draw until the hosted content has been attached
    fun captureBitmap(): Bitmap? {
        // childCount stays 0 until setContent has added its child, so calling before then returns
        // null; drawToBitmap itself throws if the view has not been laid out.
        return if (composeView.childCount != 0) composeView.drawToBitmap() else null
    }

    // The factory runs once for this AndroidView, so setContent is called when the view is first
    // created and not again on recomposition.
    AndroidView(
        factory = {
            composeView.apply { setContent { content() } }
        }
    )

    // The caller stores this function and calls it when it needs a fresh snapshot.
    return ::captureBitmap
}


/**
 * Printer picker, connect button, status line and print button. The four status values are
 * remembered, so they survive recomposition but reset when this section leaves composition, while
 * the socket variables at file level keep their values.
 */
@Composable
fun BluetoothDeviceSection(
    viewModel: WeightSettingViewModel,
    printViewModel: BluetoothPrintViewModel,
    bluetoothAdapter: BluetoothAdapter
) {
    val context = LocalContext.current
    val connectedText = ViewUtil(context).getString(context,R.string.connected)
    // Initial status text; the connect failure path restores this same literal.
    val status = remember { mutableStateOf("\u1019\u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u101e\u1031\u1038\u1015\u102b") }
    val connectStatus = remember { mutableStateOf("ချိတ်ဆက်မည်") }
    val printStatus = remember { mutableStateOf("\u1000\u103b\u1031\u1038\u1007\u1030\u1038\u1015\u103c\u102f\u104d \u1015\u101b\u1004\u1037\u103a\u1010\u102c \u1014\u1032\u1037\u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u1015\u102b") }
    // The print button stays disabled until a connect succeeds.
    val isPrintEnable = remember { mutableStateOf(false) }
    // Tied to this composition, so leaving the screen cancels a connect that is still running.
    val scope = rememberCoroutineScope()
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = ViewUtil(context).getString(context,R.string.choose_printer),
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start
    )
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        Row(
            modifier = Modifier
                .weight(2f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            DeviceList(viewModel, "Choose printer")
        }
        // Closes any existing socket, splits the selected entry into name and address, then opens
        // and connects a new socket.
        TextButton(
            onClick = {
                if (viewModel.selectedDevice.value.isNotEmpty()) {
                    // The old socket and stream are closed before the variables are replaced. A
                    // failure is only logged, so the new attempt still goes ahead; connected is
                    // cleared only when both closes succeed.
                    if (mBluetoothSocket != null) {
                        try {
                            mOutputStream?.close()
                            mBluetoothSocket!!.close()
                            viewModel.connected.value = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The selected entry is "name#address"; the address is the last 17 characters
                    val device = viewModel.selectedDevice.value
                        .subSequence(
                            0,
                            viewModel.selectedDevice.value.length - 18
                        )
                    // subSequence drops the last 18 characters ("#" plus the 17-character address)
                    // and keeps the name; for example a 25-character entry leaves a 7-character
                    // name.
                    Timber.tag("device").d(device.toString())

                    // The last 17 characters are the MAC string in the form getRemoteDevice
                    // expects.
                    val temString = viewModel.selectedDevice.value
                        .substring(
                            viewModel.selectedDevice.value.length - 17
                        )
                    Timber.tag("temString").d(temString.toString())

                    // The coroutine runs on the main thread, with only the blocking connect moved
                    // to IO, so the state updates after it happen on the main thread.
                    scope.launch {
                    try {
                        // getRemoteDevice throws for a malformed address; the catch below then
                        // reports the device as not connected.
                        mBluetoothDevice =
                            bluetoothAdapter.getRemoteDevice(temString)
                        mBluetoothSocket =
                            mBluetoothDevice!!.createRfcommSocketToServiceRecord(
                                sspUUID
                            )
                        // connect blocks until the link is up or fails, which is why it runs on
                        // Dispatchers.IO.
                        withContext(Dispatchers.IO) { mBluetoothSocket!!.connect() }
                        // After a success the label reads "Disconnect", but pressing the button
                        // again runs this same path: it closes the socket and connects again.
                        connectStatus.value = "Disconnect"
                        status.value = "$device $connectedText"
                        printStatus.value = "Print"
                        isPrintEnable.value = true
                        // Started in GlobalScope, outside the screen's scope, so leaving the
                        // screen does not cancel saving the device address.
                        GlobalScope.launch {
                            SaveDeviceTask(
                                viewModel,
                                temString
                            ).invoke()
                        }
                        // Plays the beep resource to confirm the connection.
                        val mp = MediaPlayer.create(
                            context,
                            R.raw.beep
                        )
                        mp!!.start()
                    } catch (e: Exception) {
                        // Any failure anywhere in the block resets all four status values to their
                        // starting text and disables printing.
                        connectStatus.value = "Connect"
                        status.value = "\u1019\u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u101e\u1031\u1038\u1015\u102b"
                        printStatus.value = "\u1000\u103b\u1031\u1038\u1007\u1030\u1038\u1015\u103c\u102f\u104d \u1015\u101b\u1004\u1037\u103a\u1010\u102c \u1014\u1032\u1037\u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u1015\u102b"
                        isPrintEnable.value = false
                        e.printStackTrace()
                        Log.d("error", e.toString())
                    }
                    }
                } else {
                    // Shown when no device has been chosen in the list.
                    Toast.makeText(
                        context,
                        "Pls select a bluetooth device...",
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            },
            modifier = Modifier.weight(1f),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = white,
                contentColor = primary_color_dark
            ),
            contentPadding = PaddingValues(8.dp)
        ) {
            Text(
                text = connectStatus.value,
                fontSize = 16.sp,
            )
        }
    }
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = ViewUtil(context).getString(context,status.value),
        fontSize = 14.sp,
        textAlign = TextAlign.Start
    )
    Spacer(modifier = Modifier.height(4.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.End
    ) {
        // printBill runs right in this click handler, on the main thread, including its one-second
        // sleep and all the socket writes.
        TextButton(
            onClick = {
                printBill(printViewModel)
            },
            enabled = isPrintEnable.value,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 10.dp
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = primary_color,
                contentColor = white,
                disabledBackgroundColor = white_pale,
                disabledContentColor = neutral_black_light
            )
        ) {
            Text(
                text = printStatus.value,
                fontSize = 16.sp
            )
        }
    }
}

/**
 * Does nothing without a socket. Otherwise it gets the stream, waits one second, gets the stream
 * again, writes the prefix bytes, prints each available section in order 1 to 4, and feeds two
 * lines; an IOException anywhere stops the rest of the job.
 */
fun printBill(viewModel: BluetoothPrintViewModel) {
    if (mBluetoothSocket != null) {
        // If getting the stream fails here the variable is set to null, but the same getter is
        // called again after the pause.
        mOutputStream = try {
            mBluetoothSocket!!.outputStream
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        try {
            try {
                // Pauses for one second before anything is written to the printer.
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            mOutputStream = mBluetoothSocket!!.outputStream
            // Written once, before any image; these bytes are sent as they are.
            val prefix = byteArrayOf(0x1B, 0x21, 3)
            mOutputStream!!.write(prefix)

            Timber.tag("bitmap").d("${viewModel.bm1}")
            // Sections are printed in order 1 to 4 and null ones are skipped, so a missing section
            // only shortens the printed strip.
            if (viewModel.bm1 != null) {
                printPhoto(viewModel.bm1!!)
            }
            if (viewModel.bm2 != null) {
                printPhoto(viewModel.bm2!!)
            }
            if (viewModel.bm3 != null) {
                printPhoto(viewModel.bm3!!)
            }
            if (viewModel.bm4 != null) {
                printPhoto(viewModel.bm4!!)
            }
            // Two feed lines after the last image move the paper on.
            printNewLine()
            printNewLine()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

/**
 * Writes PrefConstants.FEED_LINE. An unset stream throws a NullPointerException from !!, which
 * this IOException catch does not handle, so it reaches the caller.
 */
fun printNewLine() {
    try {
        mOutputStream!!.write(PrefConstants.FEED_LINE)
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * Sends the raw bytes and then one feed line; an IOException is only logged.
 */
fun printText(msg: ByteArray) {
    // Print normal text
    try {
        mOutputStream!!.write(msg)
        printNewLine()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * Converts the bitmap into a byte command with PrinterUtils.decodeBitmap, writes the centre-align
 * bytes, then sends the command and a feed line. Any exception, including a null command hitting
 * !!, is caught and logged here, so one failed section is skipped and printing goes on with the
 * next.
 */
fun printPhoto(bmp: Bitmap) {
    try {
        val command = PrinterUtils.decodeBitmap(bmp)
        mOutputStream?.write(PrefConstants.ESC_ALIGN_CENTER)
        printText(command!!)
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("PrintTools", "the file isn't exists")
    }
}

/**
 * Checks every permission in the given array. If all are already granted it calls onGranted at
 * once; otherwise it requests the whole array through the launcher, whose own callback handles the
 * result, and onGranted is not called on that path. An empty array counts as all granted.
 */
fun checkAndRequestLocationPermissions(
    context: Context,
    permissions: Array<String>,
    launcher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>,
    onGranted: () -> Unit = {}
) {
    val allGranted = permissions.all { p ->
        ContextCompat.checkSelfPermission(
            context,
            p
        ) == PackageManager.PERMISSION_GRANTED
    }
    if (!allGranted) {
        launcher.launch(permissions)
    } else {
        onGranted()
    }
}
