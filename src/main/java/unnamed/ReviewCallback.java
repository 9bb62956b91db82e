/*
 * Android IInterface with a single method that receives a vx8 response.
 */
package unnamed;

import android.os.IInterface;

public interface ReviewCallback extends IInterface {
    void onResult(vx8 response);
}
