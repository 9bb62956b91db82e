/*
 * Measures and places children in a vertical stack. The vertical arrangement supplies the spacing
 * and the positions. d converts that spacing to pixels and passes the constraint parts and an
 * empty placeable array to ba3.B. f wraps the final sizes and positions in a ColumnPlacementLambda
 * for pm3.j. The four intrinsic helpers share one weight rule: children with weight 0 are sized on
 * their own, positive weights share what is left over, and negative weights are skipped entirely.
 */
package unnamed

data class ColumnMeasurePolicy(
    val verticalArrangement: mu,
    val horizontalAlignment: sb
) : f64, cw5 {

    override fun a(totalSize: Int, measureScope: h64, sizes: IntArray, outPositions: IntArray) {
        verticalArrangement.u(totalSize, measureScope, sizes, outPositions)
    }

    override fun d(measureScope: h64, measurables: List<a64>, constraints: Long): g64 {
        val noOfMeasurables = measurables.size
        val placeables = arrayOfNulls<h65>(noOfMeasurables)
        return ba3.B(
            this,
            y51.i(constraints),
            y51.j(constraints),
            y51.g(constraints),
            y51.h(constraints),
            measureScope.g0(verticalArrangement.d()),
            measureScope,
            measurables,
            placeables,
            noOfMeasurables
        )
    }

    override fun f(
        placeables: Array<h65?>,
        measureScope: h64,
        positions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int
    ): g64 {
        return pm3.j(
            measureScope,
            crossAxisLayoutSize,
            mainAxisLayoutSize,
            ColumnPlacementLambda(placeables, this, crossAxisLayoutSize, measureScope, positions)
        )
    }

    /**
     * Sums the fixed children and scales the weighted total by the largest height-to-weight ratio.
     * Example: spacing 8, a fixed child of 20, weight 1 with height 30 and weight 2 with height 50
     * give ratios 30 and 25, so the result is round(30 * 3) + 20 + 2 * 8 = 126.
     */
    override fun g(scope: u93, list: List<a64>, width: Int): Int {
        val spacingPx = scope.g0(verticalArrangement.d())
        if (list.isEmpty()) {
            return 0
        }
        val size = list.size
        var maxWeightedHeight = 0
        var fixedHeight = 0
        var weightSum = 0f
        for (index in 0 until size) {
            val child = list[index]
            val weight = x63.w(x63.v(child))
            val height = child.c(width)
            if (weight == 0f) {
                fixedHeight += height
            } else if (weight > 0f) {
                weightSum += weight
                maxWeightedHeight = Math.max(maxWeightedHeight, Math.round(height / weight))
            }
        }
        val heightSum = Math.round(maxWeightedHeight * weightSum) + fixedHeight
        return (list.size - 1) * spacingPx + heightSum
    }

    /**
     * Same rule as g, but child sizes are read through P instead of c.
     */
    override fun i(scope: u93, list: List<a64>, width: Int): Int {
        val spacingPx = scope.g0(verticalArrangement.d())
        if (list.isEmpty()) {
            return 0
        }
        val size = list.size
        var maxWeightedHeight = 0
        var fixedHeight = 0
        var weightSum = 0f
        for (index in 0 until size) {
            val child = list[index]
            val weight = x63.w(x63.v(child))
            val height = child.P(width)
            if (weight == 0f) {
                fixedHeight += height
            } else if (weight > 0f) {
                weightSum += weight
                maxWeightedHeight = Math.max(maxWeightedHeight, Math.round(height / weight))
            }
        }
        val heightSum = Math.round(maxWeightedHeight * weightSum) + fixedHeight
        return (list.size - 1) * spacingPx + heightSum
    }

    /**
     * Both branches pass a cross-axis minimum of 0, then crossAxisMax, then the main-axis range.
     * prioritize only chooses between a61.a and x63.q.
     */
    override fun c(mainAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int, prioritize: Boolean): Long {
        if (!prioritize) {
            return a61.a(0, crossAxisMax, mainAxisMin, mainAxisMax)
        }
        return x63.q(0, crossAxisMax, mainAxisMin, mainAxisMax)
    }

    /**
     * Here width limits the lengths handed to children, and Int.MAX_VALUE means no limit. Spacing
     * is charged first, capped at width. Each weight-0 child then takes at most the remaining
     * length, and the leftover is split by weight. Example: width 100, spacing 10, a fixed child
     * whose c is 30, and weights 1 and 3. Used length goes 20 then 50, the target is round(50 / 4)
     * = 13, and the weighted children are queried with 13 and 39.
     */
    override fun b(scope: u93, list: List<a64>, width: Int): Int {
        val spacingPx = scope.g0(verticalArrangement.d())
        if (list.isEmpty()) {
            return 0
        }
        var heightUsed = Math.min((list.size - 1) * spacingPx, width)
        val size = list.size
        var totalHeight = 0
        var totalWeight = 0f

        for (index in 0 until size) {
            val child = list[index]
            val weight = x63.w(x63.v(child))
            if (weight == 0f) {
                // Weight of 0, so will be pre-measured
                val remainingHeight = if (width == Int.MAX_VALUE) Int.MAX_VALUE else width - heightUsed
                val height = Math.min(child.c(Int.MAX_VALUE), remainingHeight)
                heightUsed += height
                totalHeight = Math.max(totalHeight, child.o(height))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }

        // With no positive weights, targetSpace is never used. With an unbounded width,
        // Int.MAX_VALUE is passed straight to the weighted children instead of being multiplied.
        val targetSpace: Int = when {
            totalWeight == 0f -> 0
            width == Int.MAX_VALUE -> Int.MAX_VALUE
            else -> Math.round(Math.max(width - heightUsed, 0) / totalWeight)
        }

        val weightedSize = list.size
        for (index in 0 until weightedSize) {
            val child = list[index]
            val weight = x63.w(x63.v(child))
            if (weight > 0f) {
                totalHeight = Math.max(
                    totalHeight,
                    child.o(if (targetSpace != Int.MAX_VALUE) Math.round(targetSpace * weight) else Int.MAX_VALUE)
                )
            }
        }
        return totalHeight
    }

    /**
     * Mirrors b step for step but asks each child for l instead of o.
     */
    override fun e(scope: u93, list: List<a64>, width: Int): Int {
        val spacingPx = scope.g0(verticalArrangement.d())
        if (list.isEmpty()) {
            return 0
        }
        var heightUsed = Math.min((list.size - 1) * spacingPx, width)
        val size = list.size
        var totalHeight = 0
        var totalWeight = 0f

        for (index in 0 until size) {
            val child = list[index]
            val weight = x63.w(x63.v(child))
            if (weight == 0f) {
                // Weight of 0, so will be pre-measured
                val remainingHeight = if (width == Int.MAX_VALUE) Int.MAX_VALUE else width - heightUsed
                val height = Math.min(child.c(Int.MAX_VALUE), remainingHeight)
                heightUsed += height
                totalHeight = Math.max(totalHeight, child.l(height))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }

        val targetSpace: Int = when {
            totalWeight == 0f -> 0
            width == Int.MAX_VALUE -> Int.MAX_VALUE
            else -> Math.round(Math.max(width - heightUsed, 0) / totalWeight)
        }

        val weightedSize = list.size
        for (index in 0 until weightedSize) {
            val child = list[index]
            val weight = x63.w(x63.v(child))
            if (weight > 0f) {
                totalHeight = Math.max(
                    totalHeight,
                    child.l(if (targetSpace != Int.MAX_VALUE) Math.round(targetSpace * weight) else Int.MAX_VALUE)
                )
            }
        }
        return totalHeight
    }

    override fun h(placeable: h65): Int {
        return placeable.d
    }

    override fun j(placeable: h65): Int {
        return placeable.e
    }
}
