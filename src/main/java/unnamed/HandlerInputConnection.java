/*
 * Forwards surrounding-text deletion to its TextInputConnection when one is set, registers service
 * connections on attach, and reports no Handler.
 */
package unnamed;

import android.os.Handler;

public class HandlerInputConnection extends InputConnectionBase {
    public HandlerInputConnection(TextInputConnection textInputConnection, InputSession inputSession) {
        super(textInputConnection, inputSession);
    }

    @Override
    public final void attach(TextInputConnection serviceConnection) {
        NetworkCallbackRegistrar.register(serviceConnection);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        TextInputConnection serviceConnection = this.connection;
        // With no connection, nothing is deleted and false is returned.
        return serviceConnection != null && serviceConnection.deleteSurroundingTextInCodePoints(i, i2);
    }

    @Override
    public final Handler getHandler() {
        return null;
    }
}
