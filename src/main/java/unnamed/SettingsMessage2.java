/*
 * Message type with a repeated int list and three string fields, tracked by a presence bitmask and
 * served through an ordinal-keyed dispatch method. Loading the class registers the default
 * instance, and builders come from that instance. setCityName records presence in the lowest bit.
 * addValue replaces a non-mutable list with a mutable copy before appending.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessageBase {
    /**
     * Volatile so the double-checked creation in ordinal 6 publishes a fully built parser to every
     * thread.
     */
    private static volatile Parser PARSER = null;
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();

    private int bitField0_;  // presence bits for set fields
    /**
     * Starts as the shared ProtoListImpl.EMPTY instance; addValue never appends to a list whose
     * isMutable flag is false.
     */
    private ProtoList values = ProtoListImpl.EMPTY;
    private String cityName = "";
    private String label = "";
    private String description = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    /**
     * Casts the result of the default instance's createBuilder to SettingsBuilder.
     */
    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setCityName(String cityName) {
        // getClass makes a null cityName throw NullPointerException before the presence bit or the
        // field changes.
        cityName.getClass();
        // The lowest bit, value 1, marks cityName as set.
        this.bitField0_ |= 1;
        this.cityName = cityName;
    }

    public final void addValue(int value) {
        ProtoList list = this.values;
        // Copy-on-write: a non-mutable list is replaced by a copy sized to twice its current size
        // before the int is added, so the shared list is not appended to here. For example, size 3
        // gives a capacity of 6.
        if (!((ProtoListFlags) list).isMutable) {
            ProtoListImpl impl = (ProtoListImpl) list;
            int size = impl.size;
            this.values = impl.copyWithCapacity(size + size);
        }
        ((ProtoListImpl) this.values).addInt(value);
    }

    // Dispatches the generated-message operations by ordinal.
    @Override
    public final Object dynamicMethod(int operation, GeneratedMessageBase protoImpl) {
        switch (LayoutMath.ordinalOf(operation)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] codePoints;
                codePoints = new Object[]{
                        "", "", ValueVerifiers.DEFAULT, "", "", ""

                };
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        codePoints
                );
            }
            case 3: {
                return new SettingsMessage2();
            }
            case 4: {
                return new SettingsBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parserImpl2 = PARSER;
                if (parserImpl2 == null) {
                    synchronized (SettingsMessage2.class) {
                        // Read again under the class lock so that racing threads create only one
                        // parser.
                        parserImpl2 = PARSER;
                        if (parserImpl2 == null) {
                            parserImpl2 = new ProtoParserImpl(DEFAULT_INSTANCE);
                            PARSER = parserImpl2;
                        }
                    }
                }
                return parserImpl2;
            }
            default:
                // Other ordinals, 1 among them, throw NullPointerException, as throwing null does.
                throw null;
        }
    }
}
