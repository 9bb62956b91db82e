/*
 * Wraps one AlertDialog that is built at construction; show can be called again on the same
 * instance.
 */
package fi

import android.app.AlertDialog
import android.content.Context

/**
 * A list preference's choices in a dialog: a tap reports the entry's position and closes it.
 */
class EntryListDialog(
    entries: Array<CharSequence>,
    selectedIndex: Int,
    context: Context,
    onEntryClick: (Int) -> Unit,
    title: String,
) {
    private val dialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setSingleChoiceItems(entries, selectedIndex) { dialog, which ->
            onEntryClick(which)
            // This runs after onEntryClick, so the callback sees the dialog still open.
            dialog.dismiss()
        }
        .create()

    fun show() = dialog.show()
}
