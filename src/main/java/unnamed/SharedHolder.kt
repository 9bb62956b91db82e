/*
 * Adapts one object to many unrelated callback and factory interfaces by keeping an integer kind
 * and an untyped target, and each method casts target to the one type it needs and forwards to it.
 * A call on an instance whose target holds another type fails with ClassCastException, so callers
 * must pair each method with the matching construction. The single-int constructor picks a default
 * target by kind, while the other constructors take a target or leave it null. The companion keeps
 * a lazily created shared instance and a static stderr error formatter.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.media.MediaCodec
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.iid.FirebaseInstanceId

import java.io.IOException
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

class SharedHolder : PayloadHandler, ListTransform, MenuCallback, OnCompleteListener<Void>, InstanceFactory,
    CodecParameterSink, AnalyticsHandler, LoadingCallback, InputBufferQueue, Startable, InsetsListener, FutureFactory {

    /**
     * Picks the default target in the single-int constructor and decides toString; no other method
     * reads it.
     */
    val kind: Int

    /**
     * The delegate every method casts; it is null when the boolean constructor is used.
     */
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kinds not listed, including 0, get AtomicInteger(0); for example SharedHolder(13) gets
        // an ItemVector with 16 null slots.
        when (kind) {
            13 -> target = ItemVector(arrayOfNulls<ItemEntry>(16))
            29 -> target = EventRegistry()
            25 -> target = CopyOnWriteArrayList<Any?>()
            8 -> target = StateFactory.create(DefaultStates.initial)
            9 -> target = Handlers.forLooper(Looper.getMainLooper())
            else -> target = AtomicInteger(0)
        }
    }

    /**
     * Stores the given target without checking its type against the kind.
     */
    constructor(source: Int, source2: Any?) {
        kind = source
        target = source2
    }

    /**
     * Kind is set before the null check, but a null output throws before target is set or the
     * adapter is registered; writeMessage later passes this registered adapter to the schema.
     */
    constructor(output: CodedWriter) {
        kind = 6
        Preconditions.checkNotNull(output, "output")
        target = output
        output.writerAdapter = this
    }

    // Leaves the target unset.
    constructor(source: Int, source4: Boolean) {
        kind = source
    }


    override fun handle(c: Payload) {
        (target as PayloadReceiver).handle(c)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        // Sorts the caller's list in place with the target comparator and returns that same list,
        // not a copy.
        val output = input as MutableList<Any?>
        Collections.sort(output, target as ItemComparator as Comparator<Any?>)
        return output
    }

    // Closes the panel that owns the closed menu; for a submenu, the panel of its root menu.
    override fun onCloseMenu(subMenu: MenuModel, setFocusInNavMenu: Boolean) {
        val delegate = target as ActivityDelegate
        val parenMenu = subMenu.rootMenu()
        // Identity test: a menu that is its own root is top-level, and any other result means
        // subMenu is nested.
        val parentWasSubMenu = parenMenu !== subMenu
        val menu = if (parentWasSubMenu) parenMenu else subMenu

        // A null panels list gives count 0, so nothing is closed; otherwise the first panel
        // holding the identical menu wins.
        val panels = delegate.panels
        val count = panels?.size ?: 0
        var found: PanelState? = null
        for (i in 0 until count) {
            val item = panels!![i]
            if (item != null && item.menu === menu) {
                found = item
                break
            }
        }
        if (found != null) {
            // For a nested menu, listeners are told about the root menu before the panel closes
            // with true; a top-level close passes the caller's flag through.
            if (parentWasSubMenu) {
                delegate.notifyPanelClosed(found.featureId, found, parenMenu)
                delegate.closePanel(found, true)
            } else {
                delegate.closePanel(found, setFocusInNavMenu)
            }
        }
    }

    override fun create(): Any {
        // Builds a new view model on every call from the target's application.
        val application = (target as ApplicationHolder).application as Application
        return ApplicationViewModel(application)
    }

    override fun setParameters(parms: Bundle) {
        (target as MediaCodec).setParameters(parms)
    }

    override fun onProviderAvailable(analyticsConnector: ConnectorProvider) {
        Logging.info("Subscribing to analytics events.")
        val manager = target as AnalyticsEventsManager
        val connector = manager.connector
        val listener = EventsListener()
        listener.provider = analyticsConnector
        // Keeps the registration handle on the manager; the new listener carries the provider
        // passed in.
        manager.listenerHandle = connector.registerListener("fiam", listener)
    }

    override fun onContinueLoadingRequested(source: LoadableSource) {
        val period = target as CompositePeriod
        // Forwards the composite period as the source, not the child source that made the request.
        period.callback.onContinueLoadingRequested(period)
    }

    /**
     * No work is held back here, since queue calls go straight to the codec.
     */
    override fun flush() {

    }

    override fun waitUntilQueued() {
    }

    /**
     * The offset passed to the codec is fixed at 0.
     */
    override fun queueSecureInputBuffer(index: Int, at: CryptoInfoHolder, time: Long, flags: Int) {
        (target as MediaCodec).queueSecureInputBuffer(index, 0, at.frameworkCryptoInfo, time, flags)
    }

    /**
     * The parameter named pos is passed as the codec's size argument with offset 0, and time and
     * flags are reordered to fit the codec's signature.
     */
    override fun queueInputBuffer(index: Int, pos: Int, flags: Int, timeus: Long) {
        (target as MediaCodec).queueInputBuffer(index, 0, pos, timeus, flags)
    }

    override fun onOpenSubMenu(subMenu: MenuModel): Boolean {
        val delegate = target as ActivityDelegate
        // Only a root menu on a delegate with an action bar is reported to the window callback,
        // and the method returns true in every case.
        if (subMenu === subMenu.rootMenu() && delegate.hasActionBar) {
            val callback = delegate.window!!.callback
            if (callback != null && !delegate.destroyed) {
                callback.onMenuOpened(108,
                        subMenu)
            }
        }
        return true
    }

    override fun onComplete(task: Task<Void>) {
        // Releases one count of the latch whatever the task's outcome, so a waiting thread can go
        // on.
        val latch = target as CountDownLatch
        FirebaseInstanceId.i
        latch.countDown()
    }

    fun buildCombinedLayout() {
        val period = target as CompositePeriod
        // Each call accounts for one finished child, and only the call that brings the count to
        // zero or below builds the layout.
        period.pendingChildren--
        if (period.pendingChildren > 0) {
            return
        }

        // First pass sizes the array; for example children with 2 and 3 groups give 5 slots.
        var tracks = 0
        for (child in period.children) {
            child.assertPrepared()
            tracks += child.trackGroups.length
        }
        val trackFormats = arrayOfNulls<TrackGroupEntry>(tracks)
        var counter = 0
        // Second pass copies groups in child order, so with the example above slots 0 to 1 come
        // from the first child and 2 to 4 from the second.
        for (child in period.children) {
            child.assertPrepared()
            val num = child.trackGroups.length
            for (j in 0 until num) {
                child.assertPrepared()
                trackFormats[counter++] = child.trackGroups.get(j)
            }
        }
        period.trackGroups = TrackGroupList(trackFormats)
        period.callback.onPrepared(period)
    }

    fun removeChildAt(index: Int) {
        val recyclerView = target as RecyclerView
        val child = recyclerView.getChildAt(index)
        // A missing child skips the animation cleanup, but removeViewAt still runs with the same
        // index.
        if (child != null) {
            RecyclerView.H(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }


    fun hideKeyboard() {
        // A null target makes this a no-op.
        val view = target as View?
        if (view != null) {
            val inputMethodManager = view.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun requestViewFocus() {
        val view = target as View?
        if (view != null) {
            var bestFocus: View? = null
            // A text editor, or any view in edit mode, takes focus itself; otherwise the view
            // already focused in the window is used.
            if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                bestFocus = view
            } else {
                bestFocus = view.rootView.findFocus()
            }

            if (bestFocus == null) {
                // Try any view
                bestFocus = view.rootView.findViewById<View>(android.R.id.content)
            }

            // The task is posted only when the chosen view's window has focus, and it runs later
            // on that view's queue.
            if (bestFocus != null && bestFocus.hasWindowFocus()) {
                bestFocus.post(ShowKeyboardTask(bestFocus, 0))
            }
        }
    }

    fun getState(): TypedBase {
        // A null state value throws here, because the cast is to a non-null type.
        return (target as MutableState<*>).value as TypedBase
    }

    @Suppress("UNCHECKED_CAST")
    fun updateState(fk: TypedBase) {
        val state = target as MutableState<Any?>
        // Compare-and-set loop: if another thread changes the value between the read and the
        // write, the choice is recomputed.
        do {
            val cur = state.value
            val current = cur as TypedBase?
            val next: TypedBase? = when {
                // Replaceable and initial states always take the new value, a ranked state keeps
                // whichever kind is higher with ties keeping the current one (current kind 2 and
                // new kind 5 gives new, new kind 2 keeps current), and a final state never
                // changes.
                current is ReplaceableState -> fk
                current == DefaultStates.initial -> fk
                current is RankedState -> if (fk.kind > current.kind) fk else current
                current is FinalState -> current
                else -> {
                    // Any other state returns without writing.
                    Checks.unreachable()
                    return
                }
            }
        } while (!state.compareAndSet(cur, next))
    }

    override fun start() {}

    override fun shutdown() {}



    fun wrapWithOffset(f: Transformable): Transformable {
        // Inputs that are already offset come back unchanged; others are wrapped with the negated
        // target offset, so an offset of 10 becomes -10.
        if (f is OffsetTransformable) return f

        return OffsetWrapper(-(target as OffsetSource).offset(), f)
    }

    @Throws(IOException::class)
    fun writeMessage(index: Int, on: Any, which: MessageSchema) {
        val output = target as CodedWriter
        val what = on as MessageBase
        // The two tags use the same index and must enclose the body the schema writes.
        output.writeTag(index, 3)
        which.writeTo(what, output.writerAdapter)
        output.writeTag(index, 4)
    }

    fun fromJson(bd: JsonNode, type: Type): Any? {
        val mapper = (target as JsonContext).mapper
        val key = TypeKey.get(type)
        // Wraps the tree node as a reader and decodes it with the target mapper, keyed by the
        // requested type.
        return mapper.fromJson(JsonNodeReader(bd), key)
    }


    override fun toString(): String {
        // Kind 1 is the kind of the shared bradford instance.
        return if (kind == 1) "Bradford" else super.toString()
    }

    override fun applyWindowInsets(v: View, insets: InsetsSnapshot): InsetsSnapshot {
        var result = insets
        val impl = insets.impl
        val layout = target as CoordinatorLayout
        // Everything below runs only when the insets differ by equality from those last stored on
        // the layout.
        if (layout.U != insets) {
            layout.U = insets
            val drawSuper = insets.topInset() > 0
            layout.V = drawSuper
            // The layout skips drawing only when the top inset is 0 and it has no background; for
            // example a top inset of 24 turns drawing on.
            layout.setWillNotDraw(!drawSuper && layout.background == null)

            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    val behavior = (child.layoutParams as ChildLayoutParams).behavior
                    // Each fitting child with a behavior gets the insets; the loop stops early once
                    // one has consumed them.
                    if (child.fitsSystemWindows && behavior != null) {
                        result = behavior.onApplyWindowInsets(layout, child, result)
                        if (result.impl.isConsumed()) break
                    }
                }
            }
            // Layout is requested once per change, after any children have taken the insets.
            layout.requestLayout()
        }
        return result
    }

    override fun createBannerAd(): ListenableFuture<*> {
        val client = target as AdLoaderClient
        // Only a NullPointerException raised while starting the load becomes a failed future;
        // other exceptions still propagate.
        return try {
            val context = client.context
            val bundle = Bundle()
            client.loadAd(
                context,
                null, "BANNER", null, null, bundle
            ).task.asFuture() as ListenableFuture<*>
        } catch (npe: NullPointerException) {
            FutureUtils.failed(npe)
        }
    }

    companion object {
        @JvmField
        var instance: SharedHolder? = null
        @JvmField
        val defaultConfig: HolderConfig = HolderConfig(0, 0, 0, false, false)
        @JvmField
        val bradford: SharedHolder = SharedHolder(1, floatArrayOf(.8951F, -.7502F, .0389F, .2664F, 1.7135F, -.0685F, -.1614F, .0367F, 1.0296F))
        @JvmField
        val sharedLock = SharedLock()

        @JvmStatic
        fun getInstance(): SharedHolder {
            // Locking on the class object makes concurrent first calls share one instance, created
            // with kind 0 and no target.
            synchronized(SharedHolder::class.java) {
                if (instance == null) {
                    instance = SharedHolder(0, false)
                }
                return instance as SharedHolder
            }
        }

        @JvmStatic
        fun logError(message: String, site: LogRecordData) {
            val builder = StringBuilder()
            // Nanoseconds become milliseconds by dividing by 1,000,000; for example 1,500,000,000
            // ns gives 1,500 ms.
            val timestamp = Date(site.timestampNanos / 1000000L)
            // A new formatter per call uses the default locale and time zone and appends the zone
            // offset.
            builder.append(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(timestamp))
            builder.append(": logging error [")
            val logSite = site.logSite
            // Without a log site the message is never printed and the failure is reported through
            // Log2.fail.
            if (logSite != null) {
                LogSiteFormatter.appendLogSite(1, logSite, builder)
                val text = builder.append("]: ").append(message)
                System.err.println(text)
                System.err.flush()
            } else {
                Log2.fail("cannot request log site information prior to postProcess()")
            }
        }
    }
}
