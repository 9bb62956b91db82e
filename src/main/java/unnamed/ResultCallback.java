/*
 * Callbacks for a request's start, ready token, result and error.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object obj);

    void onLoadStarted();

    void onRequestReady(RequestToken token);

    void onError(Throwable th);
}
