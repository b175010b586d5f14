/*
 * Builds the login footer: a full-width column, padded 12 dp top and bottom, that centres two
 * small lines of text taken from string resources. The company line sits above the version line,
 * with an 8 dp gap between them.
 */
package com.za.epost.manager.presentation.login.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil

@Composable
fun FooterSection() {
    // Read once from the composition and handed to both ViewUtil lookups below.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A fresh ViewUtil is created from the current context for each of the two lines.
        Text(
            text = ViewUtil(context).getString(context, R.string.login_company),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = ViewUtil(context).getString(context, R.string.login_version),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}
