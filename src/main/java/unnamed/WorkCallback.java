package unnamed;

/** The callback handed to AsyncTaskRunner.schedule together with its request. */
public interface WorkCallback {
}
