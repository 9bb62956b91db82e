package unnamed;

/** The provider a ComponentBundle carries. */
public interface ComponentProvider {
}
