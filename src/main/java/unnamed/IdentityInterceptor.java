/*
 * Request transformer that hands back the same request unchanged.
 */
package unnamed;

public final class IdentityInterceptor implements RequestTransformer {
   @Override
   public final RequestSpec intercept(RequestSpec request) {
      return request;
   }
}
