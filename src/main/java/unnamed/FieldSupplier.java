/*
 * Provider that returns the ProtoParserImpl's value field, read anew on each get call rather than
 * kept.
 */
package unnamed;

import javax.inject.Provider;

public final class FieldSupplier implements Provider {
    public final ProtoParserImpl source;

    public FieldSupplier(ProtoParserImpl protoParserImpl) {
        this.source = protoParserImpl;
    }

    @Override
    public final Object get() {
        return this.source.value;
    }
}
