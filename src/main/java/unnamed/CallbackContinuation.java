/*
 * Non-cancellable completion node that hands each error it receives to the callback supplied at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackContinuation extends CompletionNode {
	public final Function1 callback;

	public CallbackContinuation(Function1 callback)
	{
		this.callback = callback;
	}

	@Override
	public final boolean isCancellable() {
		return false;
	}

	@Override
	public final void onError(Throwable error) {
		this.callback.invoke(error);
	}
}
