/*
 * Protocol buffer message with one int field and two long fields, backed by a single default
 * instance that is registered with GeneratedMessageBase when the class loads. The message runtime
 * calls dispatch with an operation code to obtain the field description, new instances, builders,
 * the default instance or the parser. newBuilder also goes through the default instance.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageBase {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int width_;
    private long timestampMicros_;
    private long durationMicros_;

    static {
        ProtoMessage3 message = new ProtoMessage3();
        DEFAULT_INSTANCE = message;
        GeneratedMessageBase.registerDefault(ProtoMessage3.class, message);
    }

    public static ProtoMessage3Builder newBuilder() {
        return (ProtoMessage3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setWidth(int width) {
        this.width_ = width;
    }

    public final void setTimestampMicros(long timestampMicros) {
        this.timestampMicros_ = timestampMicros;
    }

    public final void setDurationMicros(long durationMicros) {
        this.durationMicros_ = durationMicros;
    }

    // Answers the message runtime's requests by operation index.
    @Override
    public final Object dispatch(int operation, GeneratedMessageBase msg) {
        // Codes are mapped by TextJoiner.toIndex. Index 0 returns the byte 1, 2 the message
        // description, 3 a fresh message, 4 a builder, 5 the default instance and 6 the shared
        // parser. Any other index throws NullPointerException.
        switch (TextJoiner.toIndex(operation)) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] newInstance = new Object[]{"", "", ""};
                ProtoMessage3 rawMessageInfo = DEFAULT_INSTANCE;
                return new RawMessageInfo(rawMessageInfo, "", newInstance);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new ProtoMessage3Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile field lets readers see a fully built
                // parser, and the second check under the class lock keeps two threads from each
                // creating one.
                MessageParser current = parser;
                if (current == null) {
                    synchronized (ProtoMessage3.class) {
                        current = parser;
                        if (current == null) {
                            current = new ProtoParserImpl(DEFAULT_INSTANCE);
                            parser = current;
                        }
                    }
                }
                return current;
            default:
                throw null;
        }
    }
}
