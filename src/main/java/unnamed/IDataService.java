/*
 * A Binder-style interface through which clients manage MediaUri callbacks across their lifetime,
 * exchange session events and coded results, and look up sessions by id.
 */
package unnamed;

import android.os.IInterface;

public interface IDataService extends IInterface {
    void addCallback(MediaUri callback);

    void setName(MediaUri callback, String name);

    void removeCallback(MediaUri callback);

    void sendEvent(SessionEvent event);

    void disconnect();

    void deliverResult(ResultData result, int code);

    MediaUri findSession(String sessionId);

    void notifyReady(MediaUri callback);

    void unregisterSession(MediaUri callback);
}
