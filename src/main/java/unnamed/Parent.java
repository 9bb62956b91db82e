package unnamed;

/**
 * The message a ConsentRecordBuilder builds.
 */
public abstract class Parent extends MessageBase {
}
