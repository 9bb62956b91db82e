/*
 * Serves as a no-argument callback for a ClickableNode, and its type picks the behaviour. Type 0
 * reads the indication from IndicationLocal and requires it to be an IndicationFactory. It stores
 * that factory on the node and, when it replaces a different earlier one, may reset the press
 * state; it then returns Unit. Any other type runs the node's onClick and returns true.
 */
package unnamed

class ClickableIndicationUpdater(
    @JvmField val node: ClickableNode,
    @JvmField val type: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (type) {
        0 -> {
            val indication = NodeLocals.currentValueOf(node, IndicationLocal.local) as IndicationType
            if (indication !is IndicationFactory) {
                Checks.requireFailed(
                    "clickable only supports IndicationNodeFactory instances provided to " +
                        "LocalIndication, but Indication was provided instead. Either migrate " +
                        "the Indication implementation to implement IndicationNodeFactory, or " +
                        "use the other clickable overload that takes an Indication parameter, " +
                        "and explicitly pass LocalIndication.current there. " +
                        "The Indication instance provided here was: " + indication
                )
            }
            // The previous factory is kept for the comparison below, so the first read, where it
            // is null, only stores the value and never triggers a rebuild.
            val prevIndicationNodeFactory = node.indicationNodeFactory
            node.indicationNodeFactory = indication as IndicationFactory

            // When the factory changed, drop the pending press and rebuild the indication node
            if (
                prevIndicationNodeFactory != null &&
                node.indicationNodeFactory != prevIndicationNodeFactory
            ) {
                // The reset runs only when a press is pending or the node is not attached; an
                // attached node with no press keeps the new factory without calling updateNode.
                if (
                    node.pressInteraction != null ||
                    !node.isAttached
                ) {
                    node.pressInteraction?.let(node::disposeInteraction)
                    node.pressInteraction = null
                    node.updateNode()
                }
            }
            Unit
        }

        else -> {
            node.onClick.invoke()
            true
        }
    }
}
