/*
 * Protocol-buffer style message with a bit field and three long fields that default to -1; the
 * class registers its single default instance on load and answers framework requests through
 * dynamicMethod.
 */
package unnamed;

public final class TimingRecord extends GeneratedMessageBase {
    private static volatile ProtoParser PARSER;
    private static final TimingRecord DEFAULT_INSTANCE = new TimingRecord();
    private int bitField;
    private long endTime = -1;
    private long startTime = -1;
    private long sampleTime = -1;

    static {
        GeneratedMessageBase.registerDefaultInstance(TimingRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase message) {
        // The index picks the result: 0 the byte 1, 2 the message info, 3 a fresh instance, 4 a
        // builder over the default, 5 the default itself, 6 the shared parser; other indexes throw
        // NullPointerException.
        switch (TextJoiner.toMethodIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", "", ""});
            case 3:
                return new TimingRecord();
            case 4:
                return new TimingRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates the parser only once, even
                // under concurrent calls.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (TimingRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
