package unnamed;

/**
 * The key of an option attached to a call, named by its debug string; kind is the number its
 * declaration passes (StreamTracer's name-resolution-delayed key).
 */
public final class OptionKey {
    public final String name;
    public final int kind;

    public OptionKey(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

}
