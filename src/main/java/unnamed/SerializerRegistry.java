/*
 * Holds one shared registration linking the key spec class to the primitive type class through the
 * default constructor function.
 */
package unnamed;

public abstract class SerializerRegistry {
    public static final PrimitiveRegistration registry = new PrimitiveRegistration(KeySpec.class, PrimitiveType.class, RegistrationFunctions.DEFAULT_CONSTRUCTOR);
}
