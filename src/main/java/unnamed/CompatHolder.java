/*
 * Bundles many unrelated callback, factory and stream roles behind one class. The int type fixed
 * at construction decides what delegate holds, and each interface method casts delegate to the
 * type it needs, so calling a method that doesn't match the stored delegate fails with
 * ClassCastException. Some constructors wrap what they are given: a stream, a ContentInfo, a
 * TextView or a client. The int-only constructor builds a delegate for types 6, 12, 19 and 25, and
 * a KeyedEntries for any other value. The Context form backs a process-wide instance from
 * getInstance, and getInstance and clearGpidCache lock on the same class lock.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class CompatHolder implements WebViewFactoryAdapter, ProviderFactory6, ByteReader, ServiceBindingCallback, ContentPayload, StreamRewinder, SnapshotFactory, ResourceLoader, VideoFrameListener, ScopeFunction, DismissCommand, MenuCallback, TrackInfoFactory, TimerListener, FeatureProvider {
   
   /**
    * Shared pool placed as the second entry of every default KeyedEntries that the int constructor
    * builds.
    */
   public static final PoolEntry lockPool;
   /**
    * getInstance fills this when it is null, under the class lock, and returns whatever it holds.
    */
   public static CompatHolder instance;
   /**
    * Selects the role, for example 5 for a client binding, 8 for ContentInfo, 10 for TextView, 14
    * for a markable stream and 0 for the shared store; after construction only toString reads it.
    */
   public final int type;
   /**
    * Role-specific target. Methods cast it without checking its type, and runAndWatch replaces it
    * with a promoted manager.
    */
   public Object delegate;
   
   static {
      lockPool = new PoolEntry(17);
   }
   
   public CompatHolder(int type) {
      this.type = type;
      // Only these four types get a freshly built delegate; every other value falls to the default
      // KeyedEntries.
      switch (type) {
         case 6:
         {
            // Backing array that lets the RequestVector start with room for 16 pending requests;
            // cancelAll and resumeAll read the requests through the vector.
            PendingRequest[] o = new PendingRequest[16];
            this.delegate = new RequestVector(o);
            break;
         }
         case 12:
         {
            this.delegate = new ScaleSpec(5, 1.0f, false, 0);
            break;
         }
         case 19:
         {
            // API 28 and above get Api28Impl and older releases get LegacyImpl; both are given the
            // same argument.
            if (Build.VERSION.SDK_INT >= 28) {
               this.delegate = new Api28Impl(24);
            } else {
               this.delegate = new LegacyImpl(24);
            }
            break;
         }
         case 25:
         {
            this.delegate = new AxisVelocityPair(0);
            break;
         }
         default:
         {
            Object map = KeyedEntries.EMPTY_MAP;
            int hash = HashSeed.seed;
            // Two-entry key list, with the primary default first and lockPool second.
            EntryKey[] pairs = new EntryKey[] {EntryDefaults.primary, lockPool};
            KeyedEntries m = new KeyedEntries(pairs);
            this.delegate = m;
            break;
         }
      }
   }
   
   public CompatHolder(int type, Object delegate) {
      this.type = type;
      this.delegate = delegate;
   }
   
   public CompatHolder(int type, boolean flag) {
      this.type = type;
   }
   
   public CompatHolder(Context ctx) {
      this.type = 0;
      // Creates the shared ExtendedPoint on first use and reuses it after that. This check takes
      // no lock itself; getInstance calls it while holding the class lock.
      if (ExtendedPoint.sharedInstance == null) {
         ExtendedPoint.sharedInstance = new ExtendedPoint(ctx);
      }
      delegate = ExtendedPoint.sharedInstance;
      ContextInitializer.prepare(ctx);
   }
   
   public CompatHolder(ContentInfo info) {
      this.type = 8;
      // getClass() makes a null info fail here with NullPointerException before it is wrapped.
      info.getClass();
      delegate = ContentInfoHelper.wrap(info);
   }
   
   public CompatHolder(TextView view) {
      this.type = 10;
      delegate = new TextViewHelper(view);
   }
   
   public CompatHolder(InputStream is, BufferPool pool) {
      this.type = 14;
      MarkableStream m = new MarkableStream(is, pool);
      delegate = m;
      // Marks the start with a limit of 5,242,880 bytes (5 MiB), so data read within that limit
      // can be undone by rewind(), which resets to this mark.
      m.mark(5242880);
   }
   
   public CompatHolder(RemoteClient router) {
      this.type = 5;
      // A null router fails here rather than later in onServiceBinding.
      Objects.requireNonNull(router);
      delegate = router;
   }
   
   public static final CompatHolder getInstance(Context ctx) {
      CompatHolder holder;
      // The class lock makes creation happen once even with concurrent callers.
      synchronized (CompatHolder.class) {
         if (CompatHolder.instance == null) {
            CompatHolder.instance = new CompatHolder(ctx);
         }
         holder = CompatHolder.instance;
      }
      return holder;
   }
   
   public static void initAndLoad(Context ctx, AdRequestConfig cfg, LoadCallback eng) {
      // Runs before any of the flag reads below.
      Flags.initialize(ctx);
      // When both the rollout switch and the background-load flag are on, loading is handed to the
      // ad thread pool and this returns at once. Otherwise it loads on the calling thread.
      if ((Boolean) FeatureSwitches.rolloutSwitch.value()) {
         ConfigFlag flag = Flags.backgroundLoadFlag;
         if ((Boolean) FlagRegistry.shared.reader.read(flag)) {
            AdThreads.pool.execute(new SwitchRunnable(10, ctx, cfg, eng, false));
            return;
         }
      }
      new LocationKeyType(0, ctx, cfg.payload).load(eng);
   }
   
   /**
    * Runs block while its state reads are routed to the manager's observer for source, and returns
    * block's result. If the manager serves one channel and a different source arrives, it is first
    * promoted to a multi-channel manager that carries over every existing key.
    */
   public Object runAndWatch(ProductSource source, Function0 block) {
      // A null delegate means the manager has been disposed of, and failState reports that.
      if ((SubscriptionManager) delegate == null) {
         StateChecks.failState("Called runAndWatch on a manager that has been disposed of");
      }
      SubscriptionManager current = (SubscriptionManager) delegate;
      if (current instanceof SingleChannelManager) {
         SingleChannelManager m = (SingleChannelManager) current;
         SubscriptionChannel first = m.channel;
         // Promotion happens only when the single manager already has a channel and it differs
         // from source. An equal or absent channel keeps the single manager.
         if (first != null && !first.equals(source)) {
            MultiChannelManager l = new MultiChannelManager();
            SubscriptionChannel first2 = m.channel;
            ArrayList set;
            if (first2 == null) {
               StateChecks.failState("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
            }
            KeySet map = m.extraKeys;
            // With no extra key set the single manager tracks just singleKey, which becomes the
            // only subscription.
            if (map == null) {
               Object ai = m.singleKey;
               ai.getClass();
               ChannelSubscription ai2 = new ChannelSubscription(first2, ai);
               set = l.subscriptions;
               set.add(ai2);
            } else {
               Object[] arr = map.elements;
               long[] meta = map.metadata;
               // Index of the last group scanned. A negative value means there are no groups and
               // nothing to copy.
               int last = meta.length - 2;
               if (last >= 0) {
                  int i = 0;
                  // walks the occupied slots of the open-addressing key set, eight metadata bytes per group
                  while (true) {
                     long group = meta[i];
                     // The masked value equals the mask only when every byte has its high bit set
                     // and its low bit clear. Such a group holds no byte below 128, so it is
                     // skipped without looking at its slots.
                     if ((~group << 7 & group & 0x8080808080808080L) != 0x8080808080808080L) {
                        int shift = 8;
                        // shift stays 8 for every group but the last and drops to 7 there, because
                        // ~diff >>> 31 is 1 only when i - last is not negative. Example: with last
                        // = 2, i = 0 gives diff -2, ~diff = 1 and shift 8, while i = 2 gives diff
                        // 0, ~diff = -1 and shift 7.
                        int diff = i - last;
                        shift -= ~diff >>> 31;
                        int j = 0;
                        while (j < shift) {
                           long mask = 0xFFL;
                           // A control byte below 128 marks an occupied slot, whose key sits at
                           // arr[i * 8 + j].
                           boolean res = (group & mask) < 128L;
                           if (res) {
                              Object cr = arr[(i << 3) + j];
                              ChannelSubscription cl = new ChannelSubscription(first2, cr);
                              set = l.subscriptions;
                              set.add(cl);
                           }
                           group >>= 8;
                           ++j;
                        }
                        // Only the last group has a shift below 8, so this ends the scan after it.
                        // The i == last check below covers the case where that group was skipped.
                        if (shift != 8) {
                           break;
                        }
                     }
                     if (i == last) {
                        break;
                     }
                     ++i;
                  }
               }
            }
            // Order: activate the replacement, release the single manager, then publish the
            // replacement in delegate.
            l.activate();
            m.release();
            delegate = l;
         }
      }
      SubscriptionManager manager = (SubscriptionManager) delegate;
      manager.getClass();
      Function1 observer = manager.observerFor(source);
      // The snapshot is taken with the manager's observer for source, so reads made inside it
      // reach that observer.
      StateSnapshot snapshot = SnapshotRegistry.currentSnapshot().takeObserved(observer);
      manager.beginWatch(source);
      Object result;
      try {
         // The value returned by enter is handed to restore in the finally block, so the prior
         // snapshot state comes back even if block throws; dispose then runs on every exit path.
         StateSnapshot snap = snapshot.enter();
         try {
            result = block.invoke();
         } finally {
            StateSnapshot.restore(snap);
         }
      } finally {
         snapshot.dispose();
      }
      manager.endWatch();
      return result;
   }
   
   /**
    * Removes both stored identifier keys, the id and its creation time, under the class lock so
    * this cannot interleave with getInstance creating the store.
    */
   public void clearGpidCache() {
      synchronized (CompatHolder.class) {
         ExtendedPoint store = (ExtendedPoint) delegate;
         String key = "vendor_scoped_gpid_v2_id";
         store.removeKey(key);
         key = "vendor_scoped_gpid_v2_creation_time";
         store.removeKey(key);
      }
   }
   
   @Override
   public ClipData getClip() {
      return ContentInfoHelper.clipOf((ContentInfo) delegate);
   }
   
   /**
    * Moves the view a full width off screen, hides it and notifies the listener. Returns whether
    * the behavior allowed the dismissal.
    */
   @Override
   public boolean performDismiss(View view) {
      SwipeDismissBehavior behavior = (SwipeDismissBehavior) delegate;
      boolean result = behavior.canSwipeDismissView(view);
      if (result) {
         // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
         boolean isRtl = view.getLayoutDirection() == 1 ? true : false;
         int swipe = behavior.swipeDirection;
         int displ;
         // Direction 0 under RTL, or 1 under LTR, moves the view left; anything else moves it
         // right. Example: width 300, LTR and direction 0 give an offset of +300.
         if (swipe == 0 && isRtl || swipe == 1 && !isRtl) {
            int neg = -view.getWidth();
            displ = neg;
         } else {
            int pos = view.getWidth();
            displ = pos;
         }
         WeakHashMap map = ViewStates.animatorMap;
         view.offsetLeftAndRight(displ);
         float val = 0.0f;
         view.setAlpha(val);
         SwipeDismissBehavior.OnDismissListener listener = behavior.listener;
         if (listener != null) {
            listener.onDismiss(view);
         }
         return true;
      } else {
         return false;
      }
   }
   
   /**
    * Builds the UrlParams around the link after delegate, not around delegate itself.
    */
   @Override
   public Object createSnapshot() {
      ChainLink link = (ChainLink) delegate;
      ChainLink next = (ChainLink) link.next;
      return new UrlParams(0, next);
   }
   
   /**
    * Asks the provider factory for a WebView provider and wraps the returned object in a proxy
    * that implements the boundary interface. getStatics and getWebkitToCompatConverter do the same
    * for their objects.
    */
   @Override
   public WebViewProviderBoundaryInterface createWebView(WebView w) {
      Class c = WebViewProviderBoundaryInterface.class;
      Object webView = ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(w);
      return (WebViewProviderBoundaryInterface) ResultUtils.createProxy((Class)c, webView);
   }
   
   @Override
   public void freezeBuffer() {
      ((MarkableStream) delegate).freezeMark();
   }
   
   /**
    * Logs and fires the impression only when the tracker has both a current entry and a listener;
    * otherwise the end of the timer is ignored.
    */
   @Override
   public void onTimerFinish() {
      AdViewHost host = (AdViewHost) delegate;
      ImpressionTracker tracker = host.impressionTracker;
      AdEntry entry = tracker.currentEntry;
      if (entry != null && tracker.listener != null) {
         String s = (String) entry.details.name;
         SharedHelpers.logInfo("Impression timer onFinish for: ".concat(s));
         ((ImpressionListener) tracker.listener).onImpression();
      }
   }
   
   /**
    * Always reports the selection as not handled.
    */
   @Override
   public boolean onMenuItemSelected(MenuModel mb, MenuItem menu) {
      return false;
   }
   
   // two bytes, big-endian
   @Override
   public int readUInt16() {
      int val = readByte();
      return (val << 8) | (readByte() & 0xFF);
   }
   
   @Override
   public StaticsBoundaryInterface getStatics() {
      Class c = StaticsBoundaryInterface.class;
      Object statics = ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics();
      return (StaticsBoundaryInterface) ResultUtils.createProxy((Class)c, statics);
   }
   
   @Override
   public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
      Class c = WebkitToCompatConverterBoundaryInterface.class;
      Object converter = ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter();
      return (WebkitToCompatConverterBoundaryInterface) ResultUtils.createProxy((Class)c, converter);
   }
   
   /**
    * Posts a first-frame event, stamped with elapsedRealtime, to the dispatcher's handler if there
    * is one. The flag is set whenever an output surface exists, even without a handler; with no
    * surface nothing happens.
    */
   @Override
   public void onFirstFrameRendered() {
      VideoOutputRenderer renderer = (VideoOutputRenderer) delegate;
      Surface surface = renderer.outputSurface;
      if (surface != null) {
         VideoEvents events = renderer.eventDispatcher;
         Handler h = (Handler) events.handler;
         if (h != null) {
            long l = SystemClock.elapsedRealtime();
            TransactionBody tr = new TransactionBody(events, surface, l);
            h.post(tr);
         }
         renderer.firstFrameReported = true;
      }
   }
   
   /**
    * Resets the stream to the mark set in the constructor and returns the same stream so it can be
    * read again.
    */
   @Override
   public Object rewind() {
      MarkableStream cn = (MarkableStream) delegate;
      cn.reset();
      return cn;
   }
   
   /**
    * Status code 0 is success, and the client then requests its remote service with its scopes.
    * Any other code goes to the failure listener, or is dropped when no listener is set.
    */
   @Override
   public void onServiceBinding(ConnectionOutcome st) {
      boolean res = false;
      int size = st.statusCode;
      if (size == 0) {
         res = true;
      }
      RemoteClient client = (RemoteClient) delegate;
      if (res) {
         client.requestRemoteService(null, client.scopes());
      } else {
         FailureListener listener = client.failureListener;
         if (listener != null) {
            listener.onFailure(st);
         }
      }
   }
   
   @Override
   public String[] getWebViewFeatures() {
      WebViewProviderFactoryBoundaryInterface delegate = (WebViewProviderFactoryBoundaryInterface) this.delegate;
      return delegate.getSupportedFeatures();
   }
   
   /**
    * Builds an asset loader over the wrapped AssetManager and passes this holder along.
    */
   @Override
   public AssetLoader build(LoaderRegistry manager) {
      AssetManager am = (AssetManager) delegate;
      return new AssetPathLoader(0, am, this);
   }
   
   /**
    * Counts one dropped frame, but only while an output surface exists.
    */
   @Override
   public void onFrameDropped() {
      VideoOutputRenderer renderer = (VideoOutputRenderer) delegate;
      Surface surface = renderer.outputSurface;
      if (surface != null) {
         renderer.updateDroppedCounters(0, 1);
      }
   }
   
   @Override
   public void onRenderWakeup() {
      WakeupListener listener = ((VideoOutputRenderer) delegate).wakeupListener;
      if (listener != null) {
         listener.wake();
      }
   }
   
   @Override
   public void onVideoSizeChanged(FrameSize size) {
   }
   
   /**
    * Fills bytes from index 0 until max bytes are read or the stream ends, and returns the count.
    * Example: max 10 on a stream with 4 bytes left returns 4. Only a stream that is already at its
    * end, with nothing read, throws EndOfFileException; max 0 returns 0 without reading.
    */
   @Override
   public int readInto(byte[] bytes, int max) {
      int offset = 0;
      try {
         int count = 0;
         while (offset < max) {
            InputStream is = (InputStream) delegate;
            count = is.read(bytes, offset, max - offset);
            if (count == -1) {
               break;
            }
            offset += count;
         }
         if (offset == 0 && count == -1) {
            EndOfFileException ex = new EndOfFileException();
            throw ex;
         }
         return offset;
      } catch (Throwable thr) {
         throw rethrow(thr);
      }
   }
   
   @Override
   public AssetFetcher buildFetcher(AssetManager am, String name) {
      AssetStreamFetcher fetcher = new AssetStreamFetcher(am, name, 1);
      return fetcher;
   }
   
   /**
    * Returns the next byte as a value from 0 to 255, or throws EndOfFileException at the end of
    * the stream. readUInt16 builds on this method.
    */
   @Override
   public short readByte() {
      try {
         InputStream is = (InputStream) delegate;
         int val = is.read();
         if (val == -1) {
            EndOfFileException ex = new EndOfFileException();
            throw ex;
         }
         return (short) val;
      } catch (Throwable thr) {
         throw rethrow(thr);
      }
   }
   
   @Override
   public ImmutableSeq createTrackInfos(int init, TrackGroupInfo cs, int[] ints) {
      EmptySeq empty = Seqs.EMPTY_SEQ;
      UnitTextFormatter.checkNonNegative(4, "initialCapacity");
      Object[] objs = new Object[4];
      int i = 0;
      int k = 0;
      while (i < cs.length) {
         int val = init;
         SelectionParams service = (SelectionParams) this.delegate;
         TrackCandidate candidate = new TrackCandidate(val, cs, i, service, ints[i]);
         int length = objs.length;
         int next = k + 1;
         int capacity = CapacityMath.expandedCapacity(length, next);
         if (capacity > length) {
            objs = Arrays.copyOf(objs, capacity);
         }
         objs[k] = candidate;
         ++i;
         k = next;
      }
      return Seqs.fromArray(objs, k);
   }
   
   @Override
   public Object apply(ScopeInput a) {
      return ((Function1) delegate).invoke(a);
   }
   
   @Override
   public int getFlags() {
      return ContentInfoHelper.flagsOf((ContentInfo) delegate);
   }
   
   /**
    * Returns how many bytes were actually skipped, and a negative request skips nothing. When
    * InputStream.skip makes no progress, one byte is read instead and counts as one skipped;
    * reaching the end of the stream stops the loop. Example: skip(100) with 30 bytes left returns
    * 30.
    */
   @Override
   public long skip(long skip) {
      try {
         InputStream is = (InputStream) delegate;
         if (skip < 0L) {
            return 0L;
         }
         long remaining;
         long skipped;
         for (remaining = skip; remaining > 0L; remaining -= skipped) {
            skipped = is.skip(remaining);
            if (skipped <= 0L) {
               // skip() made no progress; probe for end of stream with a single read
               if (is.read() == -1) {
                  break;
               }
               skipped = 1L;
            }
         }
         return skip - remaining;
      } catch (Throwable thr) {
         throw rethrow(thr);
      }
   }
   
   @Override
   public ContentInfo toContentInfo() {
      return (ContentInfo) delegate;
   }
   
   /**
    * Only the ContentInfo role, type 8, gets a custom form.
    */
   @Override
   public String toString() {
      String v;
      switch (this.type) {
         case 8:
            StringBuilder sb = new StringBuilder();
            sb.append("ContentInfoCompat{");
            sb.append((ContentInfo) delegate);
            sb.append("}");
            v = sb.toString();
            break;
         default:
            v = super.toString();
            break;
      }
      return v;
   }
   
   /**
    * When no overflow menu is open, each registered menu provider's host is asked to prepare its
    * menu. Iterating the CopyOnWriteArrayList tolerates providers being added or removed during
    * the loop.
    */
   @Override
   public void onMenuModeChange(MenuModel mb) {
      Toolbar toolbar = (Toolbar) delegate;
      OverflowPresenter presenter = toolbar.mMenuView.mPresenter;
      if (presenter == null || !presenter.isOverflowOpen()) {
         for (MenuItemsProvider next : (CopyOnWriteArrayList<MenuItemsProvider>) toolbar.mMenuHostHelper.mMenuProviders) {
            ((MenuProviderImpl) next).host.prepareMenu();
         }
      }
   }
   
   @Override
   public int getSource() {
      return ContentInfoHelper.sourceOf((ContentInfo) delegate);
   }
   
   /**
    * Takes a packed pair of x and y floats and reports an invalid argument unless both are above
    * zero. NaN also fails, because the comparisons are false. Each axis tracker then limits its
    * component, and the two results are packed again.
    */
   public long clampVelocity(long val) {
      AxisVelocityPair obj = (AxisVelocityPair) delegate;
      obj.getClass();
      boolean v = false;
      if (!(VelocityValue.xOf(val) > 0.0f) || !(VelocityValue.yOf(val) > 0.0f)) {
         v = true;
      }
      if (v) {
         StringBuilder sb = new StringBuilder();
         sb.append("maximumVelocity should be a positive value. You specified=");
         String av = VelocityValue.describe(val);
         sb.append(av);
         String str = sb.toString();
         ErrorReporter2.failArgument(str);
      }
      AxisVelocityTracker xTracker = (AxisVelocityTracker) obj.xTracker;
      float x = xTracker.limit(VelocityValue.xOf(val));
      AxisVelocityTracker yTracker = (AxisVelocityTracker) obj.yTracker;
      float y = yTracker.limit(VelocityValue.yOf(val));
      return ResultUtils.packFloats(x, y);
   }
   
   /**
    * Continuations are copied out first, so cancelWith calls that change the vector cannot disturb
    * the indexes being read. Afterwards the vector is expected to be empty, and a diagnostic is
    * reported if it is not.
    */
   public void cancelAll(CancellationException ex) {
      RequestVector requests = (RequestVector) delegate;
      int size = requests.size;
      CancellableWaiter[] arr = new CancellableWaiter[size];
      for (int i = 0; i < size; ++i) {
         PendingRequest request = (PendingRequest) requests.items[i];
         arr[i] = request.continuation;
      }
      for (int j = 0; j < size; ++j) {
         CancellableWaiter waiter = arr[j];
         waiter.cancelWith(ex);
      }
      if (requests.size != 0) {
         Diagnostics.report("uncancelled requests present");
      }
   }
   
   /**
    * Resumes each pending request's continuation with Unit, in index order, and then clears the
    * vector.
    */
   public void resumeAll() {
      RequestVector requests = (RequestVector) delegate;
      kotlin.ranges.a range = MathUtils.rangeUntil(0, requests.size);
      int i = range.d;
      int end = range.e;
      Unit v = Unit.INSTANCE;
      if (i <= end) {
         while (true) {
            ResumableWaiter waiter = ((PendingRequest) requests.items[i]).continuation;
            ResultCompanion companion = ResultHolder.COMPANION;
            waiter.resumeWith(v);
            if (i == end) {
               break;
            }
            i++;
         }
      }
      requests.clear();
   }
   
   /**
    * Throws any Throwable, checked or not, without wrapping it. The RuntimeException return type
    * lets callers write throw rethrow(t), so the compiler treats that path as ending.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
      throw (T) exception;
   }
}
