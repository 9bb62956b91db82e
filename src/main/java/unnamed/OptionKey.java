package unnamed;

/** A named option with the value it takes when none is set (GifOptions' keys). */
public final class OptionKey {
    public final Object defaultValue;
    public final String key;

    private OptionKey(Object defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public static OptionKey of(Object defaultValue, String key) {
        return new OptionKey(defaultValue, key);
    }
}
