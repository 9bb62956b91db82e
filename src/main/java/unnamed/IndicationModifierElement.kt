/*
 * Describes an indication modifier by nine values. It creates an IndicationModifierNode from them
 * and pushes later values into an existing node through that node's update method. equals and
 * hashCode cover the same nine properties, so two elements built from equal values compare equal
 * and hash alike.
 */
package unnamed

private class IndicationModifierElement(
    @JvmField val modifier: ModifierSpec?,
    @JvmField val drawOldShape: OldShapeSpec?,
    @JvmField val borderThickness: BorderThickness?,
    @JvmField val fillColor: FillColor?,
    @JvmField val borderBrush: BorderBrush,
    @JvmField val shape: Edge,
    @JvmField val isVisible: Boolean,
    @JvmField val isGradientAnimationEnabled: Boolean,
    @JvmField val drawNewShape: Boolean
) : NodeElement<IndicationModifierNode>() {
    /**
     * The node's fields use other names: shape goes to spacing, borderBrush to children, isVisible
     * to start, isGradientAnimationEnabled to end, borderThickness to top, fillColor to bottom,
     * drawOldShape to bias, drawNewShape to blendMode and modifier to endModifier.
     */
    override fun create(): IndicationModifierNode {
        val node = IndicationModifierNode()
        node.spacing = shape
        node.children = borderBrush
        node.start = isVisible
        node.end = isGradientAnimationEnabled
        node.top = borderThickness
        node.bottom = fillColor
        node.bias = drawOldShape
        node.blendMode = drawNewShape
        node.endModifier = modifier
        return node
    }

    /**
     * Arguments follow the update method's parameter order, which places drawNewShape before
     * isVisible and isGradientAnimationEnabled, unlike this class's constructor.
     */
    override fun update(node: IndicationModifierNode) {
        node.update(
            modifier,
            drawOldShape,
            borderThickness,
            fillColor,
            borderBrush,
            shape,
            drawNewShape,
            isVisible,
            isGradientAnimationEnabled
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes, rather than using an is-check, means only an instance of this
        // very class can match.
        if (other == null || this::class != other::class) return false

        other as IndicationModifierElement

        if (shape != other.shape) return false
        if (borderBrush != other.borderBrush) return false
        if (isVisible != other.isVisible) return false
        if (isGradientAnimationEnabled != other.isGradientAnimationEnabled) return false
        if (borderThickness != other.borderThickness) return false
        if (fillColor != other.fillColor) return false
        if (drawOldShape != other.drawOldShape) return false
        if (drawNewShape != other.drawNewShape) return false
        if (modifier != other.modifier) return false

        return true
    }

    /**
     * Each nullable property adds 0 when it is null, and each step multiplies the running value by
     * 31 before adding the next hash.
     */
    override fun hashCode(): Int {
        var result = shape.hashCode()
        result = 31 * result + borderBrush.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + isGradientAnimationEnabled.hashCode()
        result = 31 * result + (borderThickness?.hashCode() ?: 0)
        result = 31 * result + (fillColor?.hashCode() ?: 0)
        result = 31 * result + (drawOldShape?.hashCode() ?: 0)
        result = 31 * result + drawNewShape.hashCode()
        result = 31 * result + (modifier?.hashCode() ?: 0)
        return result
    }
}
