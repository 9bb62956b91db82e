/*
 * Wraps a StateSource, handing it unchanged to the StateBase constructor.
 */
package unnamed;

public final class LazyStateWrapper extends StateBase
{
  public LazyStateWrapper(final StateSource source) {
    super(source);
  }
}
