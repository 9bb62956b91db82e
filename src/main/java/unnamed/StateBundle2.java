/*
 * Grouping of a state config, a viewport state updater and a state listener, each assigned once at
 * construction.
 */
package unnamed;

public final class StateBundle2 {

   public final StateConfig config;
   public final ViewportStateUpdater state;
   public final StateListener listener;


   public StateBundle2(StateConfig config, ViewportStateUpdater state, StateListener listener) {
      this.config = config;
      this.state = state;
      this.listener = listener;
   }
}
