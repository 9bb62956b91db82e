/*
 * Wraps a connection transport and forwards new streams to it until closed, after which each new
 * stream fails with the stored close status. A negative counter marks the open state. The first
 * close shifts the counter upward, and the superclass close runs only if the counter then reads
 * zero.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicInteger;

public final class CancellableDelegate extends ForwardingTransportBase {

   public final ConnectionTransport delegate;
   // Stays negative until closed; after closing, zero means nothing is pending.
   public final AtomicInteger pendingCount = new AtomicInteger(-2147483647);
   public volatile StatusInfo closeStatus;


   public CancellableDelegate(CredentialsTransportFactory factory, ConnectionTransport delegate, String name) {
      new ApplierListener(this);
      Preconditions.checkNotNull(delegate, "delegate");
      this.delegate = delegate;
   }

   @Override
   public final StreamHandle openStream(MethodSpec method, HeaderMap headers, CallSettings settings, StreamTracerHook[] tracers) {
      settings.getClass();
      return this.pendingCount.get() >= 0 ? new FailingStream(this.closeStatus, StreamProgress.PROCESSED, tracers) : this.delegate.openStream(method, headers, settings, tracers);
   }

   @Override
   public final void close(StatusInfo status) {
      Preconditions.checkNotNull(status, "status");
      synchronized(this) {
         if(this.pendingCount.get() < 0) {
            this.closeStatus = status;
            // From the initial -2147483647, adding Integer.MAX_VALUE gives exactly 0, so the
            // superclass close follows.
            this.pendingCount.addAndGet(Integer.MAX_VALUE);
            if(this.pendingCount.get() != 0) {
               return;
            }
         } else {
            // A repeated close is ignored.
            return;
         }
      }

      super.close(status);
   }

   @Override
   public final ConnectionTransport delegate() {
      return this.delegate;
   }
}
