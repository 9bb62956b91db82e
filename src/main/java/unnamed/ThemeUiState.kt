/*
 * Holds the theme settings state: the current style, mode, illustrations, palettes and icons,
 * together with the lists of options to choose from. isDarkTheme resolves the colour mode against
 * the system night setting. equals, hashCode and toString cover all eleven fields.
 */
package unnamed

import android.content.Context

class ThemeUiState(
  val style: ThemeStyle,
  val themeStyles: List<ThemeStyle?>,
  val themes: List<WeatherTheme>,
  val colorModes: List<ColorMode>,
  val colorPalettes: List<String?>,
  @JvmField val colorMode: ColorMode,
  @JvmField val illustrations: WeatherTheme,
  val lightColorPalette: ColorPalette,
  val darkColorPalette: ColorPalette,
  @JvmField val weatherIcons: IconPack,
  val dynamicColors: Boolean
) {
  fun isDarkTheme(context: Context): Boolean {
    // Dark always returns true. Auto masks uiMode with 48, which is UI_MODE_NIGHT_MASK, and
    // compares the result with 32, which is UI_MODE_NIGHT_YES, so it follows the system night
    // mode. Any other mode returns false.
    return colorMode === ColorMode.Dark || colorMode === ColorMode.Auto && (context.resources.getConfiguration().uiMode and 48) == 32
  }

  override fun equals(other: Any?): Boolean {
    if (this !== other) {
      if (other is ThemeUiState) {
        val that = other
        // colorMode is compared by identity and every other field with equals, so lists count as
        // equal when their elements match in order.
        return this.style == that.style && themeStyles == that.themeStyles && themes == that.themes && colorModes == that.colorModes && colorPalettes == that.colorPalettes && colorMode === that.colorMode && illustrations == that.illustrations && lightColorPalette == that.lightColorPalette && darkColorPalette == that.darkColorPalette && weatherIcons == that.weatherIcons && dynamicColors == that.dynamicColors
      }
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    val i = MiscUtils.combineHashWithList(style.hashCode() * 31, 31, themeStyles)
    val i2 = MiscUtils.combineHashWithList(MiscUtils.combineHashWithList(MiscUtils.combineHashWithList(i, 31, themes), 31, colorModes),
        31, colorPalettes)
    // Each later field is folded in with the usual multiply-by-31 step, so the same fields in the
    // same order always give the same hash.
    var hashCode = ((i2 + colorMode.hashCode()) * 31) + illustrations.hashCode()
    val i4 = (hashCode * 31) + lightColorPalette.hashCode()
    hashCode = ((i4 * 31) + darkColorPalette.hashCode()) * 31 + weatherIcons.hashCode()
    return (hashCode * 31) + dynamicColors.hashCode()
  }

  override fun toString(): String {
    return "ThemeUIState(style=" + style + ", themeStyles=" + themeStyles + ", themes=" + themes + ", colorModes=" + colorModes + ", colorPalettes=" + colorPalettes + ", colorMode=" + colorMode + ", illustrations=" + illustrations + ", lightColorPalette=" + lightColorPalette + ", darkColorPalette=" + darkColorPalette + ", weatherIcons=" + weatherIcons + ", dynamicColors=" + dynamicColors + ')'
  }
}
