package unnamed;

public final class FieldSupplier implements ValueFactory {
    public final ProtoParserImpl source;

    public FieldSupplier(ProtoParserImpl protoParserImpl) {
        this.source = protoParserImpl;
    }

    @Override
    public final Object get() {
        return this.source.value;
    }
}
