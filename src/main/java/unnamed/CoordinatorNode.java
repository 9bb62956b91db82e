/*
 * Implemented by a parent so that child LoadRequests ask permission before acting and report
 * success or failure back; getRoot returns the top of the chain.
 */
package unnamed;

/** A node that decides for its child requests whether they may start, show or report. */
public interface CoordinatorNode {
    boolean isResourceSet();

    void onRequestFailed(LoadRequest request);

    void onRequestSuccess(LoadRequest request);

    boolean canNotifyCleared(LoadRequest request);

    boolean canNotifyStatusChanged(LoadRequest request);

    CoordinatorNode getRoot();

    boolean canSetImage(LoadRequest request);
}
