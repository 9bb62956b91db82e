/*
 * Supplier whose shared INSTANCE wraps one SuppliedValue created along with it. get returns the
 * holder's value cast to SuppliedValue.
 */
package unnamed;

public final class SingletonSupplier implements Supplier2 {

   public static final SingletonSupplier INSTANCE = new SingletonSupplier();
   public final InstanceHolder provider;


   public SingletonSupplier() {
      SuppliedValue value = new SuppliedValue();
      this.provider = new InstanceHolder(value);
   }


   @Override
   public final Object get() {
      return (SuppliedValue)this.provider.value;
   }
}
