/*
 * Lite message with two string fields. Static setters fill the fields and mark presence bits, and
 * dynamicMethod returns a different object for each supported argument.
 */
package unnamed;

public final class SettingsMessage7 extends ProtoLiteMessage {

    private static final SettingsMessage7 defaultInstance;
    private int bitField;
    private String packageName = "";
    private String versionName = "";

    public static SettingsMessage7Builder newBuilder() {
        return (SettingsMessage7Builder) defaultInstance.createBuilder();
    }

    static {
        SettingsMessage7 settingsMessage = new SettingsMessage7();
        defaultInstance = settingsMessage;
        ProtoLiteMessage.registerDefaultInstance(SettingsMessage7.class, settingsMessage);
    }

    public static void setPackageName(SettingsMessage7 instance, String value) {
        // getClass throws NullPointerException on null before the field is changed.
        value.getClass();
        // Bit 1 marks the package name as set; versionName uses bit 2.
        instance.bitField |= 1;
        instance.packageName = value;
    }

    public static void setVersionName(SettingsMessage7 instance, String value) {
        value.getClass();
        instance.bitField |= 2;
        instance.versionName = value;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Argument 1 gives byte 1, 3 the schema info, 4 a new message, 5 a builder over the
        // default instance, and 6 the default instance. Any other value throws
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", "", ""};
                SettingsMessage7 instance = defaultInstance;
                return new RawSchemaInfo(instance, "", objArr);
            case 3:
                return new SettingsMessage7();
            case 4:
                return new SettingsMessage7Builder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                throw null;
        }
    }
}
