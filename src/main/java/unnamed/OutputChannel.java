/*
 * Declares a closable channel that writes ints and messages, flushes, and can be wrapped with a
 * ChannelCodec.
 */
package unnamed;

public interface OutputChannel {

    void close();

    OutputChannel wrap(ChannelCodec cypher);

    void writeInt(int value);

    void flush();

    void writeMessage(ChannelMessage message);

    boolean isClosed();
}
