package unnamed;

import java.math.RoundingMode;

/**
 * A seek map for a stream made of fixed-size blocks, mapping timestamps to block positions.
 */
public final class ConstantBitrateSeekMap implements SeekIndex {

   public final BlockFormat format;
   public final int fps;
   public final long startPosition;
   public final long blockCount;
   public final long durationUs;


   /**
    * @param format Format of the stream.
    * @param fps Number of frames in each block.
    * @param startPosition Start position of data, in bytes.
    * @param endPosition End position of the data, in bytes.
    */
   public ConstantBitrateSeekMap(BlockFormat format, int fps, long startPosition, long endPosition) {
      this.format = format;
      this.fps = fps;
      this.startPosition = startPosition;
      // Integer division drops a trailing partial block; 1050 bytes with 100-byte blocks gives 10
      // blocks.
      this.blockCount = (endPosition - startPosition) / format.blockSize;
      this.durationUs = this.blockToTimeUs(this.blockCount);
   }

   @Override
   public final boolean isSeekable() {
      return true;
   }

   @Override
   public final SeekPoints getSeekPoints(long timeUs) {
      BlockFormat format = this.format;
      // Converts time to a block: with sampleRate 44100, 4410 frames per block and 1,000,000 us,
      // the result is block 10.
      long block = format.sampleRate * timeUs / (this.fps * 1000000L);
      // Clamped to the last block; if blockCount is 0 the upper bound becomes -1.
      long blockIndex = MathUtil.constrain(block, 0L, this.blockCount - 1L);
      int blockSize = format.blockSize;
      long start = this.startPosition;
      long seekTimeUs = this.blockToTimeUs(blockIndex);
      SeekPoint seekPoint = new SeekPoint(seekTimeUs, blockSize * blockIndex + start);
      // When the request lands between block starts and is not in the last block, the next block
      // is also offered as a seek point.
      if(seekTimeUs < timeUs && blockIndex != this.blockCount - 1L) {
         long secondBlockIndex = blockIndex + 1L;
         long secondSeekTimeUs = this.blockToTimeUs(secondBlockIndex);
         SeekPoint secondSeekPoint = new SeekPoint(secondSeekTimeUs, blockSize * secondBlockIndex + start);
         return new SeekPoints(seekPoint, secondSeekPoint);
      } else {
         return new SeekPoints(seekPoint, seekPoint);
      }
   }

   @Override
   public final long getDurationUs() {
      return this.durationUs;
   }

   @Override
   public final boolean isLive() {
      return false;
   }

   /**
    * Time of a block start is block times frames, scaled by 1,000,000 over the sample rate,
    * rounded down; block 10 with 4410 frames at 44100 Hz gives 1,000,000 us.
    */
   public final long blockToTimeUs(long block) {
      long targetUs = block * this.fps;
      long rate = this.format.sampleRate;
      String marker = MathUtil.MARKER;
      return MathUtil.scaleLargeValue(targetUs, 1000000L, rate, RoundingMode.DOWN);
   }
}
