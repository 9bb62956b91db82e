package unnamed;

/**
 * The readiness check on a response's origin (ResponseHolder.getOrigin).
 */
public abstract class OriginCheck extends ReadinessCheck {
}
