/*
 * Single-method contract that turns a RawRequest into a ConvertedRequest.
 */
package unnamed;

public interface RequestConverter {
  ConvertedRequest convert(RawRequest r);
}
