package unnamed;

public final class EmptyProtoMessage extends GeneratedBase {
    private static final EmptyProtoMessage defaultInstance = new EmptyProtoMessage();

    static {
        GeneratedBase.registerDefaultInstance(EmptyProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageInfoData(EmptyProtoMessage.defaultInstance, "\u0004\u0000", null);
            case 3:
                return new EmptyProtoMessage();
            case 4:
                return new DefaultBuilder(EmptyProtoMessage.defaultInstance);
            case 5:
                EmptyProtoMessage instance = EmptyProtoMessage.defaultInstance;
                return instance;
        }
    }
}
