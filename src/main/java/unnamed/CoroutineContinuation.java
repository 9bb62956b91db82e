/*
 * Stores the resumed result, sets the top bit of label, and re-enters
 * PurchaseManager.resolveProStatus with itself, passing null as the manager.
 */
package unnamed;

public final class CoroutineContinuation extends Continuation {

   public Object result;
   public int label;


   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return PurchaseManager.resolveProStatus((PurchaseManager)null, this);
   }

   public CoroutineContinuation(ContinuationCallback completion) {
      super(completion);
   }
}
