package unnamed;

/** A single load, the primary of a PairedRequestCoordinator. */
public interface SimpleRequest extends LoadRequest {
}
