/*
 * Per-track parsing state: the format, the output slot, a sample count and the callbacks.
 */
package unnamed;

public final class TrackFormatInfo {
   
   public final TrackEntry format;
   public final TrackOutputSlot renderer;
   public CallbackListener drmInit;
   public int sampleCount;
   public final TrueHdChunker trueHdHelper;
   public final CallbackRegistry sink;
   
   public TrackFormatInfo(TrackEntry format, TrackOutputSlot renderer, CallbackRegistry sink) {
      this.format = format;
      this.renderer = renderer;
      this.sink = sink;
      // Only a track whose sample MIME type is audio/true-hd gets a chunker. Every other track
      // leaves it null, so callers must check for null.
      this.trueHdHelper = "audio/true-hd".equals(format.formatInfo.sampleMimeType) ? new TrueHdChunker(0) : null;
   }
}
