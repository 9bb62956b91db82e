/*
 * Lite protocol-buffer-style message with two enum fields, format and orientation, each with a
 * presence bit in bitField. Callers use 1-based enum numbers. Setters subtract 1 before storing,
 * and getters map the stored value back, reading unknown values as 1. dynamicMethod is the single
 * entry point through which the LiteMessage base obtains the default instance, builders, new
 * instances, the schema descriptor and the parser.
 */
package unnamed;

public final class FormatOptions extends LiteMessage {
    /**
     * Registered with LiteMessage in the static block, so lookups by class find this instance
     * before any message is built.
     */
    private static final FormatOptions DEFAULT_INSTANCE;
    /**
     * Volatile plus the synchronized re-check in dynamicMethod means only one parser is ever
     * published, even if threads race on first use.
     */
    private static volatile MessageParser PARSER;
    /**
     * Bit 1 is set once format is assigned, and bit 2 once orientation is assigned.
     */
    private int bitField;
    private int format_;
    private int orientation_;

    static {
        FormatOptions formatOptions = new FormatOptions();
        DEFAULT_INSTANCE = formatOptions;
        LiteMessage.registerDefaultInstance(FormatOptions.class, formatOptions);
    }

    public static FormatOptionsBuilder newBuilder() {
        return (FormatOptionsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // unnamed.LiteMessage
    public final Object dynamicMethod(int i) {
        MessageParser parser;
        // The argument is 1-based, so i == 1 lands in case 0, which returns byte 1. Case 1 and
        // codes outside 0 to 6 throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                // Schema descriptor pairing each enum field with the verifier that checks its
                // values.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.formatVerifier, "", EnumVerifiers.orientationVerifier});
            case 3:
                return new FormatOptions();
            case 4:
                return new FormatOptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                // Second check under the class lock, so a thread that lost the race returns the
                // parser another thread just stored.
                synchronized (FormatOptions.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
        }
    }

    public final int getFormat() {
        int format = this.format_;
        int i;
        // Stored 0 to 4 maps to 1 to 5. For example, a stored 2 reads as 3, and a stored 7 falls
        // to 0 and is reported as 1.
        if (format == 0) {
            i = 1;
        } else if (format == 1) {
            i = 2;
        } else if (format == 2) {
            i = 3;
        } else if (format == 3) {
            i = 4;
        } else if (format == 4) {
            i = 5;
        } else {
            i = 0;
        }
        return i == 0 ? 1 : i;
    }

    public final int getOrientation() {
        int orientation = this.orientation_;
        int i;
        // Same scheme with three values: stored 0 to 2 reads as 1 to 3, and anything else reads as
        // 1.
        if (orientation == 0) {
            i = 1;
        } else if (orientation == 1) {
            i = 2;
        } else if (orientation == 2) {
            i = 3;
        } else {
            i = 0;
        }
        return i == 0 ? 1 : i;
    }

    public final void setFormat(int i) {
        // Takes the 1-based number. setFormat(3) stores 2, which getFormat maps back to 3.
        this.format_ = i - 1;
        this.bitField |= 1;
    }

    public final void setOrientation(int i) {
        this.orientation_ = i - 1;
        this.bitField |= 2;
    }
}
