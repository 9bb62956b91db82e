/*
 * Holds a message record with optional metadata and two byte-string fields, built on
 * GeneratedMessageBase. One default instance is created and registered with the base when the
 * class loads. Both parse methods use it as the prototype, and dynamicMethod returns it, a fresh
 * instance, a factory or a lazily created shared parser to the base by request number. getMetadata
 * substitutes the metadata type's default instance when none is stored.
 */
package unnamed;

public final class ConsentRecord extends GeneratedMessageBase {
    private static final ConsentRecord DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField;
    private ConsentRecordMetadata metadata;
    private ByteString firstBytes = ByteString.e;
    /**
     * secondBytes starts as the same ByteString object that firstBytes holds.
     */
    private ByteString secondBytes = firstBytes;

    static {
        ConsentRecord defaultRecord = new ConsentRecord();
        DEFAULT_INSTANCE = defaultRecord;
        GeneratedMessageBase.registerDefaultInstance(ConsentRecord.class, defaultRecord);
    }

    public static ConsentRecord parseFrom(CodedInput input, ExtensionRegistry extensionRegistry) {
        return (ConsentRecord) GeneratedMessageBase.parseFromStream(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Unlike parseFrom, this parses the entire array as a partial message and only afterwards runs
     * checkInitialized on it.
     */
    public static ConsentRecord parseFromBytes(byte[] data, ExtensionRegistry extensionRegistry) {
        GeneratedMessageBase message = GeneratedMessageBase.parsePartialFrom(DEFAULT_INSTANCE, data, data.length, extensionRegistry);
        GeneratedMessageBase.checkInitialized(message);
        return (ConsentRecord) message;
    }

    public final ByteString getFirstStringField9() {
        return this.firstBytes;
    }

    public final ByteString getTcStringField8() {
        return this.secondBytes;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase arg) {
        // LayoutMath.toNumber maps the request to a case; 1 and anything above 6 reach default,
        // where throw null raises a NullPointerException.
        switch (LayoutMath.toNumber(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConsentRecord();
            case 4:
                return new GeneratedMessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and re-read under the class lock, so racing threads end up
                // sharing one ProtoParserImpl instead of each storing its own.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConsentRecord.class) {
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

    public final ConsentRecordMetadata getMetadata() {
        ConsentRecordMetadata metadata = this.metadata;
        return metadata == null ? ConsentRecordMetadata.getDefaultInstance() : metadata;
    }
}
