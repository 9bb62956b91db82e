/*
 * Message with four byte-sequence fields, which all start as ByteSequence.EMPTY; each setter
 * stores its value and sets its own bit in bitField. A default instance is registered when the
 * class loads. parseFrom, newBuilder and dynamicMethod all start from that instance, and
 * dynamicMethod hands out a parser that is built once, on first use.
 */
package unnamed;

public final class SettingsMessage3 extends GeneratedMessageBase {
    /**
     * Bits 1, 2, 4 and 8 record that the first to fourth values were set; e.g. setting the first
     * and third values gives 5.
     */
    private int bitField;
    private ByteSequence firstValue;
    private ByteSequence secondValue;
    private ByteSequence thirdValue;
    private ByteSequence fourthValue;
    private static final SettingsMessage3 DEFAULT_INSTANCE = new SettingsMessage3();
    private static volatile MessageParser parserInstance;

    public SettingsMessage3() {
        ByteSequence empty = ByteSequence.EMPTY;
        this.firstValue = empty;
        this.secondValue = empty;
        this.thirdValue = empty;
        this.fourthValue = empty;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage3.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage3 parseFrom(byte[] data, ExtensionRegistry registry) {
        // The whole array, from index 0 to data.length, is parsed, and the result passes through
        // checkInitialized before it is returned.
        SettingsMessage3 result = (SettingsMessage3) GeneratedMessageBase.parsePartial(DEFAULT_INSTANCE, data, data.length, registry);
        GeneratedMessageBase.checkInitialized(result);
        return result;
    }

    public final ByteSequence getFirstValue() {
        ByteSequence value = this.firstValue;
        return value;
    }

    public final ByteSequence getSecondValue() {
        ByteSequence value = this.secondValue;
        return value;
    }

    public final ByteSequence getThirdValue() {
        ByteSequence value = this.thirdValue;
        return value;
    }

    public final ByteSequence getFourthValue() {
        ByteSequence value = this.fourthValue;
        return value;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // CommonUtils.toOrdinal converts the request number. Ordinals 0 and 2 to 6 are served; any
        // other value, including 1, reaches throw null and fails with NullPointerException.
        switch (CommonUtils.toOrdinal(i)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr2 = new Object[]{"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr2);
            case 3:
                return new SettingsMessage3();
            case 4:
                return new SettingsMessage3Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field builds a single ProtoParserImpl
                // even when threads race.
                MessageParser parser = parserInstance;
                if (parser == null) {
                    synchronized (SettingsMessage3.class) {
                        parser = parserInstance;
                        if (parser == null) {
                            parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                            parserInstance = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public static SettingsMessage3Builder newBuilder() {
        SettingsMessage3Builder builder = (SettingsMessage3Builder) DEFAULT_INSTANCE.newBuilderForType();
        return builder;
    }

    public final void setFirstValue(ByteSequence byteSequence) {
        // getClass() rejects null with a NullPointerException before bitField or the field
        // changes.
        byteSequence.getClass();
        // The bit is set even when the value is EMPTY, so a field that was set can hold the same
        // value as one that wasn't.
        this.bitField |= 1;
        this.firstValue = byteSequence;
        return;
    }

    public final void setSecondValue(ByteSequence byteSequence) {
        byteSequence.getClass();
        this.bitField |= 2;
        this.secondValue = byteSequence;
        return;
    }

    public final void setThirdValue(ByteSequence byteSequence) {
        byteSequence.getClass();
        this.bitField |= 4;
        this.thirdValue = byteSequence;
        return;
    }

    public final void setFourthValue(ByteSequence byteSequence) {
        byteSequence.getClass();
        this.bitField |= 8;
        this.fourthValue = byteSequence;
        return;
    }
}
