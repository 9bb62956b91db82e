package unnamed;

/**
 * The callback ValueCallback extends.
 */
public interface BaseCallback {
}
