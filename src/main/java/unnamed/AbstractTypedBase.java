/*
 * Abstract BinderStub that also implements TypedBinder, constructed through super(null);
 * DEFAULT_TYPE is 0.
 */
package unnamed;

public abstract class AbstractTypedBase extends BinderStub implements TypedBinder {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    protected AbstractTypedBase() {
        super(null);
    }
}
