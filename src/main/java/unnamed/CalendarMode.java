/*
 * Two modes: CALENDAR_MONTH with ordinal 0, FIXED_DAY with 1.
 */
package unnamed;

public enum CalendarMode {
    CALENDAR_MONTH,
    FIXED_DAY
}
