/*
 * Shows a camera view that keeps scanning QR or barcode labels, collects each distinct label and
 * sends the joined list back to the previous navigation entry when the user leaves. The scan
 * callback, the title text and both exit paths share the same remembered label list and two state
 * holders: a busy flag that gates the callback and the last new label. The scanner view and its
 * capture manager are built once per composition and resumed or paused as the screen enters or
 * leaves. Without camera permission, a message is shown instead.
 */
package com.za.epost.manager.presentation

import android.app.Activity
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

@Composable
fun HandoverQrScreen(navController: NavController) {
    // A plain list kept across recompositions but not observed by Compose, so the title refreshes
    // only when lastScan changes.
    val labelList = remember { ArrayList<String>() }
    var context = LocalContext.current

    // Gate for the decode callback: true while a result is being handled, and left true once the
    // user leaves so later callbacks are ignored.
    val scanFlag = remember { mutableStateOf(false) }
    val lastScan = remember { mutableStateOf("") }

    val cameraPermissionState = rememberPermissionState(android.Manifest.permission.CAMERA)

    /*** 시스템 백버튼 Override */
    BackHandler {
        // For the labels A and B, joinToString with its default separator gives "A, B", and that
        // string is stored under "labels" on the previous entry.
        Log.d("Labels -", labelList.joinToString())
        // 이전 화면에 스캔한 송장번호 전달
        navController.previousBackStackEntry?.savedStateHandle?.set("labels", labelList.joinToString())
        navController.popBackStack()
        // Set after popping so that any decode still arriving is dropped by the callback's gate.
        scanFlag.value = true
    }


    /*** 권한이 없을때 퍼미션 요청 */
    LaunchedEffect(key1 = !cameraPermissionState.status.isGranted) {
        // The key is the negated granted status, so this runs on first composition and again each
        // time that status flips.
        cameraPermissionState.launchPermissionRequest()
    }

    if (cameraPermissionState.status.isGranted) {
        // 처음 한 번만 CompoundBarcodeView와 captureManager를 만들어 연속 스캔을 설정함
        val compoundBarcodeView = remember {
            // Because this is inside remember, one view and one capture manager serve every
            // recomposition while permission stays granted.
            CompoundBarcodeView(context).apply {
                // The cast requires the composition's context to be an Activity; any other context
                // throws here.
                val captureManager = CaptureManager(context as Activity, this)
                captureManager.initializeFromIntent(context.intent, null)   // CompoundBarcodeView => captureManager init
                // Preview화면에 표시될 텍스트 설정
                this.setStatusText("")

                // The preview is resumed before decoding starts so that frames are available to
                // the capture manager.
                this.resume()
                captureManager.decode()

                // 스캔시 콜백 설정
                this.decodeContinuous {
                    // Called for each decoded frame, possibly many times for the same code held in
                    // view.
                    result ->
                        if (scanFlag.value == false) {
                            // Raising the flag first means a result that arrives while this one is
                            // being handled is discarded.
                            scanFlag.value = true   // 추가적인 스캔 방지
                            // 스캔한 송장번호 저장
                            val label = result.text
                            // A result with null text leaves the flag true, so every later scan is
                            // ignored.
                            if (label != null) {
                                Log.d("qr",  label)
                                // 중복되는 라벨이 아닐때만 리스트에 저장함.
                                if (!labelList.contains(label)) {
                                    // For scans of A, B and then A again, the list stays [A, B],
                                    // its size is 2, and lastScan stays B, so the title does not
                                    // change on the repeat.
                                    labelList.add(label)
                                    lastScan.value = label
                                }
                                Log.d("qr",  labelList.toString())

                                // 다음 스캔을 위해 captureManager 재초기화
                                captureManager.onDestroy()
                                // The capture manager is torn down and rebuilt from the activity
                                // intent so that the next code can be processed.
                                captureManager.initializeFromIntent((context as Activity).intent, null)  // init에 컨텍스트 필요

                                // Clearing the gate here re-enables the callback for the next
                                // label.
                                scanFlag.value = false
                            }
                        }
                }
            }
        }

        // Column - Toolbar, QR
        Column(

        ) {

            // AppBar - backOnClick, title
            TopAppBar(
                title = {
                    // 스캔한 라벨 개수를 title에 표시
                    BoxWithConstraints(
                        Modifier
                            .fillMaxSize()
                            .padding(0.dp, 0.dp, 24.dp, 0.dp),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // Text - 마지막으로 스캔한 라벨과 스캔한 라벨 개수
                        Text(
                            /*** 스캔한 라벨 개수 */
                            text = ViewUtil(context).getString(context, "${lastScan.value.toString()} : ${labelList.size.toString()} ${""}"),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                },
                navigationIcon = {
                    /*** [뒤로가기] Button */
                    IconButton(onClick = {
                        Log.d("Labels -", labelList.joinToString())
                        // 이전 화면에 스캔한 송장번호 전달
                        navController.previousBackStackEntry?.savedStateHandle?.set("labels", labelList.joinToString())
                        navController.popBackStack()
                        scanFlag.value = true
                    }, content = lambda1)
                },
                backgroundColor = primary_color,
                contentColor = white,
                elevation = 0.dp,
            )

            // QR코드를 스캔할 공간
            AndroidView(
                factory = {
                    compoundBarcodeView
                },
                modifier = Modifier
            )
        }

        // 화면에 들어오면 스캔 재개, 화면을 벗어나면 일시정지
        DisposableEffect("someKey") {
            // The constant key means this runs once on entering composition, and the dispose block
            // pauses the camera when the screen leaves.
            compoundBarcodeView.resume()
            onDispose {
                compoundBarcodeView.pause()
            }
        }
    } else {
        /*** 권한이 없을 때 안내 문구 표시 */
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Shown whenever permission is not granted; the request itself is made by the
            // LaunchedEffect above.
            Text(ViewUtil(context).getString(context, R.string.no_permission))
        }
    }
}

/**
 * Chooses among three permission messages using two saveable flags, so the choice survives
 * configuration changes.
 */
@Composable
private fun FeatureThatRequiresCameraPermission() {
    val doNotShowRationale = rememberSaveable {
        mutableStateOf(false)
    }
    val cameraPermissionState = rememberPermissionState(
        android.Manifest.permission.CAMERA
    )
    // Marks that the user pressed Ok at least once; without it, a fresh screen with no rationale
    // would be treated as denied.
    val permissionRequested = rememberSaveable { mutableStateOf(false) }

    if (cameraPermissionState.status.isGranted) {
        Text("Camera permission Granted")
    } else if (!cameraPermissionState.status.shouldShowRationale &&
        permissionRequested.value) {
        Column {
            Text(
                "Camera permission denied. " +
                        "See this FAQ with information about why we " +
                        "need this permission. Please, grant us access " +
                        "on the Settings screen."
            )
            Spacer(Modifier.height(8.dp))
        }
    } else {
        // Set by the Nope button, and it replaces the prompt with a fixed notice.
        if (doNotShowRationale.value) {
            Text("Feature not available")
        } else {
            Column {
                Text("The camera is important for this app. Please grant the permission.")
                Spacer(Modifier.height(8.dp))
                Row {
                    // Launches the system request and records that a request was made, which
                    // enables the denied branch on the next composition.
                    Button(onClick = {
                        cameraPermissionState.launchPermissionRequest()
                        permissionRequested.value = true
                    }) {
                        Text("Ok!")
                    }
                    Spacer(Modifier.width(8.dp))
                    Button(onClick = {
                        doNotShowRationale.value = true
                    }) {
                        Text("Nope")
                    }
                }
            }
        }
    }
}
