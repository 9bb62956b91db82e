/*
 * Modifier element that owns an observable boolean state, created from the constructor argument
 * through FlowBuilder.stateOf. It acts as a single element: then chains through
 * StringFormatter.chain, all tests the predicate on itself only, and foldIn calls the operation
 * once with this element.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanStateModifier implements ModifierElement {
   public final ObservableState state;

   public BooleanStateModifier(boolean initialValue) {
      this.state = FlowBuilder.stateOf(initialValue);
   }

   @Override
   public final Modifier then(Modifier other) {
      return StringFormatter.chain(this, other);
   }

   @Override
   public final boolean all(Function1 predicate) {
      return ((Boolean)predicate.invoke(this)).booleanValue();
   }

   @Override
   public final Object foldIn(Object initial, Function2 operation) {
      return operation.invoke(initial, this);
   }

   @Override
   public final Object self() {
      return this;
   }
}
