package unnamed;

import android.os.Bundle;

/**
 * BundleResultCallback defines a callback interface that receives an integer code together
 * with a Bundle.
 */
public interface BundleResultCallback {

    void onResult(int resultCode, Bundle bundle);
}
