/*
 * A generated protobuf-lite style message that holds one repeated list of Element values. A single
 * default instance is registered at class load. The builder, the parser and the schema info all
 * come from it. dynamicMethod answers the runtime's numbered requests from that instance, and
 * addItem makes the list writable before it appends.
 */
package unnamed;

public final class RepeatedMessage extends GeneratedMessageBase {
    private static final RepeatedMessage DEFAULT_INSTANCE;
    private static volatile Parser parser;
    /**
     * Starts as the shared empty list, which is not modifiable, so the first addItem replaces it.
     */
    private ItemList items;
    
    static {
        DEFAULT_INSTANCE = new RepeatedMessage();
        GeneratedMessageBase.registerDefaultInstance(RepeatedMessage.class, RepeatedMessage.DEFAULT_INSTANCE);
    }
    
    public RepeatedMessage() {
        this.items = EmptyLists.EMPTY;
    }
    
    public static RepeatedMessageBuilder newBuilder() {
        return (RepeatedMessageBuilder)RepeatedMessage.DEFAULT_INSTANCE.createBuilder();
    }
    
    public final void addItem(final Element element) {
        final ItemList items = this.items;
        // A list that is not modifiable is swapped for a mutable copy with twice its size as
        // capacity before the write. For example, size 3 gives capacity 6.
        if (!((ProtoListFlags)items).isModifiable) {
            final int size = items.size();
            this.items = items.mutableCopyWithCapacity(size + size);
        }
        this.items.add(element);
    }
    
    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageBase generatedMessageBase) {
        // The request number is first mapped to an index, and each case builds or returns the
        // matching object.
        switch (TextJoiner.methodToIndex(n)) {
            default: {
                throw null;
            }
            case 6: {
                Parser parser;
                // Double-checked locking: the volatile read avoids the lock once the parser is
                // set, and the second read inside the lock stops two threads from each building a
                // parser.
                if ((parser = RepeatedMessage.parser) == null) {
                    synchronized (RepeatedMessage.class) {
                        parser = RepeatedMessage.parser;
                        if (parser == null) {
                            parser = new ProtoParserImpl(RepeatedMessage.DEFAULT_INSTANCE);
                            RepeatedMessage.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return RepeatedMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                // Builders start from the default instance.
                return new RepeatedMessageBuilder(RepeatedMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new RepeatedMessage();
            }
            case 2: {
                final Object[] setObjects = {"", Element.class};
                return new RawMessageInfo(RepeatedMessage.DEFAULT_INSTANCE, "", setObjects);
            }
            case 0: {
                // Request index 0 is answered with the byte 1.
                return (byte)1;
            }
        }
    }
}
