// Stand-in for the FontAwesome Compose icon library (com.ralvitix.fontawesomecomposelib), which no registry serves.
package com.ralvitix.fontawesomecomposelib

/**
 * The icons the app uses, under each spelling it uses; the code points are private-use ones of
 * the stand-in fonts.
 */
object FaIcons {
    @JvmField val ArrowDown: FaIconType = FaIconType.SolidIcon(0xE001)
    @JvmField val ArrowUp: FaIconType = FaIconType.SolidIcon(0xE002)
    @JvmField val EnvelopeRegular: FaIconType = FaIconType.RegularIcon(0xE003)
    @JvmField val Key: FaIconType = FaIconType.SolidIcon(0xE004)
    @JvmField val Plus: FaIconType = FaIconType.SolidIcon(0xE005)
    @JvmField val Qrcode: FaIconType = FaIconType.SolidIcon(0xE006)
    @JvmField val Trash: FaIconType = FaIconType.SolidIcon(0xE007)
    @JvmField val UserAlt: FaIconType = FaIconType.SolidIcon(0xE008)
    @JvmField val redoAlt: FaIconType = FaIconType.SolidIcon(0xE009)
    @JvmField val arrowDown: FaIconType = ArrowDown
    @JvmField val arrowUp: FaIconType = ArrowUp
    @JvmField val qrcode: FaIconType = Qrcode
}
