/*
 * Two-valued enum distinguishing a general source from a fallback one.
 */
package unnamed;

public enum SourceKind {
   GENERAL,
   FALLBACK;
}
