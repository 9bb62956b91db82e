/*
 * An enum of chart kinds, each tied to the string resource for its label.
 */
package unnamed

import widget.dd.com.overdrop.free.R

/** What the home's hourly chart plots; one chip each, in this order. */
enum class ChartType(val labelRes: Int) {
    TEMPERATURE(R.string.chart_temperature),
    PRECIPITATION(R.string.chart_precipitation),
    WIND(R.string.chart_wind),
    UV_INDEX(R.string.chart_uv_index);

    companion object {
        /**
         * A List of the entries exposed as a plain static field through JvmField, for Java
         * callers.
         */
        @JvmField val all = entries.toList()
    }
}
