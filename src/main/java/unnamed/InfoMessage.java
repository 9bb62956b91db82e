/*
 * Message with a version and two strings. The static setters write a given instance's fields and
 * mark each one in bitField0, and dynamicMethod answers the base class's numbered requests for a
 * fresh instance, a builder, the shared default instance or field metadata.
 */
package unnamed;

public final class InfoMessage extends GeneratedLiteMessage {

    private int bitField0;
    private int version;
    private String title = "";
    private String subtitle = "";

    private static final InfoMessage DEFAULT_INSTANCE;

    static {
        InfoMessage defaultInstance = new InfoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedLiteMessage.registerDefaultInstance(InfoMessage.class, defaultInstance);
    }

    public static void setTitle(InfoMessage message, String value) {
        // value.getClass() throws NullPointerException on a null string before any field or bit
        // changes; setSubtitle does the same.
        value.getClass();
        // The presence bits stay distinct: title uses 1, subtitle 2 and version 4.
        message.bitField0 |= 1;
        message.title = value;
    }

    public static void setSubtitle(InfoMessage message, String value) {
        value.getClass();
        message.bitField0 |= 2;
        message.subtitle = value;
    }

    public static void setVersion(InfoMessage message, int value) {
        message.bitField0 |= 4;
        message.version = value;
    }

    public static InfoMessageBuilder newBuilder() {
        return (InfoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Requests are one-based: 1 gives byte 1, 3 the metadata, 4 a new message, 5 a builder, 6
        // the default instance; 2 and any other code give null.
        int op = methodToInvoke - 1;
        if (op == 0) {
            return (byte) 1;
        } else if (op != 2) {
            if (op != 3) {
                if (op != 4) {
                    if (op != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new InfoMessageBuilder(DEFAULT_INSTANCE);
            }
            return new InfoMessage();
        } else {
            Object[] objects = {"", "", "", ""};
            return new GeneratedLiteMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
    }
}
