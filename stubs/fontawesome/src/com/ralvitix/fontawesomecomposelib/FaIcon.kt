// Stand-in for the FontAwesome Compose icon library (com.ralvitix.fontawesomecomposelib), which no registry serves.
package com.ralvitix.fontawesomecomposelib

import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws the icon's glyph in its font, size high, in the tint colour. The font is looked up by its
 * resource name in the app's own resources.
 */
@Composable
fun FaIcon(
    faIcon: FaIconType,
    size: Dp = 24.dp,
    tint: Color = LocalContentColor.current,
) {
    val context = LocalContext.current
    val fontFamily = remember(faIcon.fontName) {
        FontFamily(Font(context.resources.getIdentifier(faIcon.fontName, "font", context.packageName)))
    }
    Text(
        text = String(Character.toChars(faIcon.codePoint)),
        color = tint,
        fontSize = with(LocalDensity.current) { size.toSp() },
        fontFamily = fontFamily,
    )
}
