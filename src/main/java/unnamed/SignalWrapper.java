package unnamed;

public final class SignalWrapper extends AbstractHolder {
   public SignalWrapper(DelegateOwner owner) {
      super(owner);
   }
}
