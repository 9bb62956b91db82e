/*
 * Stores the default instance it was built from in value and holds nothing else.
 */
package unnamed;

/**
 * The parser of a protobuf message type, built from (and holding) the type's default instance.
 */
public class ProtoParserImpl {
    public final Object value;

    public ProtoParserImpl(Object value) {
        this.value = value;
    }
}
