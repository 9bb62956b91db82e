/*
 * A generated protocol-buffer message whose dispatch answers requests by the index that
 * LayoutMath.toIndex returns. Index 0 gives byte 1, 2 the message layout, 3 a new empty instance,
 * 4 a builder over the default instance, 5 the default instance and 6 the shared parser. The
 * static initializer creates the default instance and registers it with GeneratedMessageBase.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessageBase {
    /**
     * Volatile so the double-checked locking in dispatch publishes a fully built parser.
     */
    private static volatile ProtoParser PARSER;
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField0;
    private String name_;
    private int version_;
    private int count_;
    private ProtoList items_;
    private MessageList entries_;
    private ByteBlob mode_;

    /**
     * Fields start at empty values rather than null, so an unset field reads as empty.
     */
    public SettingsProto() {
        name_ = "";
        items_ = ProtoListImpl.EMPTY;
        entries_ = MessageListImpl.EMPTY;
        mode_ = ByteBlob.EMPTY;
    }

    @Override
    public final Object dispatch(int what, GeneratedMessageBase other) {
        switch (LayoutMath.toIndex(what)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", AppConfigMessage.class, ""});
            }
            case 3: {
                return new SettingsProto();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser parser = SettingsProto.PARSER;
                if(parser == null) {
                    Class<SettingsProto> lock = SettingsProto.class;
                    // The second read inside the lock stops two threads from each creating a
                    // parser.
                    synchronized(lock) {
                        parser = SettingsProto.PARSER;
                        if(parser == null) {
                            parser = new ProtoParserImpl(SettingsProto.DEFAULT_INSTANCE);
                            SettingsProto.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            default: {
                // throw null raises a NullPointerException for any other index, 1 included.
                throw null;
            }
        }
    }

    static {
        SettingsProto defaultInstance = new SettingsProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(SettingsProto.class, defaultInstance);
    }
}
