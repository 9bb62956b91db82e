/*
 * Forwards an x and y pair to a size listener, read from a PrimaryComponent when kind is 0 and
 * from a SecondaryComponent otherwise.
 */
package unnamed;

public final class ListenerNotifier implements Runnable {

   public final int kind;
   public final int x;
   public final int y;
   public final NotifyingComponent target;

   public ListenerNotifier(NotifyingComponent target, int x, int y, int kind) {
      this.kind = kind;
      this.x = x;
      this.y = y;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      int y = this.y;
      int x = this.x;
      NotifyingComponent target = this.target;
      SizeListener listener;
      switch(kind) {
         case 0:
            // The listener is read when run executes, not when the runnable is created, so a
            // listener cleared in between is skipped. The target must be the matching subclass or
            // the cast throws.
            listener = ((PrimaryComponent)target).listener;
            if (listener != null) {
               listener.onValuesChanged(x, y);
            }
            break;
         default:
            listener = ((SecondaryComponent)target).listener;
            if (listener != null) {
               listener.onValuesChanged(x, y);
            }
      }
   }
}
