/*
 * Message with a status, count, limit, flags and an untyped payload, registered once as the shared
 * default. dynamicMethod answers the base class's numbered requests.
 */
package unnamed;

public final class SettingsMessage5 extends LiteMessageBase {
    private int bitField0;
    private Object payload;
    private int status = 0;
    private int count;
    private int limit;
    private int flags;

    private static final SettingsMessage5 DEFAULT_INSTANCE;
    static {
        var defaultInstance = new SettingsMessage5();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessageBase.registerDefaultInstance(SettingsMessage5.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Same codes as InfoMessage after subtracting 1; any other code reaches throw null, which
        // throws NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The metadata carries two enum verifiers and five message classes referenced by
                // the info string.
                Object[] objs = {"", "", "", "", "", SettingsStatus.VERIFIER, "", PayloadType.VERIFIER,
                        ProtoConfigMessage.class, ProtoOptionMessage.class, ProtoStateMessage.class,
                        ProtoDetailMessage.class, ProtoPayloadMessage.class};
                return new LiteMessageBaseInfo(DEFAULT_INSTANCE, "", objs);
            case 3:
                return new SettingsMessage5();
            case 4:
                return new SettingsMessage5Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
