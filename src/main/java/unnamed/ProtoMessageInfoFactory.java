/*
 * Looks up message info for LiteMessage subclasses through the type's default instance. provider
 * selects the behaviour, and only provider 0 performs a lookup.
 */
package unnamed;

public final class ProtoMessageInfoFactory implements MessageInfoSource {
    public final int provider;
    public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory(0);

    public ProtoMessageInfoFactory(int i) {
        this.provider = i;
    }

    @Override
    public final LiteMessageInfo messageInfoFor(Class messageType) {
        switch (provider) {
            case 0:
                // An unsupported type is reported and yields null instead of an exception.
                if (!LiteMessage.class.isAssignableFrom(messageType)) {
                    ErrorLogger.reportError("Unsupported message type: ".concat(messageType.getName()));
                    return null;
                }

                try {
                    return (LiteMessageInfo) LiteMessage.getDefaultInstance(messageType.asSubclass(LiteMessage.class)).invokeMethod(3);
                } catch (Exception e) {
                    // Any exception from the lookup or the cast is reported with the class name
                    // and turns into a null result.
                    ViewErrorLogger.report("Unable to get message info for ".concat(messageType.getName()),
                            e);
                    return null;
                }
            default:
                // Any provider other than 0 throws here, while isSupported returns false for it.
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class messageType) {
        switch (provider) {
            case 0:
                return LiteMessage.class.isAssignableFrom(messageType);
        }
        return false;
    }
}
