/*
 * Message type with two string fields, an int field and an int bit field, whose operations are all
 * answered by dynamicMethod. One default instance is registered with GeneratedMessageBase when the
 * class loads. dynamicMethod returns that instance, a new instance, objects built around it, or a
 * lazily built shared parser, chosen by the index TextJoiner.methodIndex derives from the
 * requested method.
 */
package unnamed;

public final class PersonProto extends GeneratedMessageBase {
    private static final PersonProto DEFAULT_INSTANCE;
    private int bitField0_;
    private String stringField1 = "";
    private String stringField2 = "";
    private int intField;
    
    private static volatile MessageParser PARSER;
    
    static {
        GeneratedMessageBase.registerDefaultInstance(PersonProto.class, DEFAULT_INSTANCE = new PersonProto());
    }
    
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        switch (TextJoiner.methodIndex(method)) {
            case 0:
                return (byte) 1;
                
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        "",
                        ""
                });
                
            case 3:
                return new PersonProto();
                
            case 4:
                return new ImmutableMessage(DEFAULT_INSTANCE);
                
            case 5:
                return DEFAULT_INSTANCE;
                
            case 6:
                // Double-checked locking: the volatile field is read once without the lock and
                // again inside it, so concurrent callers end up sharing one ProtoParserImpl.
                MessageParser parser = PersonProto.PARSER;
                if (parser == null) {
                    synchronized (PersonProto.class) {
                        parser = PersonProto.PARSER;
                        if (parser == null) {
                            parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                            PersonProto.PARSER = parser;
                        }
                    }
                }
                
                return parser;
                
            default:
                throw null;
        }
    }
}
