/*
 * Enumerates the two text direction constants, Ltr and Rtl.
 */
package unnamed;

public enum TextDirection {
  Ltr,
  Rtl
}
