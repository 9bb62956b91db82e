package unnamed;

/**
 * Listens to the player's queue (MusicPlayerService.setQueueListener).
 */
public interface QueueListener {
}
