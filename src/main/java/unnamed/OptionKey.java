/*
 * An immutable option key holding its debug name, an int kind and an optional default value. The
 * public constructor leaves the default null, while of sets kind 0.
 */
package unnamed;

/**
 * The key of an option, named by its debug string: StreamTracer's call-option key passes a kind (its
 * name-resolution-delayed key), GifOptions' keys the value the option takes when none is set.
 */
public final class OptionKey {
    public final String name;
    public final int kind;
    public final Object defaultValue;

    public OptionKey(String name, int kind) {
        this(name, kind, null);
    }

    private OptionKey(String name, int kind, Object defaultValue) {
        this.name = name;
        this.kind = kind;
        this.defaultValue = defaultValue;
    }

    /**
     * The default comes first and the name second, the reverse of the constructor's order.
     */
    public static OptionKey of(Object defaultValue, String key) {
        return new OptionKey(key, 0, defaultValue);
    }
}
