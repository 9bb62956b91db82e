package unnamed;

public interface QuadFunction extends CompletionCallback {
   Object invoke(Object first, Object second, Object third, Object fourth);
}
