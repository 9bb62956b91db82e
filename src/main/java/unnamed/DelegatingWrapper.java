/*
 * Forwards every FlowFirstValue operation to the object returned by getDelegate, so a subclass
 * only has to supply that delegate. getItems, getSettings, getValue and reset are final; onStart,
 * setItems and toString can still be overridden.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingWrapper extends FlowFirstValue {
   /**
    * Called again for every forwarded operation; a null result makes that operation throw.
    */
   public abstract FlowFirstValue getDelegate();

   @Override
   public final List getItems() {
      return this.getDelegate().getItems();
   }

   @Override
   public final ComposeUtil getSettings() {
      return this.getDelegate().getSettings();
   }

   @Override
   public final Object getValue() {
      return this.getDelegate().getValue();
   }

   @Override
   public final void reset() {
      this.getDelegate().reset();
   }

   @Override
   public void onStart() {
      this.getDelegate().onStart();
   }

   @Override
   public void setItems(List items) {
      this.getDelegate().setItems(items);
   }

   @Override
   public String toString() {
      // The description lists the delegate under the label delegate.
      DescriptionBuilder builder = CommonUtils.describe(this);
      builder.addValue(this.getDelegate(), "delegate");
      return builder.toString();
   }
}
