/*
 * Message type with name and title string fields, both starting empty, that answers generic
 * requests through dispatchMethod. A shared default instance is registered with the base class
 * when the class loads. That instance seeds the builders and the lazily created parser.
 */
package unnamed;

public final class LiteMessage extends LiteMessageBase {

    private int bitField0;

    private String name;

    private String title;

    public final String getName() {
        return this.name;
    }

    public LiteMessage() {
        this.name = "";
        this.title = "";

    }

    @Override
    public final Object dispatchMethod(int method) {
        // The argument is shifted down by one, so method 1 returns the byte 1, 3 the RawInfo, 4 a
        // new empty message, 5 a builder, 6 the default instance and 7 the parser; 2 and any other
        // value throw NullPointerException.
        switch (method - 1) {
            case 0:

                return (byte) 1;

            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                };
                return new RawInfo(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new LiteMessage();

            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // Double-checked lazy setup: the volatile PARSER is read once without the lock and
                // again under the class lock, so only one GeneratedParser is ever published.
                ProtoParser2 parser0 = PARSER;
                if (parser0 == null) {
                    synchronized (LiteMessage.class) {
                        ProtoParser2 parser1 = PARSER;
                        if (parser1 == null) {
                            parser1 = new GeneratedParser(DEFAULT_INSTANCE);
                            PARSER = parser1;
                        }

                        parser0 = parser1;
                    }
                }

                return parser0;

        }

        throw null;
    }

    private static final LiteMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new LiteMessage();

        registerDefaultInstance(LiteMessage.class, LiteMessage.DEFAULT_INSTANCE);
    }

    private static volatile ProtoParser2 PARSER;

}
