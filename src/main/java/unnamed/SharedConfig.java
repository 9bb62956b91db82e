/*
 * Process-wide config snapshot, declared volatile so a swapped-in snapshot is visible to every
 * thread.
 */
package unnamed;

public abstract class SharedConfig {
   
   public static volatile ConfigSnapshot instance = ConfigSnapshot.create();
}
