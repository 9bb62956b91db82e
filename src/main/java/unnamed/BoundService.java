package unnamed;

/**
 * The service a ServiceBinding is bound to.
 */
public interface BoundService {
}
