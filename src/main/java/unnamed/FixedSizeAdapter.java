/*
 * Adapter base that always reports a fixed size and no extra items, leaving subclasses to
 * implement compareItems for two positions.
 */
package unnamed;

public abstract class FixedSizeAdapter extends ItemAdapter {

   @Override
   public final boolean hasFixedSize() {
      return true;
   }

   public abstract boolean compareItems(ItemAdapter adapter, int first, int second);

   @Override
   public final int getExtraCount() {
      return 0;
   }
}
