package unnamed;

/**
 * The message a ConsentRecordBuilder builds.
 */
public interface Parent extends MessageBase {
}
