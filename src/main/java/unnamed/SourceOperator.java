/*
 * Base for operators that wrap one upstream StreamSource; the source is passed to
 * MediaUtils.checkNotNull before it is stored.
 */
package unnamed;

public abstract class SourceOperator extends StreamSource {
   public final StreamSource source;

   public SourceOperator(StreamSource source) {
      MediaUtils.checkNotNull(source, "source is null");
      this.source = source;
   }
}
