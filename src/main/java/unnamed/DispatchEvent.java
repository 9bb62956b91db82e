package unnamed;

/** An event an EventDispatcher or a FirstListener receives. */
public interface DispatchEvent {
}
