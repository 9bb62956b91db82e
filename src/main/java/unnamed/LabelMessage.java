/*
 * Message with two string fields, label and value, which both start empty. A shared default
 * instance is registered when the class loads, and dynamicMethod answers numbered requests using
 * that instance.
 */
package unnamed;

public final class LabelMessage extends MessageBase {
    private static final LabelMessage DEFAULT_INSTANCE = new LabelMessage();
    private int bitField;
    private static volatile MessageBaseParser parserInstance;
    private String label = "";
    private String value = "";

    static {
        MessageBase.registerDefaultInstance(LabelMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        MessageBaseParser parser;
        Object[] objArr;
        // Requests are shifted down by one, so method 7 becomes 6 and returns the parser. Method
        // 2, and any number outside 1 and 3 to 7, reaches throw null and fails with
        // NullPointerException.
        int mod = method - 1;
        if (mod == 0) {
            return (byte) 1;
        }
        if (mod == 2) {
            objArr = new Object[]{"", "", ""};
            LabelMessage instance = DEFAULT_INSTANCE;
            return new MessageBaseInfo(instance, "", objArr);
        }
        if (mod == 3) {
            return new LabelMessage();
        }
        if (mod == 4) {
            return new LabelMessageBuilder(DEFAULT_INSTANCE);
        }
        if (mod == 5) {
            return DEFAULT_INSTANCE;
        }
        if (mod == 6) {
            parser = parserInstance;
            // Double-checked locking: the volatile field lets later callers skip the lock once a
            // parser exists.
            if (parser == null) {
                synchronized (LabelMessage.class) {
                    parser = parserInstance;
                    if (parser == null) {
                        parser = new ProtoParser(DEFAULT_INSTANCE);
                        parserInstance = parser;
                    }
                }
            }
            return parser;
        }
        throw null;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }
}
