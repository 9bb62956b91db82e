/*
 * Builds, once at class load, a map from Kotlin class objects to their built-in serializers and
 * publishes it in BUILTIN_SERIALIZERS. Types that are always present are added directly: String,
 * the primitives and their arrays, the unsigned scalars, Unit and Void. Types that may be missing
 * at runtime, namely Duration, the unsigned arrays and Uuid, are each added inside their own try.
 * A missing class then skips just that entry instead of failing the whole initializer.
 */
package unnamed;

import kotlin.Unit;

public abstract class TypeAdapterRegistry {
    /**
     * Assigned only in the static block, so it is complete once class initialization finishes.
     */
    public static final MapBuilder BUILTIN_SERIALIZERS;

    static {
        MapBuilder builder = new MapBuilder();
        BuiltinSerializers.serializer(StringCompanionObject.INSTANCE);
        // Keys are what ClassUtils.kotlinClass returns for each Java class, so lookups need keys
        // built the same way.
        builder.put(ClassUtils.kotlinClass(String.class), StringSerializer.INSTANCE);
        CharCompanionObject.INSTANCE.getClass();
        // Primitive classes such as char.class are the keys here, and the array entries that
        // follow use the matching primitive array classes.
        builder.put(ClassUtils.kotlinClass(char.class), CharSerializer.INSTANCE);
        builder.put(ClassUtils.kotlinClass(char[].class), CharArraySerializer.INSTANCE);
        DoubleCompanionObject.INSTANCE.getClass();
        builder.put(ClassUtils.kotlinClass(double.class), DoubleSerializer.INSTANCE);
        builder.put(ClassUtils.kotlinClass(double[].class), DoubleArraySerializer.INSTANCE);
        FloatCompanionObject.INSTANCE.getClass();
        builder.put(ClassUtils.kotlinClass(float.class), FloatSerializer.INSTANCE);
        builder.put(ClassUtils.kotlinClass(float[].class), FloatArraySerializer.INSTANCE);
        LongCompanionObject.INSTANCE.getClass();
        builder.put(ClassUtils.kotlinClass(long.class), LongSerializer.INSTANCE);
        builder.put(ClassUtils.kotlinClass(long[].class), LongArraySerializer.INSTANCE);
        ULong.Companion.getClass();
        builder.put(ClassUtils.kotlinClass(ULong.class), ULongSerializer.INSTANCE);
        IntCompanionObject.INSTANCE.getClass();
        builder.put(ClassUtils.kotlinClass(int.class), IntSerializer.INSTANCE);
        builder.put(ClassUtils.kotlinClass(int[].class), IntArraySerializer.INSTANCE);
        UInt.Companion.getClass();
        builder.put(ClassUtils.kotlinClass(UInt.class), UIntSerializer.INSTANCE);
        ShortCompanionObject.INSTANCE.getClass();
        builder.put(ClassUtils.kotlinClass(short.class), ShortSerializer.INSTANCE);
        builder.put(ClassUtils.kotlinClass(short[].class), ShortArraySerializer.INSTANCE);
        UShort.Companion.getClass();
        builder.put(ClassUtils.kotlinClass(UShort.class), UShortSerializer.INSTANCE);
        ByteCompanionObject.INSTANCE.getClass();
        builder.put(ClassUtils.kotlinClass(byte.class), ByteSerializer.INSTANCE);
        builder.put(ClassUtils.kotlinClass(byte[].class), ByteArraySerializer.INSTANCE);
        UByte.Companion.getClass();
        builder.put(ClassUtils.kotlinClass(UByte.class), UByteSerializer.INSTANCE);
        BooleanCompanionObject.INSTANCE.getClass();
        builder.put(ClassUtils.kotlinClass(boolean.class), BooleanSerializer.INSTANCE);
        builder.put(ClassUtils.kotlinClass(boolean[].class), BooleanArraySerializer.INSTANCE);
        Unit.INSTANCE.getClass();
        builder.put(ClassUtils.kotlinClass(Unit.class), UnitSerializer.INSTANCE);
        // Void.class is paired with NothingSerializer.
        builder.put(ClassUtils.kotlinClass(Void.class), NothingSerializer.INSTANCE);
        // the dead throw keeps the checked catch clause legal
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The companion is touched before the put, so a missing Duration class throws
            // NoClassDefFoundError here and the map is left without that entry.
            Duration.Companion.getClass();
            builder.put(ClassUtils.kotlinClass(Duration.class), DurationSerializer.INSTANCE);
        }
        catch(NoClassDefFoundError | ClassNotFoundException ignored) {
        }

        // Each optional type has its own try, so one missing class never removes another type's
        // entry.
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            builder.put(ClassUtils.kotlinClass(ULongArray.class), ULongArraySerializer.INSTANCE);
        }
        catch(NoClassDefFoundError | ClassNotFoundException ignored) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            builder.put(ClassUtils.kotlinClass(UIntArray.class), UIntArraySerializer.INSTANCE);
        }
        catch(NoClassDefFoundError | ClassNotFoundException ignored) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            builder.put(ClassUtils.kotlinClass(UShortArray.class), UShortArraySerializer.INSTANCE);
        }
        catch(NoClassDefFoundError | ClassNotFoundException ignored) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            builder.put(ClassUtils.kotlinClass(UByteArray.class), UByteArraySerializer.INSTANCE);
        }
        catch(NoClassDefFoundError | ClassNotFoundException ignored) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Same pattern as Duration: the companion is touched before the put.
            Uuid.Companion.getClass();
            builder.put(ClassUtils.kotlinClass(Uuid.class), UuidSerializer.INSTANCE);
        }
        catch(NoClassDefFoundError | ClassNotFoundException ignored) {
        }

        // build runs after every optional block, so the map holds whichever optional entries
        // loaded.
        BUILTIN_SERIALIZERS = builder.build();
    }
}
