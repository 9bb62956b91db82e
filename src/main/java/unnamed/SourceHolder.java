/*
 * Holds one non-null WorkGenerationalId, checked at construction via getClass.
 */
package unnamed;

public final class SourceHolder {

   public final WorkGenerationalId id;


   public SourceHolder(WorkGenerationalId id) {
      id.getClass();
      this.id = id;
   }
}
