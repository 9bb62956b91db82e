/*
 * Converts kotlin Duration values to and from ISO-8601 strings of the form PT…H…M…S, as a
 * serializer of string kind. serialize splits the absolute raw value into whole hours, minutes and
 * seconds. deserialize parses the text and wraps parse failures in an exception that quotes the
 * offending input.
 */
package unnamed;

public final class DurationIso8601Serializer implements ValueSerializer {
    public static final DurationIso8601Serializer INSTANCE = new DurationIso8601Serializer();
    public static final NamedPrimitiveDescriptor descriptor = new NamedPrimitiveDescriptor("kotlin.time.Duration", PrimitiveKindSet.STRING);

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.c encoder, Object value) {
        long duration = ((DurationValue) value).rawValue;
        DurationCompanion companion = DurationValue.COMPANION;
        StringBuilder out = new StringBuilder();
        if (duration < 0) {
            out.append('-');
        }
        out.append("PT");
        // The parts are computed from the absolute value, because the sign has already been
        // written as a leading '-'.
        long seconds = duration < 0 ? DurationValue.absoluteValue(duration) : duration;
        // Despite its name, this holds whole hours. Hours are not reduced modulo 24, so 30 hours
        // prints as 30H.
        long totalSeconds = DurationValue.inWholeUnits(seconds, TimeUnitKind.HOURS);
        int minutes = DurationValue.isInfinite(seconds) ? 0 : (int) (DurationValue.inWholeUnits(seconds, TimeUnitKind.MINUTES) % 60);
        int secs = DurationValue.isInfinite(seconds) ? 0 : (int) (DurationValue.inWholeUnits(seconds, TimeUnitKind.SECONDS) % 60);
        int ns = DurationValue.nanosecondsComponent(seconds);

        // An infinite duration prints this fixed hours count, with minutes and seconds already
        // forced to 0 above.
        if (DurationValue.isInfinite(duration)) {
            totalSeconds = 9999999999999L;
        }
        boolean hasHours = totalSeconds != 0;
        boolean hasSeconds = secs != 0 || ns != 0;
        // Minutes are forced when both hours and seconds appear, so one hour and 30 seconds gives
        // PT1H0M before the seconds part.
        boolean hasMinutes = minutes != 0 || (hasSeconds && hasHours);

        if (hasHours) {
            out.append(totalSeconds);
            out.append('H');
        }
        if (hasMinutes) {
            out.append(minutes);
            out.append('M');
        }
        // Seconds are also written when no other part is, so a zero duration never yields a bare
        // PT.
        if (hasSeconds || (!hasHours && !hasMinutes)) {
            DurationValue.appendFraction(out, secs, ns, 9, "S", true);
        }

        encoder.r(out.toString());
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        DurationCompanion companion = DurationValue.COMPANION;
        String value = decoder.decodeString();
        companion.getClass();
        value.getClass();
        // Only IllegalArgumentException is wrapped with the input text. The IllegalStateException
        // thrown for the invalid sentinel passes through unchanged.
        try {
            long parsed = SharedHelpers.parseDuration(value);
            if (parsed == DurationValue.INVALID_RAW) {
                throw new IllegalStateException("invariant failed");
            }
            return new DurationValue(parsed);
        } catch (IllegalArgumentException cause) {
            throw new IllegalArgumentException(FontLoader.concat("Invalid ISO duration string format: '", value, "'."), cause);
        }
    }
}
