/*
 * Callback contract: handle typed packets, dispatch session messages, and close.
 */
package unnamed;

public interface SessionCallback {
    void handlePacket(int type, Packet packet) throws ProtocolException;

    void dispatch(Session session, Message message, Listener listener);

    void close();
}
