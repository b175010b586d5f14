/*
 * Opens the camera as soon as the screen appears, first asking for the camera permission if it has
 * not been granted. The photo is written to a file in the app's external pictures directory. The
 * camera app receives that file as a FileProvider Uri, and the previous back-stack entry receives
 * it as a file Uri. Only a saved photo leaves the screen. A cancelled capture or a refused
 * permission leaves the screen showing its button.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import com.za.epost.manager.presentation.ui.theme.white
import java.io.File

// No photo taken yet.
val EMPTY_IMAGE_URI: Uri = Uri.parse("file://dev/null")

/**
 * Photographs the smart envelope with the camera app and hands the photo back to the previous
 * screen under "imageUri" as a file Uri; the round button takes the photo again after a cancel.
 */
@Composable
fun CameraViewScreen(navController: NavController) {
    val context = LocalContext.current
    // rememberSaveable keeps the same File across activity recreation while the camera app is in
    // front. The saved photo and the Uri handed back therefore name one file. The timestamp gives
    // each new visit its own file name.
    val file = rememberSaveable {
        File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "smart_envelope_${System.currentTimeMillis()}.png")
    }
    // TakePicture reports true only when the camera app saved the image. On false nothing happens
    // here.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) {
            // The Uri is set on the previous entry before popping, so that screen finds it under
            // imageUri once it is on top again.
            navController.previousBackStackEntry?.savedStateHandle?.set("imageUri", Uri.fromFile(file))
            navController.popBackStack()
        }
    }
    // The camera app writes through a content Uri whose authority is the package name plus
    // .provider.
    val takePicture = {
        cameraLauncher.launch(FileProvider.getUriForFile(context, context.packageName + ".provider", file))
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) takePicture()
    }
    // If the permission is already held, the camera opens directly. Otherwise the permission
    // request's callback opens it only when the permission is granted.
    val openCamera = {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            takePicture()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // Keyed on Unit, this opens the camera once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        openCamera()
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // The round button repeats the same permission check and launch.
        Button(
            onClick = openCamera,
            modifier = Modifier
                .padding(32.dp)
                .size(72.dp),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(backgroundColor = white),
            content = ComposableSingletons.CameraViewScreenKt.lambda_1
        )
    }
}
