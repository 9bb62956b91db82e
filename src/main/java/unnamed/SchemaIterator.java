/*
 * Decodes a JSON object as a flat sequence that alternates keys and values. Each key takes two
 * indices, and elementName returns the key for both. At an even position, currentElement turns the
 * tag into a string literal; at an odd position, it looks the tag up in schema. decodeElementIndex
 * walks from 0 to size - 1 once and then returns -1, which ends the structure.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SchemaIterator extends TreeDecoderBase {
    public final List keys;
    public int position;
    public final int size;
    public final JsonObjectNode schema;

    public SchemaIterator(JsonDecoderConfig config, JsonObjectNode schema) {
        super(config, schema, null, 12);
        config.getClass();
        this.schema = schema;
        this.keys = CollectionsKt.X(((Iterable)schema.content.keySet()));
        // Example: keys a and b give size 4; indices 0 and 1 both name a, and 2 and 3 name b.
        this.size = this.keys.size() * 2;
        // Starts at -1 so the first decodeElementIndex returns 0.
        this.position = -1;
    }

    @Override
    public final String elementName(SerialDescriptor descriptor, int index) {
        descriptor.getClass();
        return (String) this.keys.get(index / 2);
    }

    @Override
    public final JsonElement currentObject() {
        return this.schema;
    }

    @Override
    public final JsonObjectNode getSchemaNode() {
        return this.schema;
    }

    @Override
    public final int decodeElementIndex(SerialDescriptor descriptor) {
        descriptor.getClass();
        int next = this.position;
        if(next < this.size - 1) {
            this.position = ++next;
            return next;
        }

        return -1;
    }

    @Override
    public final JsonElement currentElement(String tag) {
        tag.getClass();
        if(this.position % 2 == 0) {
            // touches JsonElements so its static state is initialized
            JsonSupport support = JsonElements.support;
            return new JsonLiteralNode(tag, true);
        }

        return (JsonElement) MapHelpers.valueFor(tag, this.schema);
    }

    @Override
    public final void endStructure(SerialDescriptor descriptor) {
        descriptor.getClass();
    }
}
