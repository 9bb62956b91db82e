/*
 * A chart data point for wind that holds a y value, a bearing and an x label, and always reports
 * the wind-arrow drawable as a non-raster icon.
 */
package unnamed

import widget.dd.com.overdrop.free.R

class WindData(
    @JvmField val yValue: Double,
    @JvmField val bearing: Double,
    @JvmField val xValue: String
) : DataPoint(xValue) {

    @JvmField
    val icon = R.drawable.wind_arrow

    override fun getXValue(): String {
        return xValue
    }

    override fun getYValue(): Double {
        return yValue
    }

    override fun isRaster(): Boolean {
        return false
    }

    override fun getIcon(): Int {
        return icon
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindData) return false
        // The doubles are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0,
        // consistent with Double.hashCode.
        return yValue.compareTo(other.yValue) == 0 &&
                xValue == other.xValue &&
                bearing.compareTo(other.bearing) == 0 &&
                icon == other.icon
    }

    override fun hashCode(): Int {
        var result = yValue.hashCode()
        result = 31 * result + xValue.hashCode()
        result = 31 * result + bearing.hashCode()
        result = 31 * result + icon
        // isRaster always returns false, so this term adds the same constant to every hash and
        // never makes two equal objects hash differently.
        result = 31 * result + isRaster().hashCode()
        return result
    }

    override fun toString(): String {
        return "WindData(yValue=$yValue, xValue=$xValue, bearing=$bearing, icon=$icon, isRaster=${isRaster()})"
    }
}
