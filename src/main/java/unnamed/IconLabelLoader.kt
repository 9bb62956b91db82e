package unnamed

import android.widget.ImageView
import android.widget.TextView
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase

/** Shows the icon and the label of the item at [index], if there is one, in the given views. */
suspend fun Set<IconItem>.loadIconAndLabel(
    index: Int,
    iconView: ImageView,
    labelView: TextView,
    database: SettingsPreferencesDatabase,
) {
    (CollectionsKt.E(index, CollectionsKt.X(CollectionsKt.R(this))) as IconItem?)?.let { item ->
        iconView.setImageResource(item.iconRes)
        // When the lookup yields null, neither view is touched, so both keep what they showed
        // before.
        labelView.text = item.label(database)
    }
}
