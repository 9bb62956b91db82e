package unnamed;

/**
 * Listens to the player's state (MusicPlayerService.registerListener).
 */
public interface StateListener {
}
