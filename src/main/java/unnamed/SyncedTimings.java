/*
 * Holds timing values and a state code, each guarded by its own lock object. The timestamp,
 * start-time and end-time accessors first take the instance monitor and then the field lock, while
 * the state accessors take only their own lock.
 */
package unnamed;

public final class SyncedTimings {

    public final Object timestampLock = new Object();
    public long timestamp = 0;

    /**
     * Locks are taken in the order instance monitor, then field lock; any new accessor that needs
     * both must use the same order or two threads can deadlock.
     */
    public final void setTimestamp(long n) {
        synchronized (this) {
            synchronized (this.timestampLock) {
                this.timestamp = n;
            }
        }
    }

    public final long getTimestamp() {
        synchronized (this) {
            synchronized (this.timestampLock) {
                return this.timestamp;
            }
        }
    }

    public final Object stateLock = new Object();
    public int state = 0;

    /**
     * The state uses only stateLock, so it can change while another thread holds the instance
     * monitor.
     */
    public final void setState(int n) {
        synchronized (this.stateLock) {
            this.state = n;
        }
    }

    public final int getState() {
        synchronized (this.stateLock) {
            return this.state;
        }
    }

    public final Object offsetLock = new Object();
    public long offset = 0;

    public final Object startLock = new Object();
    public long startTime = 0;

    public final long getStartTime() {
        synchronized (this) {
            synchronized (this.startLock) {
                return this.startTime;
            }
        }
    }

    public final Object endLock = new Object();
    public long endTime = 0;

    public final long getEndTime() {
        synchronized (this) {
            synchronized (this.endLock) {
                return this.endTime;
            }
        }
    }

}
