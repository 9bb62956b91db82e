/*
 * Returns whatever SerializerHolder.INSTANCE holds, on every call.
 */
package unnamed;

public final class SerializerProvider
{
    public final Serializer serializer() {
        return SerializerHolder.INSTANCE;
    }
}
