/*
 * Lite message with five private fields and one default instance, created and registered in the
 * static initializer. dispatchMethod answers the runtime's numbered requests.
 */
package unnamed;

public final class ProtoConfigMessage extends LiteMessage {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;

    // fields are accessed reflectively through the message layout
    private int limit_;
    private int kind_;
    private int count_;
    private boolean enabled_;
    private boolean visible_;

    static {
        ProtoConfigMessage protoConfigMessage = new ProtoConfigMessage();
        DEFAULT_INSTANCE = protoConfigMessage;
        LiteMessage.registerDefaultInstance(ProtoConfigMessage.class, protoConfigMessage);
    }

    @Override
    public final Object dispatchMethod(int operation) {
        // Operation 1 returns 1, 3 the layout with the KindEnum and CountEnum verifiers, 4 a new
        // instance, 5 a builder over the default, and 6 the default. Operation 2 and any other
        // value throw NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", KindEnum.VERIFIER, "", CountEnum.VERIFIER, "", ""};
                ProtoConfigMessage protoConfigMessage = DEFAULT_INSTANCE;
                return new MessageLayout(protoConfigMessage, "", objArr);
            case 3:
                return new ProtoConfigMessage();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
