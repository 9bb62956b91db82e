/*
 * Message type with two string fields and a presence bitmask, whose generated operations all go
 * through the ordinals handled in dynamicMethod. Loading the class registers the shared default
 * instance with the base class. Dispatch then returns the byte 1, a RawMessageInfo, a new
 * instance, a map wrapper, the default instance itself, or a parser that is created once on first
 * request.
 */
package unnamed;

public final class AppConfigMessage extends GeneratedMessageBase {
    /**
     * Volatile so the double-checked creation in ordinal 6 hands other threads a fully built
     * parser.
     */
    private static volatile Parser PARSER = null;
    private static final AppConfigMessage DEFAULT_INSTANCE = new AppConfigMessage();

    private int bitField0_;  // presence bits for set fields
    private String key = "";

    private String value = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(AppConfigMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches the generated-message operations by ordinal.
    @Override
    public final Object dynamicMethod(int operation, GeneratedMessageBase protoImpl) {
        switch (LayoutMath.ordinalOf(operation)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] codePoints = {
                        "", "", ""
                };
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        codePoints
                );
            }
            case 3: {
                return new AppConfigMessage();
            }
            case 4: {
                return new ProtoMapWrapper(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parserImpl = PARSER;
                if (parserImpl == null) {
                    synchronized (AppConfigMessage.class) {
                        // Read again under the class lock so that two racing threads create only
                        // one parser.
                        parserImpl = PARSER;
                        if (parserImpl == null) {
                            parserImpl = new ProtoParserImpl(DEFAULT_INSTANCE);
                            PARSER = parserImpl;
                        }
                    }
                }
                return parserImpl;
            }
            default:
                // Other ordinals, 1 among them, end in a NullPointerException, since throwing null
                // does that.
                throw null;
        }
    }
}
