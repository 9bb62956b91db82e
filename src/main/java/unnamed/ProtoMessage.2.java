/*
 * Message type with a name string and an items list, starting empty and ProtoLists.EMPTY, that
 * answers generic requests through dispatchMethod. A shared default instance is registered with
 * the base class when the class loads. That instance seeds the builders, the field info and the
 * lazily created parser.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageBase {

    private int bitField0;
    private String name;
    private ProtoList items;

    public ProtoMessage() {
        name = "";
        items = ProtoLists.EMPTY;
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessageBase arg) {
        // Cases follow the index from TextJoiner.methodIndex: 0 returns the byte 1, 2 the
        // RawMessageInfo, 3 a new empty message, 4 a builder, 5 the default instance and 6 the
        // parser; 1 and any other index throw NullPointerException.
        switch (TextJoiner.methodIndex(method)) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        ProtoFields.class,
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new ProtoMessage();

            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // Double-checked lazy setup: the volatile PARSER is read once without the lock and
                // again under the class lock, so only one ProtoParserImpl is ever published.
                ProtoParser parser0 = PARSER;
                if (parser0 == null) {
                    synchronized (ProtoMessage.class) {
                        ProtoParser parser1 = PARSER;
                        if (parser1 == null) {
                            parser1 = new ProtoParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser1;
                        }

                        parser0 = parser1;
                    }
                }

                return parser0;

        }

        throw null;
    }

    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProtoMessage();

        registerDefaultInstance(ProtoMessage.class, ProtoMessage.DEFAULT_INSTANCE);
    }

    private static volatile ProtoParser PARSER;

}
