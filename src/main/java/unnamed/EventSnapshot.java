package unnamed;

/** The snapshot an EventCallback receives. */
public interface EventSnapshot {
}
