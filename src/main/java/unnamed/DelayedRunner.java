/*
 * Runnable that signals one side of the target's ChannelPair controller when run: kind 0 signals
 * the second side, and any other kind signals the first.
 */
package unnamed;

public final class DelayedRunner implements Runnable {
   public final int kind;
   public final RunTarget target;

   public DelayedRunner(RunTarget target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
      case 0:
         ((ChannelPair) this.target.controller).second.signal();
         return;
      default:
         ((ChannelPair) this.target.controller).first.signal();
      }
   }
}
