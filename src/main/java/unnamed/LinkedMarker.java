package unnamed;

public interface LinkedMarker extends CompletionCallback {
}
