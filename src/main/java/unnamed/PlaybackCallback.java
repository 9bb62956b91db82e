package unnamed;

/**
 * A playback callback MusicPlayerService unregisters.
 */
public interface PlaybackCallback {
}
