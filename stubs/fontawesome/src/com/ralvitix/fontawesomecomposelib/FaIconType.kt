// Stand-in for the FontAwesome Compose icon library (com.ralvitix.fontawesomecomposelib), which no registry serves.
package com.ralvitix.fontawesomecomposelib

/**
 * One icon: its glyph code point and the name of the font resource that draws it.
 */
sealed class FaIconType(val codePoint: Int, val fontName: String) {
    class SolidIcon(codePoint: Int) : FaIconType(codePoint, "fa_solid_900")
    class RegularIcon(codePoint: Int) : FaIconType(codePoint, "fa_regular_400")
}
