/*
 * One constant only, so every finish recorded through it is a cancellation.
 */
package unnamed;

/** Why a ThreadWorker finished; CancelOnThreadTask finishes it as cancelled. */
public enum FinishReason {
    CANCELLED
}
