/*
 * Callback taking a long time value and a ByteBuffer2 token.
 */
package unnamed;

public interface TimeListener {
    void onTimeUpdate(long timeUs, ByteBuffer2 token);
}
