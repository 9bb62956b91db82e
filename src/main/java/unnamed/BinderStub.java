package unnamed;

import android.os.Binder;

/** Binder base of the services' callback stubs; keeps the descriptor its subclass gives. */
public class BinderStub extends Binder {
    public final String descriptor;

    public BinderStub(String descriptor) {
        this.descriptor = descriptor;
    }
}
