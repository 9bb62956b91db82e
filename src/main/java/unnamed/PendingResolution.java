/*
 * Resolution state whose result() always throws IllegalStateException.
 */
package unnamed;

public final class PendingResolution extends ResolutionState
{
	@Override
	public ComponentHolder result()
	{
		throw new IllegalStateException("Resolution is pending");
	}
}
