package unnamed;

import java.util.Set;

public final class SetWrapper extends MapViewContainer {
   public SetWrapper(Set set) {
      super(set);
   }
}
