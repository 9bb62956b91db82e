/*
 * Carries the hour pattern, date pattern and zone id that TimeFormatter reads; the zone is looked
 * up again on every zone() call.
 */
package unnamed

import java.util.TimeZone

/**
 * How a widget writes times and dates: the user's hour pattern ("HH" or "hh"), date pattern
 * ("dd/MM/yyyy" or "MM/dd/yyyy") and the forecast place's time zone id.
 */
class TimeSettings(@JvmField val hourPattern: String, @JvmField val datePattern: String, private val timeZone: String) {

    /**
     * getTimeZone returns GMT for an id it does not recognise, so a bad id formats in GMT instead
     * of failing.
     */
    fun zone(): TimeZone = TimeZone.getTimeZone(timeZone)
}
