package unnamed;

/** The component a ComponentException concerns. */
public interface ComponentInfo {
}
