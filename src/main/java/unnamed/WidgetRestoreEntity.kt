/*
 * Holds a widget restore record of two ids, an applied time, a theme mode and an optional location
 * id, with a toString that names every field.
 */
package unnamed

data class WidgetRestoreEntity(
    val id: Int,
    val widgetId: Int,
    val widgetTimeApplied: Long,
    val colorMode: ThemeMode,
    val locationId: Int?
) {
    override fun toString() = "WidgetRestoreEntity(" +
            "id=${id}, " +
            "widgetId=${widgetId}, " +
            "widgetTimeApplied=${widgetTimeApplied}, " +
            "colorMode=${colorMode}, " +
            "locationId=${locationId}" +
            ")"
}
