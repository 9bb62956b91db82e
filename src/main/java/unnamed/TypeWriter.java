/*
 * Contract for writing an int value to an OutputTarget; it may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface TypeWriter {
   void write(OutputTarget target, int value) throws IOException;
}
