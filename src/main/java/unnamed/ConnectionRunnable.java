/*
 * Runs one of three subchannel transitions, chosen by kind: after a backoff, on an explicit
 * connect request, or on termination. Kinds 0 and 1 move the subchannel to CONNECTING and start a
 * transport. Any other kind removes the subchannel from its channel's set and registry, then lets
 * the channel check whether it can finish terminating.
 */
package unnamed;

public final class ConnectionRunnable implements Runnable {

   public final int kind;
   public final ManagedSubchannel owner;

   public ConnectionRunnable(ManagedSubchannel subchannel, int kind) {
      this.kind = kind;
      this.owner = subchannel;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            ManagedSubchannel subchannel = this.owner;
            // The pending reconnect task is cleared before a new attempt starts, since this
            // backoff has now fired.
            subchannel.reconnectTask = null;
            subchannel.logger.log(2, "CONNECTING after backoff");
            ManagedSubchannel.setState(this.owner, ConnectionState.CONNECTING);
            ManagedSubchannel.startTransport(this.owner);
            break;
         case 1:
            // Only an IDLE subchannel is moved, so a request that arrives while it is connecting
            // or connected does nothing.
            if (this.owner.stateInfo.state == ConnectionState.IDLE) {
               this.owner.logger.log(2, "CONNECTING as requested");
               ManagedSubchannel.setState(this.owner, ConnectionState.CONNECTING);
               ManagedSubchannel.startTransport(this.owner);
            }
            break;
         default:
            ManagedSubchannel terminated = this.owner;
            terminated.logger.log(2, "Terminated");
            ChannelImpl channel = ((ChannelCallbacks)terminated.callback.delegate).channel;
            channel.subchannels.remove(terminated);
            // The registry is keyed by the log id as a Long.
            SubchannelRecord removed = (SubchannelRecord)channel.registry.subchannelsById.remove(Long.valueOf(terminated.getLogId().id));
            ChannelImpl.maybeTerminate(channel);
      }
   }
}
