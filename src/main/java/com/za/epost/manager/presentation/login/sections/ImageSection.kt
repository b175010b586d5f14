/*
 * Draws the login header: a 240dp box with a cropped background photo and two lines of shadowed
 * text pinned to its bottom-left corner, fetched through ViewUtil. It takes no parameters and
 * holds no state, so it looks the same on every call.
 */
package com.za.epost.manager.presentation.login.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.login.composable.TextWithShadow

@Composable
fun ImageSection() {
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp)
    ) {
        // ContentScale.Crop fills the whole box and cuts off the overflow, so the photo keeps its
        // aspect ratio at any screen width.
        Image(
            painter = painterResource(id = R.drawable.login_background_photo),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Declared after the image, so the text is drawn on top of it.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            TextWithShadow(
                text = ViewUtil(context).getString(context, R.string.login_text),
                modifier = Modifier
            )
            // The second line joins two strings with one space, e.g. "A" and "B" give "A B".
            TextWithShadow(
                text = ViewUtil(context).getString(context, R.string.login_text_1) + " " +
                        ViewUtil(context).getString(context, R.string.login_text_2),
                modifier = Modifier
            )
        }
    }
}
