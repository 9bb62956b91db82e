/*
 * Holds one ComposableLambdaHolder over DefaultSettingsContent.INSTANCE, built at class load.
 */
package unnamed;

public abstract class DefaultSettings
{
	public static final ComposableLambdaHolder defaults = new ComposableLambdaHolder(DefaultSettingsContent.INSTANCE, false, -1092249270);
}
