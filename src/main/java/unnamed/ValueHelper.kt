/*
 * One class serves as many small callbacks: typeface factory, list-preference summary, identity
 * transform, GIF encoder, open-helper factory, node visitor, hit-test helper and status-code byte
 * codec, plus static factories. The kind field, fixed by the constructor, chooses behaviour only
 * in toString, parseBytes and toBytes; every other method ignores it. consumeHit and visit share
 * one traversal: depth-first over nodes whose kindSet has the 0x10 bit, with a NodeSet as an
 * explicit stack. Many other overrides are empty or return constants.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Random
import java.util.UUID
import widget.dd.com.overdrop.free.R

class ValueHelper(val kind: Int) :
    ResourceFactory, ValueSource, Transformer, Comparer<Any?>, NodeVisitor<NodeRef?, NodeRef?>,
    Encoder<Any?>, Scroller, ScrollListener, Decoder<Any?>, Writer<Any?>, Resolver, Identity {

    constructor() : this(18) {
        val tracker = TrackUtil.instance
        val defaults = SharedDefaults.instance
    }

    constructor(view: RecyclerView) : this(27)

    /**
     * Passes no family, so style 0 with default weight yields Typeface.DEFAULT.
     */
    override fun createDefault(style: Int, weight: TextWeight): Typeface {
        return createTypeface(null, weight, style)
    }

    override fun getEncodeStrategy(options: EncodeOptions): Int {
        return 1
    }

    /**
     * A preference that is not a ListPreference fails the cast; a null or empty entry shows the
     * not_set string instead of a blank summary.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference: ListPreference = preference as ListPreference
        return if (TextUtils.isEmpty(listPreference.entry)) {
            listPreference.context.getString(R.string.not_set)
        } else listPreference.entry
    }

    /**
     * The family argument is ignored; every named family maps to sans-serif.
     */
    override fun createNamed(family: FontFamilyName, weight: TextWeight, style: Int): Typeface {
        return createTypeface("sans-serif", weight, style)
    }

    override fun apply(o: Any?): Any? {
        return o
    }

    override fun release() {

    }

    /**
     * Starts at the first node with the 0x10 kind in the outer coordinator's chain, walks in the
     * same depth-first order as visit, and stops at the first LazyNode that asks to stop hit
     * testing.
     */
    override fun consumeHit(result: HitResult, layoutNode: TreeLayoutNode): Boolean {
        val coordinator = layoutNode.nodeChain.outer as ChainCoordinator
        val head: NodeRef? = coordinator.headNode(NodeKinds.mask(16))

        if (head != null && head.isAttached) {
            if (!head.node.isAttached) {
                ErrorReporter2.illegalState("visitLocalDescendants called on an unattached node")
            }

            val start = head.node

            // When start's aggregateKindSet lacks the bit, nothing is walked and the method
            // returns false.
            if ((start.aggregateKindSet and 0x10) != 0) {
                var current: NodeRef? = start
                while (current != null) {
                    if ((current.kindSet and 0x10) != 0) {
                        var node: NodeRef? = current
                        var stack: NodeSet? = null
                        while (node != null) {
                            if (node is LazyNode) {
                                if (node.stopsHitTest()) {
                                    // Marks the hit at the last value already recorded; with 3
                                    // values, the index becomes 2.
                                    result.index = result.values.size - 1
                                    return true
                                }
                            } else if ((node.kindSet and 0x10) != 0 && node is ChainNode) {
                                // Among children carrying the bit, the first becomes the next
                                // node; from the second on, the held node and each later child are
                                // pushed, so the walk then pops the last pushed child.
                                var child = node.delegate
                                var count = 0
                                while (child != null) {
                                    if ((child.kindSet and 0x10) != 0) {
                                        count++
                                        if (count == 1) {
                                            node = child
                                        } else {
                                            if (stack == null) {
                                                stack = NodeSet(arrayOfNulls<NodeRef>(16))
                                            }
                                            if (node != null) {
                                                stack.add(node)
                                                node = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.next
                                }
                                // With exactly one matching child, the walk steps into it directly
                                // without using the stack.
                                if (count == 1) continue
                            }
                            // With no matching child or several, the walk continues from the top
                            // of the stack; when pop gives null, this inner walk ends.
                            node = WidgetUtil.pop(stack)
                        }
                    }
                    // Moves the outer loop along the chain to the next node.
                    current = current.next
                }
            }
        }

        // Reached when the head is missing or detached, or when no LazyNode stops the test.
        return false
    }

    override fun onScrollLimit(position: Int, delta: Int, limit: Int, reached: Boolean) {
    }

    override fun onScrollProgress(position: Int, delta: Int, total: Int, progress: Int) {
    }

    override fun reset(o: Any?) {
        // Requires a MutableList, which is emptied in place.
        val list = o as MutableList<*>
        list.clear()
    }

    override fun shouldVisit(node: NodeRef): Boolean {
        return true
    }

    override fun childHitTest(layoutNode: TreeLayoutNode, position: Long, result: HitResult, type: Int, inLayer: Boolean) {
        layoutNode.hitTest(position, result, type, inLayer)
    }

    override fun toString(): String {
        return when (kind) {
            // Kinds 8 and 28 get custom text, with 28 showing the hash in hexadecimal; every other
            // kind uses the default toString.
            8 -> {
                "IdentityFunction"
            }

            28 -> {
                val hash = hashCode().toString(16)
                "CreationExtras.Key@" + hash + "<" + KeyedValue::class.qualifiedName + ">"
            }

            else -> super.toString()
        }
    }

    override fun parseBytes(bytes: ByteArray): Any {
        return when (kind) {
            // Kind 11 passes bytes through unchanged; every other kind decodes a status code.
            11 -> {
                bytes
            }
            else -> {
                // The error message decodes the short input with Encodings.charset.
                if (bytes.size < 3) {
                    throw NumberFormatException("Malformed status code ".plus(String(bytes, Encodings.charset)))
                }
                // three ASCII digits of the status code
                val statusCode = (bytes[0].toInt() - 48) * 100 +
                        (bytes[1].toInt() - 48) * 10 +
                        (bytes[2].toInt() - 48)
                // Example: the bytes for "404" are 52, 48, 52, giving 4*100 + 0*10 + 4 = 404;
                // bytes after the third are ignored.
                statusCode
            }
        }
    }

    override fun toBytes(o: Any?): ByteArray? {
        return when (kind) {
            11 -> {
                o as ByteArray?
            }
            else -> {
                // Every kind other than 11 refuses encoding with UnsupportedOperationException.
                val integer = o as Int?
                throw UnsupportedOperationException()
            }
        }
    }

    override fun encode(o: Any?, file: File, options: EncodeOptions): Boolean {
        val gifDrawable = (o as ResourceHolder<*>).get() as AnimatedGif
        return try {
            // The read-only duplicate has its own position, so writing it out leaves the decoder
            // buffer's position untouched.
            val buffer = (gifDrawable.state.loader as GifFrameSource).decoder.buffer.asReadOnlyBuffer()
            BufferFiles.writeToFile(buffer, file)
            true
        } catch (e: IOException) {
            // Level 5 is Log.WARN; the failure is logged only when that level is enabled for the
            // tag, and false is returned either way.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun create(config: OpenHelperConfig): OpenHelper {
        // All five config fields are forwarded; a null context or name fails its cast here.
        val helper: TokenFetcher = TokenFetcher(
            (config.context as Context),
            (config.name as String),
            config.callback as OpenHelperCallback,
            config.useNoBackupDirectory,
            config.allowDataLossOnRecovery
        )
        return helper
    }

    override fun update(bytes: ByteArray, value: Any?, digest: MessageDigest) {
    }

    /**
     * The same traversal as in consumeHit, but it reaches every matching node and calls
     * cancelInput on each LazyNode; its only exit is return false once the stack yields null.
     */
    override fun visit(start: NodeRef?): Boolean {
        var node = start
        var stack: NodeSet? = null
        while (true) {
            var count = 0
            if (node == null) {
                return false
            }
            if (node is LazyNode) {
                node.cancelInput()
            } else if ((node.kindSet and 0x10) != 0 && node is ChainNode) {
                var child = node.delegate
                while (child != null) {
                    if ((child.kindSet and 0x10) != 0) {
                        count++
                        if (count == 1) {
                            node = child
                        } else {
                            if (stack == null) {
                                stack = NodeSet(arrayOfNulls<NodeRef>(16))
                            }
                            if (node != null) {
                                stack.add(node)
                                node = null
                            }
                            stack.add(child)
                        }
                    }
                    child = child.next
                }
                // A single matching child is walked into directly; otherwise the next node comes
                // from the stack.
                if (count == 1) {
                    continue
                }
            }
            node = WidgetUtil.pop(stack)
        }
    }

    override fun onBitmap(store: BitmapStore, bitmap: Bitmap) {

    }

    /**
     * Matches the 0x10 bit that both traversals test.
     */
    override fun nodeKind(): Int {
        return 16
    }

    override fun shouldHitTestChildren(layoutNode: TreeLayoutNode): Boolean {
        return true
    }

    companion object {
        @JvmField
        var instance: ValueHelper? = null

        @JvmStatic
        fun createNavEntry(
            context: NavHostContext?,
            destination: NavTarget,
            bundle: Bundle?,
            state: LifecycleState,
            storeProvider: EntryStoreProvider?
        ): NavEntry {
            // Each entry gets a fresh random UUID string as its id.
            val uuid = UUID.randomUUID().toString()
            return NavEntry(context, destination, bundle, state, storeProvider, uuid, null)
        }

        @JvmStatic
        fun createTypeface(family: String?, weight: TextWeight, style: Int): Typeface {
            // Only the all-default case short-circuits; an empty family with a non-zero style
            // still goes through Typeface.create with that family.
            if (style == 0 && weight == TextWeight.DEFAULT && (family == null || family.length == 0)) {
                return Typeface.DEFAULT
            }
            // Uses the weight-and-italic overload: style 1 means italic, and any other style is
            // upright.
            return Typeface.create(
                if (family == null) Typeface.DEFAULT else Typeface.create(family, 0),
                weight.value,
                style == 1
            )
        }

        @JvmStatic
        fun defaultConfig(): RetryConfig {
            // Times are in nanoseconds: a 1 s initial backoff capped at 120 s, with multiplier 1.6
            // and jitter 0.2.
            val retryConfig = RetryConfig()
            retryConfig.random = Random()
            retryConfig.maxBackoffNanos = 120000000000L
            retryConfig.multiplier = 1.6
            retryConfig.jitter = 0.2
            retryConfig.initialBackoffNanos = 1000000000L
            return retryConfig
        }

        @JvmStatic
        fun parseKinds(s: String): Set<IconEntry> {
            val length = s.length
            // Empty input returns early with an empty set.
            if (length <= 0) return emptySet()
            val parts = s.split('|')
            // Each part between '|' separators is looked up by name; duplicates collapse, so "A|A"
            // gives one entry.
            return parts.map { IconEntry.valueOf(it) }.toSet()
        }
    }
}
