/*
 * Holds the suspended state of the owner's acquireLock coroutine: the locals kept across
 * suspension (target, stream, lock, flag), the resume result and the state word.
 */
package unnamed;

import java.io.FileInputStream;
import java.nio.channels.FileLock;

public final class FileLockContinuation extends ContinuationBase {
    public int state;

    public LockFileTarget target;

    public FileInputStream inputStream;

    public FileLock fileLock;

    public boolean locked;

    public Object result;

    public final FileLockOwner owner;

    public FileLockContinuation(FileLockOwner fileLockOwner, ContinuationBase continuation) {
        super(continuation);
        this.owner = fileLockOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of state and keeps the lower bits, then re-enters acquireLock with this
        // same continuation so it resumes from its saved state.
        this.state |= Integer.MIN_VALUE;
        return this.owner.acquireLock(null, this);
    }
}
