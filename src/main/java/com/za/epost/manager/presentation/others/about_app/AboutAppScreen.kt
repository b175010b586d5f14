/*
 * Builds the about screen as a Scaffold with the shared top bar and a centred, vertically
 * scrollable column. The column shows a logo, a title, a body line containing the version, a
 * bordered remark, a link line and a supporter line. The top bar gets its title from
 * stringResource, while every body text is fetched through a new ViewUtil built from the current
 * context.
 */
package com.za.epost.manager.presentation.others.about_app

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.ui.theme.primary_color

/**
 * navController and scaffoldState are passed straight to DefaultTopBar, which receives the
 * localized about_app title.
 */
@Composable
fun AboutAppScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
) {
    val context = LocalContext.current

    // The scroll state is remembered across recompositions, so the column keeps its scroll
    // position when it redraws and long text can still be scrolled on small screens.
    val scrollState = rememberScrollState()

    // The version comes from a fixed literal. It is parsed as a Double and formatted by
    // TextUtils.toMMVersionNumber; if parsing fails, the string "error calc" is shown instead.
    val versionName = if ("5.28".toDoubleOrNull() != null) {
        TextUtils.toMMVersionNumber("5.28".toDouble())
    } else {
        "error calc"
    }

    // The Scaffold's content lambda receives padding as it, and the Column applies it so the
    // content is not drawn under the top bar.
    Scaffold(
        topBar = { DefaultTopBar(navController, scaffoldState, stringResource(R.string.about_app)) },
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxWidth()
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(12.dp))

                Image(
                    painterResource(id = R.drawable.myanmar_post_logo),
                    "",
                    modifier = Modifier.width(80.dp)
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = ViewUtil(context).getString(context, R.string.about_title),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(12.dp))

                // Single spaces join about_body_1, the version text and about_body_2 into one
                // sentence.
                Text(
                    text = ViewUtil(context).getString(context, R.string.about_body_1) + " " + versionName + " " + ViewUtil(context).getString(context, R.string.about_body_2),
                    fontSize = 14.sp
                )

                Spacer(modifier = Modifier.height(12.dp))

                // The border comes before the padding in the modifier chain, so the 12dp inset
                // falls inside the rounded 10dp outline.
                Text(
                    text = ViewUtil(context).getString(context, R.string.about_remark),
                    modifier = Modifier
                        .border(1.dp, primary_color, RoundedCornerShape(10.dp))
                        .padding(12.dp),
                    fontSize = 14.sp
                )
                // This 24dp gap, twice the others, sets the two smaller 12sp footer lines apart
                // from the main content.
                Spacer(modifier = Modifier.height(24.dp))


                Text(
                    text = ViewUtil(context).getString(context, R.string.about_link),
                    fontSize = 12.sp
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = ViewUtil(context).getString(context, R.string.about_supporter),
                    fontSize = 12.sp
                )
            }
        }
    )
}
