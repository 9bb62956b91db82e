package unnamed;

/**
 * A listener held in a TrackGroup's slots.
 */
public interface CallbackListener {
}
