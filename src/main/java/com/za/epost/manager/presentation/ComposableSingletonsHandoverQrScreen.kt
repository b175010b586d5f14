/*
 * Holds three composable lambdas as top-level values so screens can reuse one instance each. The
 * first draws the back_arrow drawable as an Icon, and the other two are RowScope text labels.
 */
package com.za.epost.manager.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.za.epost.manager.R

internal val lambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.back_arrow),
        contentDescription = ""
    )
}

/**
 * The RowScope receiver means this and lambda3 can be passed only where a Row-scoped content
 * lambda is expected.
 */
internal val lambda2: @Composable RowScope.() -> Unit = {
    Text(text = "Request permission")
}

internal val lambda3: @Composable RowScope.() -> Unit = {
    Text(text = "Don't show rationale again")
}
