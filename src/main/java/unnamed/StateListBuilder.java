/*
 * Collects state-set and drawable pairs into two parallel arrays and turns them into a StateList.
 * The one-argument constructor calls reset to allocate ten slots, then adds the given drawable
 * under StateSet.WILD_CARD so that it becomes the first entry and the default. The no-argument
 * constructor leaves both arrays null, so reset must run before addState. build returns null when
 * nothing was added.
 */
package unnamed;

import android.util.StateSet;

public final class StateListBuilder {
   public StateDrawable[] drawables;
   public int[][] stateSets;
   public int size;
   public StateDrawable defaultState;
   public StateTransition hoverTransition;
   public StateTransition pressedTransition;
   public StateTransition enterTransition;
   public StateTransition exitTransition;

   public StateListBuilder(StateDrawable defaultDrawable) {
      this.reset();
      this.addState(StateSet.WILD_CARD, defaultDrawable);
   }

   public StateListBuilder() {
   }

   public final void addState(int[] stateSet, StateDrawable drawable) {
      // The first entry, or any entry with an empty state set, replaces defaultState, so a later
      // empty set overrides an earlier default.
      if (this.size == 0 || stateSet.length == 0) {
         this.defaultState = drawable;
      }

      int lastIndex;
      // When the arrays are full, both grow by ten slots together so their indices stay aligned:
      // at size 10 with capacity 10 they grow to 20 and the new pair lands at index 10.
      if (this.size >= this.stateSets.length) {
         lastIndex = this.size;
         int N = lastIndex + 10;
         int[][] grownStateSets = new int[N][];
         System.arraycopy(this.stateSets, 0, grownStateSets, 0, lastIndex);
         this.stateSets = grownStateSets;
         StateDrawable[] grownDrawables = new StateDrawable[N];
         System.arraycopy(this.drawables, 0, grownDrawables, 0, this.size);
         this.drawables = grownDrawables;
      }

      lastIndex = this.size;
      this.stateSets[lastIndex] = stateSet;
      this.drawables[lastIndex] = drawable;
      ++this.size;
   }

   public final StateList build() {
      StateList result;
      if (this.size == 0) {
         result = null;
      } else {
         result = new StateList(this);
      }

      return result;
   }

   public final void reset() {
      this.defaultState = new StateDrawable();
      this.stateSets = new int[10][];
      this.drawables = new StateDrawable[10];
   }
}
