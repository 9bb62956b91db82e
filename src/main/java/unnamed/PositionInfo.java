package unnamed;

/** The position a Timeline gives for a time. */
public class PositionInfo {
}
