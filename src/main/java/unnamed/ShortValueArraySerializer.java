/*
 * Array serializer for ShortValueArray, exposed as the singleton INSTANCE around the element
 * serializer. For decoding, it turns an array into a growable builder and appends each decoded
 * short at the builder's position. For encoding, it writes the first i elements one at a time
 * through per-index element encoders.
 */
package unnamed;

public final class ShortValueArraySerializer extends ArraySerializerBase {
    public static final ShortValueArraySerializer INSTANCE;

    static {
        ShortValue.Companion.getClass();
        INSTANCE = new ShortValueArraySerializer(ShortValueSerializer.INSTANCE);
    }

    @Override // unnamed.ArraySerializerBase
    public final int sizeOf(Object obj) {
        return ((ShortValueArray) obj).storage.length;
    }

    @Override // unnamed.ArraySerializerBase
    public final void decodeElement(ElementDecoder decoder, int i, Object obj) {
        ShortValueArrayBuilder builder = (ShortValueArrayBuilder) obj;
        builder.getClass();
        // Reads one short for index i, makes room, then stores it at position and advances it;
        // from position 3 this writes buffer[3] and leaves position 4.
        short value = decoder.decodeInlineElement(descriptor, i).decodeShort();
        ShortValueCompanion companion = ShortValue.Companion;
        ArrayBuilderSupport.growIfNeeded(builder);
        short[] buffer = builder.buffer;
        int position = builder.position;
        builder.position = position + 1;
        buffer[position] = value;
    }

    @Override // unnamed.ArraySerializerBase
    public final Object toBuilder(Object obj) {
        short[] storage = ((ShortValueArray) obj).storage;
        ShortValueArrayBuilder builder = new ShortValueArrayBuilder();
        // The builder starts on the existing storage with position at its end, so decoded elements
        // are appended after the current contents.
        builder.buffer = storage;
        builder.position = storage.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override // unnamed.ArraySerializerBase
    public final Object emptyCollection() {
        // An empty collection is a zero-length array.
        short[] storage = new short[0];
        return new ShortValueArray(storage);
    }

    @Override // unnamed.ArraySerializerBase
    public final void serializeElements(kotlinx.serialization.json.internal.c encoder, Object obj, int i) {
        short[] content = ((ShortValueArray) obj).storage;
        encoder.getClass();
        // Only indices 0 to i-1 are written, each through an encoder obtained for that index.
        for (int i2 = 0; i2 < i; i2++) {
            kotlinx.serialization.json.internal.c elementEncoder = encoder.i(descriptor, i2);
            short s = content[i2];
            ShortValueCompanion companion = ShortValue.Companion;
            elementEncoder.q(s);
        }
    }

    public ShortValueArraySerializer(ValueSerializer elementSerializer) {
        super(elementSerializer);
    }
}
