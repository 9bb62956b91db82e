/*
 * Supplies schema info for generated lite message classes when kind is 0. Any other kind reports
 * no support and throws if asked for info.
 */
package unnamed;

public final class MessageInfoFactory implements MessageInfoSource {
    /**
     * The shared instance uses kind 0, the only kind that gives results.
     */
    public static final MessageInfoFactory instance = new MessageInfoFactory(0);
    public final int kind;

    public MessageInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public MessageSchemaInfo messageInfoFor(Class clazz) {
        switch (kind) {
            case 0:
                {
                    MessageSchemaInfo info;
                    if (GeneratedLiteMessage.class.isAssignableFrom(clazz)) {
                        try {
                            // The class's default instance is asked through dynamicMethod(3), and
                            // the result is cast to schema info. Any failure is logged and null is
                            // returned.
                            info = (MessageSchemaInfo) GeneratedLiteMessage.getDefaultInstance(clazz.asSubclass(GeneratedLiteMessage.class)).dynamicMethod(3);
                        } catch (Exception e) {
                            ViewErrorLogger.logError("Unable to get message info for " + clazz.getName(), e);
                            info = null;
                        }
                        return info;
                    } else {
                        // A class outside GeneratedLiteMessage is logged and gets null.
                        ErrorLogger.log("Unsupported message type: " + clazz.getName());
                        return null;
                    }
                }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public boolean isSupported(Class clazz) {
        switch (kind) {
            case 0:
                return GeneratedLiteMessage.class.isAssignableFrom(clazz);
            default:
                return false;
        }
    }
}
