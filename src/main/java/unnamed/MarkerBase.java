package unnamed;

/** The marker interface SerializableMarker extends. */
public interface MarkerBase {
}
