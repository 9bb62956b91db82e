/*
 * Lazily captures the device's current UTC offset in minutes, including daylight saving, and a
 * lowercase language-country tag from the default locale. Both getters call ensureInitialized
 * before reading their field.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class TimeZoneLocale extends LazyValue {
    public long offsetMinutes;
    public String localeTag;

    @Override
    public final boolean refresh() {
        Calendar cal = Calendar.getInstance();
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET); 
        // Both offsets are in milliseconds; e.g. 3,600,000 plus 3,600,000 gives 120 minutes.
        offsetMinutes = (cal.get(Calendar.DST_OFFSET) + zoneOffset) / 60_000L;
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        // A locale with no country gives a trailing dash, such as "en-".
        localeTag = language + "-" + country;
        return false;
    }

    public final long getOffsetMinutes() {
        ensureInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        ensureInitialized();
        return this.localeTag;
    }

    protected TimeZoneLocale() {
        super(null);
    }
}
