package unnamed;

/** An opaque handle; BoundedHandle pairs one with an index. */
public interface Handle {
}
