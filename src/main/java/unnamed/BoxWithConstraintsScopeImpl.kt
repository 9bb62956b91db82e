/*
 * Reports the scope's largest size in dp from the given constraints: each bounded maximum is
 * converted with density.toDp, and an unbounded side gives positive infinity.
 */
package unnamed

data class BoxWithConstraintsScopeImpl(
  val density: MeasureScope,
  val constraints: Constraints
) : BoxWithConstraintsScope, BoxScope {
  override val maxWidth: Float
    get() =
        if (constraints.hasBoundedWidth) {
          density.toDp(constraints.maxWidth).value
        } else {
          Float.POSITIVE_INFINITY
        }

  override val maxHeight: Float
    get() =
        if (constraints.hasBoundedHeight) {
          density.toDp(constraints.maxHeight).value
        } else {
          Float.POSITIVE_INFINITY
        }
}
