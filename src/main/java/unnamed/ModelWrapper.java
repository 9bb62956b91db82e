package unnamed;

import java.nio.ByteBuffer;

public final class ModelWrapper extends BaseModel {
  static {
    BaseEmitter.register(ModelWrapper.class);
  }

  /**
   * Reads the start offset, jumps to the initial position plus the next int, then reads the end offset there.
   */
  public ModelWrapper(
      BufferReader buffer, ModelOwner owner) {
    ByteBuffer byteBuffer = (ByteBuffer) buffer.buffer;
    int mark = byteBuffer.position();
    this.reader = buffer;
    this.startOffset = buffer.readInt();
    // The offset is added as a long, then cast back to int.
    byteBuffer.position((int) (mark + (long) buffer.readInt()));
    this.endOffset = buffer.readInt();
    this.owner = owner;
  }

  @Override
  public void close() {}

  @Override
  public String toString() {
    return "model(" + this.reader + ")";
  }
}
