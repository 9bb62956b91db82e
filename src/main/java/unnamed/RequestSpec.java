package unnamed;

/**
 * A request as RequestTransformers hand it on (IdentityInterceptor).
 */
public interface RequestSpec {
}
