/*
 * Subscriber that runs side-effect actions around each signal before passing it downstream: a next
 * action per value, an error action, a completion action, and a finally action after the terminal
 * signal. The inherited done flag stops every signal after the first terminal one. When sourceMode
 * is non-zero, onNext does no work on values; poll drains the inherited queue and applies the
 * actions to each polled item instead. A failing action is first given to
 * UnitTextFormatter.rethrowIfFatal. It then becomes an error signal or is reported to ErrorHooks.
 */
package unnamed;

public final class CallbackSubscriber extends FuseableSubscriberBase {
    public final ValueConsumer onNextAction;
    public final ValueConsumer onErrorAction;
    public final CheckedAction onCompleteAction;
    public final CheckedAction onFinallyAction;

    public CallbackSubscriber(ResultCallback DOWNSTREAM, NextValueHandler onNextAction, ErrorValueHandler onErrorAction, CompletionTask onCompleteAction, CompletionTask onFinallyAction) {
        super(DOWNSTREAM);
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
        this.onFinallyAction = onFinallyAction;
    }

    @Override
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        int mode = this.sourceMode;
        ResultCallback caten2AndReduceResults = this.downstream;
        // In a non-zero source mode downstream pulls values through poll, so only a null signal is
        // sent here and the next action is left to poll.
        if (mode != 0) {
            caten2AndReduceResults.onResult(null);
            return;
        }
        try {
            onNextAction.accept(obj);
        } catch (Throwable throwable) {
            UnitTextFormatter.rethrowIfFatal(throwable);
            // Upstream is cancelled before the error is signalled so that no more values arrive
            // for a stream that has already failed.
            this.upstream.cancel();
            onError(throwable);
            return;
        }
        caten2AndReduceResults.onResult(obj);
    }

    @Override
    public final void onError(Throwable error) {
        ResultCallback caten2AndReduceResults = this.downstream;
        // A terminal signal that arrives after done is not sent downstream; it is handed to
        // ErrorHooks.
        if (this.done) {
            ErrorHooks.onError(error);
            return;
        }
        this.done = true;
        try {
            onErrorAction.accept(error);
        } catch (Throwable handlerError) {
            UnitTextFormatter.rethrowIfFatal(handlerError);
            // If the error action itself throws, downstream receives both throwables wrapped in
            // one CombinedException.
            error = new CombinedException(error, handlerError);
        }
        caten2AndReduceResults.onError(error);
        try {
            // The finally action runs only after downstream has received the error, so its own
            // failure can only go to ErrorHooks.
            onFinallyAction.run();
        } catch (Throwable finallyError) {
            UnitTextFormatter.rethrowIfFatal(finallyError);
            ErrorHooks.onError(finallyError);
            return;
        }
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        try {
            // The completion action runs before done is set, so if it throws, onError still sees
            // an active subscriber and delivers the failure.
            onCompleteAction.run();
        } catch (Throwable completeError) {
            UnitTextFormatter.rethrowIfFatal(completeError);
            this.upstream.cancel();
            onError(completeError);
            return;
        }
        this.done = true;
        // Downstream is notified through onLoadStarted only after done is set and the completion
        // action has succeeded.
        this.downstream.onLoadStarted();
        try {
            onFinallyAction.run();
        } catch (Throwable finallyError) {
            UnitTextFormatter.rethrowIfFatal(finallyError);
            ErrorHooks.onError(finallyError);
        }
    }

    @Override
    public final Object poll() {
        try {
            ValueConsumer errorAction = onErrorAction;
            Object poll;
            try {
                // A queue failure goes to the error action and is then rethrown, or rethrown
                // together with that action's failure as a CombinedException.
                poll = this.queue.poll();
            } catch (Throwable throwable) {
                UnitTextFormatter.rethrowIfFatal(throwable);
                try {
                    errorAction.accept(throwable);
                } catch (Throwable handlerError) {
                    throw new CombinedException(throwable, handlerError);
                }
                throw throwable;
            }
            CheckedAction finallyAction = onFinallyAction;
            if (poll != null) {
                try {
                    // The finally action runs once for each non-null item, whether the next action
                    // succeeds or throws.
                    onNextAction.accept(poll);
                } catch (Throwable throwable) {
                    try {
                        UnitTextFormatter.rethrowIfFatal(throwable);
                        try {
                            errorAction.accept(throwable);
                        } catch (Throwable handlerError) {
                            throw new CombinedException(throwable, handlerError);
                        }
                        throw throwable;
                    } finally {
                        finallyAction.run();
                    }
                }
                finallyAction.run();
                return poll;
            }
            // When poll yields null in sourceMode 1, the completion and finally actions run before
            // null is returned; in other modes null is returned with no action run.
            if (this.sourceMode == 1) {
                onCompleteAction.run();
                finallyAction.run();
            }
            return poll;
        } catch (Throwable thrown) {
            // Checked throwables leave poll unwrapped, although it declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
