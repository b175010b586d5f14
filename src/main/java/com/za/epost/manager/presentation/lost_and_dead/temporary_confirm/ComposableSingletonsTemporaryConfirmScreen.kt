package com.za.epost.manager.presentation.lost_and_dead.temporary_confirm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.za.epost.manager.R
import com.za.epost.manager.presentation.ui.theme.primary_color

// Shared composable lambdas used by TemporaryConfirmScreen
internal object ComposableSingletonsTemporaryConfirmScreenKt {

    // QR code icon
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_qrcode_black_36dp),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }

    // "OK" button label
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = "OK",
            color = primary_color
        )
    }
}
