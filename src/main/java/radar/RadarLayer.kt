/*
 * Every legend except NowCast requests its frames by these names.
 */
package radar

/** The fields the radar map can show; the name is what the settings store and the server's paths take. */
enum class RadarLayer {
    NowCast,
    Temperature,
    Wind,
    Pressure,
    Precipitations,
    Clouds,
}
