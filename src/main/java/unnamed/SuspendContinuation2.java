package unnamed;

public final class SuspendContinuation2 extends BaseContinuation {
   public SuspendTarget target;
   public Object result;
   public int label;
   public final SuspendingTask outer;

   public SuspendContinuation2(SuspendingTask outer, CoroutineContinuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object arg) {
      this.result = arg;
      // Flag the label so the suspend function knows it is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.outer.execute(null, this);
   }
}
