package unnamed;

/** Provides {@link MessageInfo} for supported classes. */
public interface MessageInfoProvider {
    MessageInfo getInfo(Class messageType);

    boolean isSupported(Class messageType);
}
