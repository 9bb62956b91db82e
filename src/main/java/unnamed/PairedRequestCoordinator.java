/*
 * Coordinates a primary and a secondary load request as one request and reports the pair's state
 * to an optional parent. Each side's state is an int: 1 running, 3 cleared, 4 complete, 5 failed,
 * as the queries and callbacks read and set them. begin starts the secondary first and then the
 * primary. A primary success clears a secondary that has not finished, and only the primary's
 * success or failure is passed up. The permission checks ask the parent first, then favour the
 * primary.
 */
package unnamed;

public final class PairedRequestCoordinator implements CoordinatorNode, LoadRequest {

    /**
     * Guards the state fields; the callbacks and queries below take it before they read or write
     * them.
     */
    public final Object lock;

    public final CoordinatorNode parent;
    public volatile SimpleRequest primary;
    public volatile LoadRequest secondary;
    public int primaryState;
    public int secondaryState;
    public boolean beginning;


    public PairedRequestCoordinator(Object lock, CoordinatorNode parent) {
        // Both sides start in state 3, so a fresh coordinator reports isCleared as true.
        this.primaryState = 3;
        this.secondaryState = 3;
        this.lock = lock;
        this.parent = parent;
    }

    @Override // unnamed.CoordinatorNode
    public final boolean isResourceSet() {
        boolean z;
        synchronized (this.lock) {
            // True when either side has a resource, so a finished secondary alone counts.
            z = this.secondary.isResourceSet() || this.primary.isResourceSet();
        }
        return z;
    }

    @Override // unnamed.LoadRequest
    public final boolean isEquivalentTo(LoadRequest other) {
        if (other instanceof PairedRequestCoordinator) {
            PairedRequestCoordinator coordinator = (PairedRequestCoordinator) other;
            // Compares side by side: two null sides match, and a coordinator of another type never
            // matches.
            if ((this.primary == null ? coordinator.primary == null : this.primary.isEquivalentTo(coordinator.primary)) && (this.secondary == null ? coordinator.secondary == null : this.secondary.isEquivalentTo(coordinator.secondary))) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.LoadRequest
    public final void clear() {
        synchronized (this.lock) {
            this.beginning = false;
            this.primaryState = 3;
            this.secondaryState = 3;
            this.secondary.clear();
            this.primary.clear();
        }
    }

    @Override // unnamed.CoordinatorNode
    public final void onRequestFailed(LoadRequest request) {
        synchronized (this.lock) {
            if (request.equals(this.primary)) {
                this.primaryState = 5;
                CoordinatorNode parentNode = this.parent;
                if (parentNode != null) {
                    parentNode.onRequestFailed(this);
                }
            } else {
                this.secondaryState = 5;
            }
        }
    }

    @Override // unnamed.CoordinatorNode
    public final void onRequestSuccess(LoadRequest request) {
        synchronized (this.lock) {
            // A secondary success is recorded without notifying the parent or touching the
            // primary.
            if (request.equals(this.secondary)) {
                this.secondaryState = 4;
                return;
            }
            this.primaryState = 4;
            CoordinatorNode parentNode = this.parent;
            if (parentNode != null) {
                parentNode.onRequestSuccess(this);
            }
            int state = this.secondaryState;
            boolean secondaryComplete;
            // States 1 to 3 mean the secondary has not finished, so it is cleared now that the
            // primary has its result; states 4 and 5 leave it alone.
            if (state == 1 || state == 2 || state == 3) {
                secondaryComplete = false;
            } else if (state == 4 || state == 5) {
                secondaryComplete = true;
            } else {
                throw null;
            }
            if (!secondaryComplete) {
                this.secondary.clear();
            }
        }
    }

    @Override // unnamed.CoordinatorNode
    public final boolean canNotifyCleared(LoadRequest request) {
        boolean z;
        synchronized (this.lock) {
            CoordinatorNode parentNode = this.parent;
            // Only the primary may notify a clear, and not while its state is 2.
            z = (parentNode == null || parentNode.canNotifyCleared(this)) && request.equals(this.primary) && this.primaryState != 2;
        }
        return z;
    }

    @Override // unnamed.CoordinatorNode
    public final boolean canNotifyStatusChanged(LoadRequest request) {
        boolean z;
        synchronized (this.lock) {
            CoordinatorNode parentNode = this.parent;
            // Only the primary may report status changes, and only while neither side has set a
            // resource.
            z = (parentNode == null || parentNode.canNotifyStatusChanged(this)) && request.equals(this.primary) && !isResourceSet();
        }
        return z;
    }

    @Override // unnamed.CoordinatorNode
    public final CoordinatorNode getRoot() {
        CoordinatorNode root;
        synchronized (this.lock) {
            CoordinatorNode parentNode = this.parent;
            root = parentNode != null ? parentNode.getRoot() : this;
        }
        return root;
    }

    @Override // unnamed.CoordinatorNode
    public final boolean canSetImage(LoadRequest request) {
        boolean z;
        synchronized (this.lock) {
            CoordinatorNode parentNode = this.parent;
            // The primary may always set its image, but the secondary may do so only until the
            // primary completes. Example: with primaryState 4, a secondary gets false.
            z = (parentNode == null || parentNode.canSetImage(this)) && (request.equals(this.primary) || this.primaryState != 4);
        }
        return z;
    }

    @Override // unnamed.LoadRequest
    public final boolean isCleared() {
        boolean z;
        synchronized (this.lock) {
            z = this.primaryState == 3;
        }
        return z;
    }

    @Override // unnamed.LoadRequest
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.primaryState == 4;
        }
        return z;
    }

    @Override // unnamed.LoadRequest
    public final boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            z = this.primaryState == 1;
        }
        return z;
    }

    @Override // unnamed.LoadRequest
    public final void begin() {
        synchronized (this.lock) {
            this.beginning = true;
            try {
                // The secondary is skipped once the primary is complete, or if it is already
                // running.
                if (this.primaryState != 4 && this.secondaryState != 1) {
                    this.secondaryState = 1;
                    this.secondary.begin();
                }
                // The primary starts only while beginning is still true, which clear resets, and
                // only if it is not already running. The finally block resets beginning even if a
                // begin call throws.
                if (this.beginning && this.primaryState != 1) {
                    this.primaryState = 1;
                    this.primary.begin();
                }
            } finally {
                this.beginning = false;
            }
        }
    }
}
