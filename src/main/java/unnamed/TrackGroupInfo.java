package unnamed;

/** One track group of a TrackGroupCollection. */
public interface TrackGroupInfo {
}
