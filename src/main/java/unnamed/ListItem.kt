/*
 * Each home list row reports an int view type that selects its layout.
 */
package unnamed

/** An item of the home list; its view type picks the row layout. */
interface ListItem {
    fun getViewType(): Int
}
