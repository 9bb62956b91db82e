/*
 * Declares only abstract getters; the Integer type lets a subclass return a null status code.
 */
package unnamed;

/**
 * A response as its readers see it: the check on its origin, its status code and its session
 * bytes (ResponseHolder holds them as given).
 */
public abstract class AbstractResponse {
    public abstract ReadinessCheck getOrigin();

    public abstract Integer getStatusCode();

    public abstract SessionBytes getSession();
}
