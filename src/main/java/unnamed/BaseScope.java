package unnamed;

/**
 * The scope ScopeHolder extends.
 */
public interface BaseScope {
}
