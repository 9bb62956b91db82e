package unnamed;

import java.util.HashMap;

public interface MapConsumer {
    public void accept(HashMap map);
}
