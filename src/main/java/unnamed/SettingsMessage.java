/*
 * Generated message type with a shared default instance, registered with the base class when the
 * class loads. dispatch answers runtime requests chosen through TextJoiner.methodIndex. It returns
 * a marker byte, message info, a new instance, a builder, the default instance or a shared parser.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageBase {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int zza;
    private boolean zzb;
    private boolean zzc;
    private boolean zzd;

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageBase message) {
        switch (TextJoiner.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", "", ""};
                SettingsMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                // A fresh instance, separate from the default one.
                return new SettingsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                int unusedShift = 2 >> 6;
                // Double-checked locking: the volatile field is read once, then read again under
                // the class lock, so concurrent callers share a single parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
