/*
 * Returns the request to send in place of the one it is given.
 */
package unnamed;

/**
 * Turns a request into the one to send (IdentityInterceptor passes it through).
 */
public interface RequestTransformer {
    RequestSpec intercept(RequestSpec request);
}
