/*
 * Formats the current time with SimpleDateFormat in the zone taken from TimeSettings. formatDate
 * and formatByRegion pick a day-first or month-first pattern from the user's date setting.
 * formatTime assembles an hour pattern with optional minutes and an am/pm marker. formatPattern
 * formats a pattern the caller supplies. All four go through the private format, which builds a
 * new SimpleDateFormat on every call.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The widgets' date and time texts, in the user's hour and date formats and the forecast place's
 * time zone.
 */
object TimeFormatter {
    @JvmStatic
    fun collapseSeparators(pattern: String, separator: String): String {
        var result = pattern

        // replace works on non-overlapping pairs, so "dd///MM" with "/" becomes "dd//MM". Only
        // one leading and one trailing separator are stripped.
        if (result.contains(separator + separator)) {
            result = result.replace(separator + separator, separator)
        }

        if (result.startsWith(separator)) {
            // Kotlin's replaceFirst with two strings matches literally; startsWith has already
            // placed the first occurrence at index 0.
            result = result.replaceFirst(separator, "")
        }

        if (result.endsWith(separator)) {
            // dropLast removes as many characters as the separator has. For example, with
            // separator ". ", "MM. dd. " becomes "MM. dd".
            result = result.dropLast(separator.length)
        }

        return result
    }

    @JvmStatic
    fun formatDate(settings: TimeSettings, day: String?, month: String, separator: String, mask: Int): String {
        var dayPattern = day
        // Mask bit 1 forces "dd", and bit 4 adds a "yyyy" year; without bit 4 the empty year
        // leaves a trailing separator that collapseSeparators removes, e.g. "dd/MM/" gives
        // "dd/MM".
        if ((mask and 1) != 0) {
            dayPattern = "dd"
        }
        val yearPattern = if ((mask and 4) != 0) "yyyy" else ""

        val locale = Locale.getDefault()
        val now = System.currentTimeMillis()
        // Both orders are built and collapsed before one is chosen. For example, day "d", month
        // "MMM", separator " " and mask 0 give "d MMM ", which collapses to "d MMM".
        val dayFirst = collapseSeparators(dayPattern + separator + month + separator + yearPattern, separator)
        val monthFirst = collapseSeparators(month + separator + dayPattern + separator + yearPattern, separator)
        val datePattern: String = settings.datePattern

        // US-style date settings put the month first.
        val monthFirstStyle = datePattern.lowercase(Locale.ROOT) == "MM/dd/yyyy".lowercase(Locale.ROOT)

        return format(now, if (monthFirstStyle) monthFirst else dayFirst, locale, settings.zone())
    }

    @JvmStatic
    fun formatTime(
        settings: TimeSettings,
        showMinutes: Boolean,
        showAmPm: Boolean,
        separator: String?,
        mask: Int
    ): String {
        // Mask bits force options on: 1 adds minutes, 2 adds am/pm, and 4 uses ":" between
        // hour and minutes.
        val withMinutes = if ((mask and 1) != 0) true else showMinutes
        val withAmPm = if ((mask and 2) != 0) true else showAmPm
        val minuteSeparator = if ((mask and 4) != 0) ":" else separator

        val locale = Locale.getDefault()
        val now = System.currentTimeMillis()
        // With "HH" the am/pm part is never added, even under mask bit 2. For example, "HH" with
        // separator "." and mask 3 builds "HH.mm", which formats as "15.07".
        val hourPattern = settings.hourPattern
        // The am/pm marker is added only for the "hh" hour pattern. For example, "hh:mm a"
        // formats as "03:07 PM".
        val dateTimePattern = hourPattern +
            (if (withMinutes) minuteSeparator + "mm" else "") +
            (if (withAmPm && hourPattern == "hh") " a" else "")

        // The result is lower-cased, so "03:07 PM" becomes "03:07 pm".
        return format(now, dateTimePattern, locale, settings.zone()).lowercase(Locale.ROOT)
    }

    /**
     * Uses the caller's pattern as is; under Locale.US, month and day names come out in English
     * unless mask bit 2 is set.
     */
    @JvmStatic
    fun formatPattern(settings: TimeSettings, pattern: String, mask: Int): String {
        // Locale.US is the default, so the output does not depend on the device locale unless
        // mask bit 2 is set.
        var locale = Locale.US
        if ((mask and 2) != 0) {
            locale = Locale.getDefault()
        }
        val now = System.currentTimeMillis()

        return format(now, pattern, locale, settings.zone())
    }

    @JvmStatic
    fun formatByRegion(settings: TimeSettings, defaultPattern: String, monthFirstPattern: String): String {
        val locale = Locale.getDefault()
        val now = System.currentTimeMillis()
        val datePattern: String = settings.datePattern

        // Uses the same month-first test as formatDate, but the caller supplies both complete
        // patterns, for example "EEE dd/MM" and "EEE MM/dd".
        val monthFirstStyle = datePattern.lowercase(Locale.ROOT) == "MM/dd/yyyy".lowercase(Locale.ROOT)

        return format(
            now,
            if (monthFirstStyle) monthFirstPattern else defaultPattern,
            locale,
            settings.zone()
        )
    }

    /**
     * A fresh SimpleDateFormat per call means no instance of that non-thread-safe class is shared
     * between calls. An invalid pattern throws IllegalArgumentException here.
     */
    private fun format(time: Long, pattern: String, locale: Locale, zone: TimeZone): String {
        val format = SimpleDateFormat(pattern, locale)
        format.timeZone = zone
        return format.format(Date(time))
    }
}
