/*
 * Call wrapper that carries a source handle, with a kind fixed at construction. Every kind except
 * 3 requires a non-null source, while kind 3 accepts null. detach does nothing for any kind.
 */
package unnamed;

import java.util.Objects;

public final class SwitchedWrapper extends WrappedCall {
   
   public final int kind;
   public final SourceHandle source;
   
   public SwitchedWrapper(SourceHandle source, CallTarget wrapped, int kind) {
      super(wrapped);
      this.kind = kind;
      switch (kind) {
         case 1:
         {
            Objects.requireNonNull(source);
            this.source = source;
            break;
         }
         case 2:
         {
            Objects.requireNonNull(source);
            this.source = source;
            break;
         }
         case 3:
         {
            this.source = source;
            break;
         }
         default:
         {
            Objects.requireNonNull(source);
            this.source = source;
         }
      }
   }
   
   @Override
   public final void detach() {}
}
