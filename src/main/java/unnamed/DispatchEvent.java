package unnamed;

/** An event an EventDispatcher receives. */
public interface DispatchEvent {
}
