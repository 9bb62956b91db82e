/*
 * A RetryPolicy subclass with a fixed answer; the constructor only forwards the parent to the
 * superclass.
 */
package unnamed;

public final class NoRetryPolicy extends RetryPolicy {
   // Never retries, whatever the failure.
   @Override
   public final boolean shouldRetry(Throwable cause) {
      return false;
   }

   public NoRetryPolicy(ParentPolicy parent) {
      super(parent);
   }
}
