/*
 * Message class whose behaviour is dispatched through dynamicMethod. The switch on
 * LayoutMath.ordinalOf returns a constant byte, message info built over the default instance, a
 * new instance, a wrapper, the default instance itself, or a lazily created parser. The default
 * instance is created and registered in the static initializer before any dispatch can use it.
 */
package unnamed;

public final class ProtoMessageImpl extends GeneratedMessageBase {
    private static final ProtoMessageImpl DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private ProtoList unknownFields = ProtoArrayList.EMPTY;

    static {
        ProtoMessageImpl protoMessageImpl = new ProtoMessageImpl();
        DEFAULT_INSTANCE = protoMessageImpl;
        registerDefault(ProtoMessageImpl.class, protoMessageImpl);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase arg) {
        switch (LayoutMath.ordinalOf(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] args = {"", ProtoListItem.class};
                ProtoMessageImpl defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", args);
            case 3:
                return new ProtoMessageImpl();
            case 4:
                return new ImmutableMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: PARSER is volatile and is read again under the class
                    // lock, so concurrent first calls create only one parser.
                    synchronized(ProtoMessageImpl.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Unhandled ordinals, including 1, throw a NullPointerException because null is
            // thrown.
            default: throw null;
        }
    }

}
