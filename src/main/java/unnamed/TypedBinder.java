package unnamed;

import android.os.IInterface;

/** The binder interface AbstractTypedBase implements. */
public interface TypedBinder extends IInterface {
}
