/*
 * j copies value into a new StringNode, and k writes it into an existing one. Equality and hash
 * depend only on value.
 */
package unnamed

internal class StringElement(val value: String) : hf4<StringNode>() {
    override fun equals(other: Any?): Boolean =
        other is StringElement &&
            value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun j(): StringNode = StringNode().apply { this.value = this@StringElement.value }

    override fun k(node: StringNode) {
        node.value = value
    }
}
