/*
 * Holds mutable ARGB colours and an icon style, which the notification reads through the accessor
 * methods. Literals such as 0xFFFFFFFF are Longs, so toInt keeps the same bits as a negative Int,
 * here -1.
 */
package config

import widget.dd.com.overdrop.theme.icon.IconThemeHelper

/**
 * How the weather notification looks: its colours and icon style, as chosen in the notification
 * screen. The defaults are dark text and icons on white.
 */
class NotificationConfig(
    var textColor: Int = 0xFF212121.toInt(),
    var backgroundColor: Int = 0xFFFFFFFF.toInt(),
    var iconColor: Int = 0xFF212121.toInt(),
    var secondaryTextColor: Int = 0xFF757575.toInt(),
    var iconStyle: IconThemeHelper.IconStyle = IconThemeHelper.IconStyle.MATERIAL,
) {
    /**
     * The property and the function both read iconStyle, so setting iconStyle changes what either
     * returns.
     */
    val iconTheme: IconThemeHelper.IconStyle get() = iconStyle

    fun iconTheme(): IconThemeHelper.IconStyle = iconStyle

    fun tintColor(): Int = iconColor

    fun primaryTextColor(): Int = textColor

    fun secondaryTextColor(): Int = secondaryTextColor

    fun backgroundColor(): Int = backgroundColor
}
