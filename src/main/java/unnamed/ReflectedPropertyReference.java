/*
 * Property reference that reports itself as its own reflected form and routes getDelegate and
 * getGetter to the object getReflected returns.
 */
package unnamed;

public abstract class ReflectedPropertyReference extends PropertyRef implements ReadableProperty {
    public ReflectedPropertyReference() {
        // The no-argument form passes 0 to PropertyRef; the other constructor passes receiver,
        // owner, name, signature and flags through unchanged.
        super(0);
    }

    @Override
    public final CallableRef computeReflected() {
        // getClass is a null check on ClassUtils.factory before this instance is returned.
        ClassUtils.factory.getClass();
        return this;
    }

    @Override
    public final Object getDelegate(Object receiver) {
        return ((ReflectedPropertyReference) this.getReflected()).getDelegate(receiver);
    }

    @Override
    public final PropertyGetter getGetter() {
        ((ReflectedPropertyReference) this.getReflected()).getGetter();
        return null;
    }

    @Override
    public final Object invoke(Object receiver) {
        ((PropertyRefImpl) this).getGetter();
        throw null;
    }

    public ReflectedPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
