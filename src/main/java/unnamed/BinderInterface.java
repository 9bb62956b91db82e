package unnamed;

import android.os.IInterface;

/** The binder interface EmptyBaseAdapter implements. */
public interface BinderInterface extends IInterface {
}
