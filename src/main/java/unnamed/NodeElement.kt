/*
 * Describes a UI node's configuration and turns it into a LaunchDispatchJob. create builds a new
 * node from all fields. update copies the fields onto an existing node and tells reconfigure
 * whether the content, placement or checked state changed. equals and hashCode compare all eight
 * fields, with placement compared by identity.
 */
package unnamed

class NodeElement(
    val content: NodeContent,
    val placement: Placement,
    val visible: Boolean,
    val interaction: Interaction?,
    val enabled: Boolean,
    val leadingContent: Function3<Any?, Any?, Any?, Any?>,
    val trailingContent: Function3<Any?, Any?, Any?, Any?>,
    val checked: Boolean
): NodeElementBase() {
    companion object{
        /**
         * This single shared tag is passed to every create and reconfigure call.
         */
        val INSTANCE = ElementTag(4)
    }

    override fun create(): ActionArgs {
        val ev = LaunchDispatchJob(INSTANCE, visible,interaction, placement)
        ev.content = content
        ev.context = placement
        ev.enabled = enabled
        ev.coroutineContext = leadingContent
        ev.trailingContent = trailingContent
        ev.state = checked
        return ev
    }

    override fun update(node: ActionArgs) {
        val ev = node  as LaunchDispatchJob
        // Despite its name, equal becomes true when content, placement identity or checked differs
        // from the node, and it is handed to reconfigure. The other fields are copied without
        // being compared.
        var equal = false

        if(ev.content != content) {
            ev.content = content
            equal = true
        }
        // Placement is compared by identity here, matching the identity check in equals.
        if(ev.context !== placement) {
            ev.context = placement
            equal = true
        }

        if(ev.state != checked) {
            ev.state = checked
            equal = true
        }
        ev.coroutineContext = leadingContent
        ev.trailingContent = trailingContent
        ev.enabled = enabled
        ev.reconfigure(INSTANCE, visible,interaction, placement, equal)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is NodeElement) return false
        return content == other.content && placement === other.placement && visible == other.visible && interaction == other.interaction
                && enabled == other.enabled && leadingContent == other.leadingContent
                && trailingContent == other.trailingContent && checked == other.checked
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + placement.hashCode()
        // Booleans hash to 1231 or 1237, as Boolean.hashCode does. Interaction may be null;
        // Kotlin's Any?.hashCode returns 0 for null, so that line cannot throw.
        result = 31 * result + if(visible) 1231 else 1237
        result = 31 * result + interaction.hashCode()
        result = 31 * result + if(enabled) 1231 else 1237
        result = 31 * result + leadingContent.hashCode()
        result = 31 * result + trailingContent.hashCode()
        result = 31 * result + if(checked) 1231 else 1237
        return result
    }
}
