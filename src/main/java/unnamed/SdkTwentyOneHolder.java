/*
 * Shared singleton JobInvoker, constructed once with the value 21.
 */
package unnamed;

public final class SdkTwentyOneHolder extends JobInvoker {

	public static final SdkTwentyOneHolder INSTANCE = new SdkTwentyOneHolder(21);

	public SdkTwentyOneHolder(int i) {
		super(i);
	}
}
