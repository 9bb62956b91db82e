/*
 * Message record of event fields. Each setter stores its value and sets one presence bit. The
 * static initializer builds and registers the single default instance. dynamicMethod answers the
 * base class's requests by index, and newBuilder gets its builder from that default through
 * createBuilder.
 */
package unnamed;

public final class ProtoRecord extends GeneratedMessageBase {
    private static final ProtoRecord DEFAULT_INSTANCE;
    /**
     * Presence bits: 0x1 eventTime, 0x2 elapsed, 0x4 status, 0x8 eventName, 0x10 category, 0x20
     * sequence, 0x40 detail.
     */
    private int bitField;
    private long eventTime;
    private long elapsed;
    private String eventName;
    private String category;
    private long sequence;
    private String detail;
    private int status;
    private static volatile MessageParser cachedParser;

    /**
     * String fields start as empty strings, not null.
     */
    public ProtoRecord() {
        this.eventName = "";
        this.category = "";
        this.detail = "";
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE = new ProtoRecord());
    }

    public final void setEventTime(final long eventTime) {
        this.bitField |= 0x1;
        this.eventTime = eventTime;
    }

    public final void setElapsed(final long elapsed) {
        this.bitField |= 0x2;
        this.elapsed = elapsed;
    }

    public final void setEventName(final String eventName) {
        this.bitField |= 0x8;
        this.eventName = eventName;
    }

    public final void setCategory(final String category) {
        // getClass throws NullPointerException on a null category before any field or bit changes.
        category.getClass();
        this.bitField |= 0x10;
        this.category = category;
    }

    public final void setSequence(final long sequence) {
        this.bitField |= 0x20;
        this.sequence = sequence;
    }

    public final void setDetail(final String detail) {
        this.bitField |= 0x40;
        this.detail = detail;
    }

    /**
     * Stores one less than the argument, so setStatus(1) stores 0.
     */
    public final void setStatus(final int n) {
        this.status = n - 1;
        this.bitField |= 0x4;
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageBase message) {
        // Index 0 yields byte 1, 3 a new empty record, 4 a builder seeded with the default, 5 the
        // default itself; unmatched indexes reach throw null.
        switch (TextJoiner.methodIndex(n)) {
            case 0: {
                return (byte)1;
            }
            case 4: {
                return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoRecord();
            }
            case 2: {
                final Object[] array = { "", "", "", "", StatusCodes.VERIFIER, "", "", "", "" };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", array);
            }
            case 6: {
                MessageParser cachedParser;
                // Double-checked locking: the volatile field publishes the built parser, and the
                // recheck under the class lock keeps a second one from being made.
                if ((cachedParser = ProtoRecord.cachedParser) == null) {
                    synchronized (ProtoRecord.class) {
                        if ((cachedParser = ProtoRecord.cachedParser) == null) {
                            ProtoRecord.cachedParser = (cachedParser = new DefaultInstanceParser(ProtoRecord.DEFAULT_INSTANCE));
                        }
                    }
                }
                return cachedParser;
            }
            case 5: {
                return ProtoRecord.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    public static ProtoRecordBuilder newBuilder() {
        return (ProtoRecordBuilder)ProtoRecord.DEFAULT_INSTANCE.createBuilder();
    }
}
