/*
 * AbstractHolder subclass whose constructor only passes its owner to super.
 */
package unnamed;

public final class WrappedDataSource extends AbstractHolder {

   public WrappedDataSource(GeneratedMessageBase owner) {
      super(owner);
   }
}
