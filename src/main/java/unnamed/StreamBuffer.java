/*
 * Contract for a flushable, recyclable, sizable buffer observed through a listener.
 */
package unnamed;

public interface StreamBuffer {
  void flush();
  void recycle();
  void setListener(BufferListener listener);
  void setSize(long size);
  Object getValue();
  Object getResult();
}
