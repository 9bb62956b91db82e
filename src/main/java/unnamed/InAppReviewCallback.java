/*
 * Binder stub built with code 6 that keeps a task, a listener and a logger tagged
 * OnRequestInstallCallback, and attaches itself under a review-service callback interface
 * descriptor.
 */
package unnamed;

/**
 * Callbacks for in app review.
 */
public final class InAppReviewCallback extends BinderStub {
    public final Task task;
    public final ReviewLogger logger;
    public final ReviewListener listener;

    public InAppReviewCallback(Task task, ReviewListener reviewListener) {
        super(6);
        ReviewLogger reviewLogger = new ReviewLogger("OnRequestInstallCallback");
        this.task = task;
        this.attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.logger = reviewLogger;
        this.listener = reviewListener;
    }
}
