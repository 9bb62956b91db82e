/*
 * Pairs a Runnable with a time and orders tasks by that time, earliest first.
 */
package unnamed;

public final class DelayedTask implements Comparable {
   public final Runnable task;
   public final long time;
   
   public DelayedTask(Runnable task, long time) {
      this.task = task;
      this.time = time;
   }
   
   /**
    * Equal times compare as 0 with no tie-break, and an argument that is not a DelayedTask throws
    * ClassCastException.
    */
   @Override
   public final int compareTo(Object who) {
      long time = ((DelayedTask) who).time;
      return Long.compare(this.time, time);
   }
}
