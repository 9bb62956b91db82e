/*
 * Holds a selectable node's settings so the node system can create a node or update an existing
 * one with the same values. Both paths pass null as the sixth argument. equals and hashCode cover
 * the six stored fields.
 */
package unnamed

import kotlin.jvm.functions.Function0

private class SelectableNodeElement(
    val interactionSource: InteractionTracker?,
    val shape: ShapeHolder?,
    val enabled: Boolean,
    val selected: Boolean,
    val label: String?,
    val onClick: Function0<Unit>
) : NodeElement<SelectableNode>() {
    override fun create(): SelectableNode =
        SelectableNode(
            interactionSource,
            shape,
            enabled,
            selected,
            label,
            null,
            onClick
        )

    override fun update(node: SelectableNode) =
        node.updateNode(
            interactionSource,
            shape,
            enabled,
            selected,
            label,
            null,
            onClick
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || other.javaClass != SelectableNodeElement::class.java) {
            return false
        }

        val o = other as SelectableNodeElement

        // onClick is compared by identity, so two different lambda instances make the elements
        // unequal even when they behave the same.
        return !(interactionSource != o.interactionSource ||
                shape != o.shape ||
                enabled != o.enabled ||
                selected != o.selected ||
                label != o.label ||
                onClick !== o.onClick)
    }

    override fun hashCode(): Int {
        var result = interactionSource?.hashCode() ?: 0
        result = 31 * result + (shape?.hashCode() ?: 0)
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = 31 * result + if (enabled) 1231 else 1237
        result = 31 * result + if (selected) 1231 else 1237
        result = 31 * result + (label?.hashCode() ?: 0)
        // the absent sixth argument hashes as 0
        result = 31 * result
        // onClick values that are the same instance have the same hash, so hashCode stays
        // consistent with equals.
        result = 31 * result + onClick.hashCode()
        return result
    }
}
