/*
 * Callback contract for time-stamped tick, hit and seek events.
 */
package unnamed;

public interface EventListener2 {
   void onTick(long time);

   boolean onHit(HitTarget target, long time);

   void onSeek(int index, long time);
}
