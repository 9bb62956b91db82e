package unnamed;

/** The source a TimedSample was read from. */
public interface SampleSource {
}
