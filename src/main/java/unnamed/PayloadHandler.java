/*
 * Implementations receive the whole payload at once, along with the context and a boolean their
 * caller chooses.
 */
package unnamed;

/**
 * Handles a byte payload in a context; the flag is the one ByteArrayHandler's kind chooses.
 */
public interface PayloadHandler {
    void handle(HandlerContext context, byte[] payload, boolean flag);
}
