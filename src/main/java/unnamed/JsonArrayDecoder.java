package unnamed;

/**
 * Decodes a JSON array's elements by index.
 */
public final class JsonArrayDecoder extends kotlinx.serialization.json.internal.a {

    public final JsonArray array;
    public final int size;
    public int currentIndex = -1; // tracks current element position

    public JsonArrayDecoder(JsonDecoderConfig config, JsonArray array) {
        super(config, null);

        config.getClass(); // validate config (kotlinc null check)

        this.array = array;
        this.size = array.elements.size();
    }

    @Override
    public final String P(SerialDescriptor descriptor, int index) {
		// Element names are the decimal index ("0", "1", "2", ...)
        descriptor.getClass();

        return String.valueOf(index);
    }

    @Override
    public final JsonElement R() {
        return this.array;

    }

    @Override
    public final int e(SerialDescriptor descriptor) {
        descriptor.getClass();
        int index = this.currentIndex;
        if (index < this.size - 1) {
            this.currentIndex = index + 1;
            return this.currentIndex;
        }
        return -1;
    }

    @Override
    public final JsonElement n(String key) {
        key.getClass();
        int index = Integer.parseInt(key);
        return (JsonElement) this.array.elements.get(index);
    }

	// uses Integer.parseInt(key) so key is assumed to be decimal digits
}
