package unnamed;

/** The config state a ConfigHolder pairs with its two flags. */
public interface ConfigState {
}
