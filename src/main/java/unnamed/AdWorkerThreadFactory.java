/*
 * Creates named threads for an executor, numbering them in creation order from 1. Each call to
 * newThread takes the next number from a counter shared by every thread this factory makes, so
 * names stay distinct even when threads are created concurrently. With prefix "io", the first
 * thread is named "AdWorker(io) #1" and the next "AdWorker(io) #2". The swap value is kept from
 * construction, but every branch builds the same name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory {
    /**
     * Starts at 1, and getAndIncrement hands each thread a distinct number even under concurrent
     * calls.
     */
    public final AtomicInteger counter;
    public final String prefix;
    public final int swap;

    public AdWorkerThreadFactory(String str, int i) {
        this.swap = i;
        switch (i) {
            case 1:
                this.prefix = str;
                this.counter = new AtomicInteger(1);
                return;
            default:
                this.prefix = str;
                this.counter = new AtomicInteger(1);
                return;
        }
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.swap) {
            case 0:
                int andIncrement = this.counter.getAndIncrement();
                // The 12 is the length of the fixed text, "AdWorker(" (9 characters) plus ") #"
                // (3), so the builder is sized before appending.
                StringBuilder sb = new StringBuilder(StringSizing.capacity(12, String.valueOf(andIncrement).length(), this.prefix));
                sb.append("AdWorker(");
                sb.append(this.prefix);
                sb.append(") #");
                sb.append(andIncrement);
                return new Thread(runnable, sb.toString());
            default:
                int andIncrement2 = this.counter.getAndIncrement();
                StringBuilder sb2 = new StringBuilder(StringSizing.capacity(12, String.valueOf(andIncrement2).length(), this.prefix));
                sb2.append("AdWorker(");
                sb2.append(this.prefix);
                sb2.append(") #");
                sb2.append(andIncrement2);
                return new Thread(runnable, sb2.toString());
        }
    }
}
