/*
 * MATERIAL and COLORED are the only icon types to choose between.
 */
package icons

/** The notification's weather icon sets. */
object NotificationIcons {

    enum class NotificationIconType {
        MATERIAL,
        COLORED,
    }
}
