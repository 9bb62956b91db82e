package unnamed;

/**
 * A callback MusicPlayerService registers with the player.
 */
public interface CallbackRegistrar {
}
