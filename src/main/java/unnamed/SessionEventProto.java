/*
 * Lite message with three int fields and a registered default instance; dispatch returns the init
 * flag, schema, new instance, builder or default instance.
 */
package unnamed;

public final class SessionEventProto extends LiteMessageBase {
    private static final SessionEventProto defaultInstance = new SessionEventProto();
    private int eventType_;
    private int eventCount_;
    private int timestampMillis_;

    @Override
    public final Object dispatch(int methodToInvoke) {
        // The method number is shifted down by one: method 3 lands on case 2 and yields the
        // schema, while method 2 lands on case 1 and throws NullPointerException.
        switch(methodToInvoke - 1) {
            case 0:
                return (byte)1;
            case 2:
                return new MessageSchema(defaultInstance, "", new Object[]{"", "", SharedCounterFactory.FACTORY_TWENTY_SIX, "", PremiumManager.KIND_26});
            case 3:
                return new SessionEventProto();
            case 4:
                return new SessionEventProtoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                throw null;
        }
    }

    static {
        LiteMessageBase.registerDefault(SessionEventProto.class, defaultInstance);
    }
}
