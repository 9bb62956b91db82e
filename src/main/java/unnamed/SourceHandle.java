package unnamed;

/** The source a SwitchedWrapper keeps beside the call it wraps. */
public interface SourceHandle {
}
