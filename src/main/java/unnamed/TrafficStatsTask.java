/*
 * Reads three traffic counters for a time window through a reflected method and stores them on the
 * record that ReflectiveTask holds. writeValues invokes targetMethod, decodes its string result
 * with SignalDecoder into a map keyed 0, 1 and 2, and copies each non-negative value into the
 * TrafficRecord while holding the holder's lock. With a null source it does nothing.
 */
package unnamed;

import android.net.NetworkCapabilities;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class TrafficStatsTask extends ReflectiveTask {
   public final NetworkInfoSource source;
   public final long startTime;
   public final long endTime;

   public TrafficStatsTask(TaskHost host, TaskConfig config, int id, NetworkInfoSource source, long startTime, long endTime) {
      super(host, "0RGuaC1LZ8p4RZIWK5IFPvVh1XqX7pdLKGQgqTXZ1mkub6VwNtebK8xyUGpHkvMn", "mIfHHxfuLpnD2aRVhLH7mO1nP1mt+jty2OsmyPjq6Lx=", config, id, 11);
      this.source = source;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   @Override
   public final void writeValues() throws IllegalAccessException, InvocationTargetException {
      NetworkInfoSource source = this.source;
      if (source != null) {
         // A null receiver works only for a static method; the capabilities object is cast first,
         // so a source holding any other type fails with ClassCastException.
         String encoded = (String) targetMethod.invoke(null, (NetworkCapabilities) source.capabilities, this.startTime, this.endTime);
         TrafficStats stats = new TrafficStats();
         HashMap values = SignalDecoder.decodeHashMap(encoded);
         if (values != null) {
            stats.rxBytes = (Long) values.get(0);
            stats.txBytes = (Long) values.get(1);
            stats.packets = (Long) values.get(2);
         }

         // Negative counts are left unset in the record.
         AbstractHolder holder = this.holder;
         // Each setter is preceded by ensureMutable on the same holder, and all three writes run
         // while holding its monitor.
         synchronized(holder) {
            if ((Long) stats.rxBytes >= 0L) {
               long rxBytes = stats.rxBytes;
               holder.ensureMutable();
               ((TrafficRecord) holder.instance).setRxBytes(rxBytes);
            }
            if ((Long) stats.txBytes >= 0L) {
               long txBytes = (Long) stats.txBytes;
               holder.ensureMutable();
               ((TrafficRecord) holder.instance).setTxBytes(txBytes);
            }

            if ((Long) stats.packets >= 0L) {
               long packets = (Long) stats.packets;
               holder.ensureMutable();
               ((TrafficRecord) holder.instance).setPackets(packets);
            }
         }
      }
   }
}
