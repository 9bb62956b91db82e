/*
 * Keeps a polling schedule for an AudioTrack's playback position. A small integer state selects
 * pollIntervalUs. Entering state 0 also clears the recorded initial position and time and sets
 * startTimeUs from System.nanoTime in microseconds. Each constructor wraps the track in its own
 * timestamp helper, keeps the sample rate and owner, then enters state 0: one through reset, the
 * other through setState.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioPositionTracker {
   public final int sampleRate;
   public final Object timestampHelper;
   public final Object owner;
   public int state;
   public long startTimeUs;
   public long pollIntervalUs;
   public long lastPollTimeUs;
   public long initialPosition;
   public long initialTimeUs;

   public AudioPositionTracker(AudioTrack track, TimestampSource owner) {
      this.timestampHelper = new TimestampAdapter(track);
      this.sampleRate = track.getSampleRate();
      this.owner = owner;
      this.reset(0);
   }

   public AudioPositionTracker(AudioTrack track, TimeSource owner) {
      this.timestampHelper = new TimestampWrapper(track);
      this.sampleRate = track.getSampleRate();
      this.owner = owner;
      this.setState(0);
   }

   /**
    * States 0 and 1 give 10000 µs, 2 and 3 give 10000000 µs, and any other value gives 500000 µs.
    * For example, reset(7) stores 500000 and leaves the baseline fields untouched, because only
    * state 0 clears them.
    */
   public void reset(int state) {
      this.state = state;
      long interval = 10000L;
      if (state != 0) {
         if (state == 1) {
            this.pollIntervalUs = 10000L;
            return;
         }

         interval = state != 2 && state != 3 ? 500000L : 10000000L;
      } else {
         this.lastPollTimeUs = 0L;
         this.initialPosition = -1L;
         this.initialTimeUs = -9223372036854775807L;
         this.startTimeUs = System.nanoTime() / 1000L;
      }

      this.pollIntervalUs = interval;
   }

   /**
    * Uses the same mapping, but only state 4 yields 500000. Any other unlisted state calls
    * ErrorHandler.fail and returns after state has already been overwritten, so pollIntervalUs
    * keeps its previous value.
    */
   public void setState(int state) {
      this.state = state;
      long interval;
      if (state != 0) {
         if (state != 1) {
            if (state != 2 && state != 3) {
               if (state == 4) {
                  interval = 500000L;
               } else {
                  ErrorHandler.fail();
                  return;
               }
            } else {
               interval = 10000000L;
            }
         } else {
            interval = 10000L;
         }
      } else {
         this.lastPollTimeUs = 0L;
         this.initialPosition = -1L;
         this.initialTimeUs = -9223372036854775807L;
         this.startTimeUs = System.nanoTime() / 1000L;
         interval = 10000L;
      }

      this.pollIntervalUs = interval;
   }
}
