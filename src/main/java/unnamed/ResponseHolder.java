/*
 * Response value with four final fields: origin check, config, session bytes and status code.
 * Three of them are exposed through the AbstractResponse getters.
 */
package unnamed;

public final class ResponseHolder extends AbstractResponse {
   public final OriginCheck origin;
   public final ResponseConfig config;
   public final SessionBytes session;
   public final Integer statusCode;

   public ResponseHolder(OriginCheck origin, ResponseConfig config, SessionBytes session, Integer statusCode) {
      super();
      this.origin = origin;
      this.config = config;
      this.session = session;
      this.statusCode = statusCode;
   }

   @Override
   public ReadinessCheck getOrigin() {
      return this.origin;
   }

   @Override
   public Integer getStatusCode() {
      return this.statusCode;
   }

   @Override
   public SessionBytes getSession() {
      return this.session;
   }
}
