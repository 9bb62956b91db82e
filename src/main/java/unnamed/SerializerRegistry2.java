/*
 * When the class loads, builds a static registry with a g53 builder, mapping ul4 to an sl4 entry.
 */
package unnamed;

public abstract class SerializerRegistry2 {
    public static final e7 registry;

    static {
        g53 builder = new g53(0);
        sl4 vt8Var = new sl4(1);
        builder.a(ClassUtils.a(ul4.class), vt8Var);
        registry = builder.b();
    }
}
