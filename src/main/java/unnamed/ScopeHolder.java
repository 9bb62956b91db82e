/*
 * A marker interface that adds no members to BaseScope.
 */
package unnamed;

public interface ScopeHolder extends BaseScope {}
