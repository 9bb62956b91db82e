/*
 * Holds today's display-ready weather values together with its hourly entries.
 */
package unnamed

public data class TodayData(
    public val summary: String,
    public val icon: Int,
    public val temperature: String,
    public val precipProb: String,
    public val windSpeed: String,
    public val hourlyData: List<Any?>,
)
