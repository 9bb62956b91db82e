package radar

import androidx.annotation.DrawableRes

/** One legend bar under the radar: colours (ARGB) from low to high, their labels, the unit and an icon. */
data class LegendLayer(
    val colors: List<Long>,
    val labels: List<String>,
    val unit: String,
    @DrawableRes val iconRes: Int,
)
