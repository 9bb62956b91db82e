/*
 * Carries a toggle's checked state and change callback as a node element: j builds a new
 * SettingNodeImpl from them, and k copies both onto an existing node.
 */
package unnamed

class ToggleListener(
    @JvmField val onChanged: (Boolean) -> Unit,
    @JvmField val checked: Boolean
) : NodeElement2() {

    override fun j(): LayoutModifierNodeBase {
        val node = SettingNodeImpl()
        node.checked = checked
        node.onChanged = onChanged
        return node
    }

    override fun k(df: LayoutModifierNodeBase) {
        (df as SettingNodeImpl).also {
            it.checked = checked
            it.onChanged = onChanged
        }
    }

    /**
     * The callback is compared by reference, so a new lambda instance makes two elements unequal.
     */
    override fun equals(other: Any?) =
        if (this === other) true
        else other is ToggleListener
                && other.checked == checked
                && other.onChanged === onChanged

    override fun hashCode(): Int {
        var result = if (checked) 1231 else 1237
        result = 31 * result + onChanged.hashCode()
        return result
    }
}
