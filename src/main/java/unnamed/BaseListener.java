package unnamed;

/**
 * The common type of the listener interfaces that extend it (AnimationListener, LongListener...).
 */
public interface BaseListener {
}
