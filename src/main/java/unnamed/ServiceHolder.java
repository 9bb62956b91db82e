/*
 * One class whose kind field picks among many unrelated roles, with primary and secondary holding
 * that role's objects. Roles include a SQLite cache-metadata table, a SharedPreferences timestamp
 * store, a file lock, colour-gradient stops, a reference-counted lock map, EditText helpers, a
 * stream-listener wrapper that counts outcomes, and crash-report handling. Each method casts
 * primary and secondary to the types its role expects, so it works only on an instance built for
 * that role. Some roles need a call order: createMetadataTable must set the table name before set,
 * remove or readAll. Several methods fill a null field lazily on first use.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public final class ServiceHolder implements ConnectorHandle, FileEncoder, CompletionObserver, TaskContinuation, DataSourceFactory, AsyncTaskCallable, StreamListener, ApplyHandle {
   /**
    * Shared instance created lazily by getInstance under the class monitor.
    */
   public static ServiceHolder instance;
   /**
    * Column order here fixes the cursor indices readAll reads: 0 is name, 1 is length, 2 is
    * last_touch_timestamp.
    */
   public static final String[] columns;
   public static final ObjectPool lockPool;
   // selects which role this instance plays and how primary/secondary are used
   public final int kind;
   /**
    * A null value here is meaningful in several roles: lockFile, getSnapshot and
    * hasNetworkStatePermission treat it as "not yet computed" and fill it in on first call.
    */
   public Object secondary;
   public Object primary;

   /**
    * Kinds without a case here get DefaultValue.DEFAULT in primary and a Defaults instance in
    * secondary. Kinds 23 and 26 get only a lock object or an empty map and leave secondary null.
    */
   public ServiceHolder(int kind) {
      this.kind = kind;
      switch (kind) {
      case 6:
         this.primary = Choreographer.getInstance();
         this.secondary = Looper.myLooper();
         return;
      case 10:
         this.primary = ByteBuffer.allocateDirect(500);
         return;
      case 20:
         this.primary = new HashMap<>();
         this.secondary = new LocationMapper(11);
         return;
      case 23:
         this.primary = new Object();
         return;
      case 26:
         this.primary = new HashMap<>();
         return;
      default: {
         DefaultValue value = DefaultValue.DEFAULT;
         this.secondary = Defaults.newInstance();
         this.primary = value;
         return;
      }
      }
   }

   /**
    * Two-colour gradient: the first colour sits at position 0.0 and the second at 1.0, with
    * colours and positions held as parallel arrays.
    */
   public ServiceHolder(int firstColor, int secondColor) {
      this.kind = 25;
      this.primary = new int[]{firstColor, secondColor};
      this.secondary = new float[]{0.0F, 1.0F};
   }

   /**
    * Three-stop gradient with the middle colour placed halfway, at 0.5.
    */
   public ServiceHolder(int firstColor, int middleColor, int lastColor) {
      this.kind = 25;
      this.primary = new int[]{firstColor, middleColor, lastColor};
      this.secondary = new float[]{0.0F, 0.5F, 1.0F};
   }

   public ServiceHolder(int kind, Object secondary, Object primary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Leaves both value fields null.
    */
   public ServiceHolder(int kind, boolean flag) {
      this.kind = kind;
   }

   /**
    * Kind 18 keeps the application context and a network factory for createDataSource. Any other
    * kind sets up the preferences store. Files in the no-backup directory are not restored from a
    * backup. So if the marker file is missing, its creation succeeds and the preferences still
    * hold data, that data came from a restore and is wiped.
    */
   public ServiceHolder(Context context, int kind) {
      this.kind = kind;
      switch (kind) {
      case 18: {
         NetworkDataSourceFactory factory = new NetworkDataSourceFactory();
         this.primary = context.getApplicationContext();
         this.secondary = factory;
         return;
      }
      default: {
         this.secondary = new SimpleMap(0);
         SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
         this.primary = preferences;
         File noBackupFilesDir = context.getNoBackupFilesDir();
         File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
         if (!file.exists()) {
            try {
               if (file.createNewFile()) {
                  boolean empty;
                  // Reads the preferences under the same monitor that touchKey and clearAll use,
                  // so the emptiness check does not race with their writes.
                  synchronized (this) {
                     empty = preferences.getAll().isEmpty();
                  }
                  if (!empty) {
                     Log.i("FirebaseInstanceId", "App restored, clearing state");
                     this.clearAll();
                  }
               }
            } catch (IOException e) {
               if (Log.isLoggable("FirebaseInstanceId", 3)) {
                  Log.d("FirebaseInstanceId", "Error creating file in no backup dir: " + e.getMessage());
               }
            }
         }
         return;
      }
      }
   }

   /**
    * Pairs the codec crypto info with a thread-pool object built by ThreadPools.create().
    */
   public ServiceHolder(MediaCodec.CryptoInfo cryptoInfo) {
      this.kind = 16;
      this.primary = cryptoInfo;
      this.secondary = ThreadPools.create();
   }

   public ServiceHolder(EditText editText) {
      this.kind = 7;
      this.primary = editText;
      this.secondary = new EditTextHelper(editText);
   }

   public ServiceHolder(DatabaseProvider provider) {
      this.kind = 2;
      this.primary = provider;
   }

   public ServiceHolder(Object primary, Object secondary, boolean flag, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Stores the lock-file path with ".lck" appended (for example "cache/db" becomes
    * "cache/db.lck"). Secondary stays null until lockFile opens the channel.
    */
   public ServiceHolder(String path) {
      this.kind = 22;
      this.primary = path.concat(".lck");
   }

   /**
    * Builds gradient stops from parallel lists; the colours list sets the count, so positions
    * needs at least as many elements. A null element fails when it is unboxed.
    */
   public ServiceHolder(ArrayList colors, ArrayList positions) {
      this.kind = 25;
      int size = colors.size();
      this.primary = new int[size];
      this.secondary = new float[size];
      for (int i = 0; i < size; i++) {
         ((int[]) this.primary)[i] = (Integer) colors.get(i);
         ((float[]) this.secondary)[i] = (Float) positions.get(i);
      }
   }

   public ServiceHolder(ServiceRegistry registry) {
      this.kind = 19;
      this.secondary = registry;
   }

   /**
    * Encodes each name with JsonStrings.writeQuoted into a shared buffer, consumes one byte with
    * readByte, then takes the rest of the buffer as that name's byte sequence. The result is a
    * kind-28 holder with a copy of the names and the options built from those sequences. An
    * IOException is passed to ErrorLogger and null is returned.
    */
   public static ServiceHolder fromNames(String... names) {
      try {
         ByteSeq[] array = new ByteSeq[names.length];
         ByteBuf sink = new ByteBuf();

         for (int i = 0; i < names.length; ++i) {
            JsonStrings.writeQuoted(sink, names[i]);
            sink.readByte();
            array[i] = sink.readSeq(sink.size);
         }

         String[] copy = names.clone();
         int marker = JsonOptions.marker;
         return new ServiceHolder(copy, SelectOptions.of(array), false, 28);
      } catch (IOException e) {
         ErrorLogger.handle(e);
         return null;
      }
   }

   /**
    * The builder's initial capacity is the key length plus 6, the length of the "|S|cre" suffix
    * passed along with the key.
    */
   public static String buildKey(String key) {
      int length = key.length();
      return BuilderUtils.build(new StringBuilder(length + 6), key, "|S|cre");
   }

   /**
    * The capacity adds 4 for the "|T|" and "|" separators. Second goes through String.valueOf, so
    * a null second is counted as the four characters of "null". For example, "a", "b", "c" gives
    * capacity 1+4+1+1 = 7 for "a|T|b|c".
    */
   public static String buildTaggedKey(String first, String second, String third) {
      int length = first.length();
      int secondLength = String.valueOf(second).length();
      int thirdLength = third.length();
      StringBuilder builder = new StringBuilder(BuilderUtils.sum(length, 4, secondLength, thirdLength));
      StringParts.appendAll(builder, first, "|T|", second, "|");
      return builder.append(third).toString();
   }

   /**
    * The check and the creation both happen under the class monitor, so concurrent first callers
    * all get the same holder.
    */
   public static ServiceHolder getInstance() {
      ServiceHolder current;
      synchronized (ServiceHolder.class) {
         if (instance == null) {
            ServiceHolder holder = new ServiceHolder(0, false);
            holder.primary = null;
            holder.secondary = null;
            instance = holder;
         }
         current = instance;
      }
      return current;
   }

   /**
    * Reads the attribute at index 14 of the styled array, defaulting to true when absent. The
    * array is recycled in finally before setEnabled runs, even if the read throws.
    */
   public final void applyStyledAttributes(AttributeSet attrs, int defStyleAttr) {
      TypedArray array = ((EditText) this.primary).getContext().obtainStyledAttributes(attrs, StyleableAttrs.editText, defStyleAttr, 0);

      boolean enabled;
      try {
         enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
      } finally {
         array.recycle();
      }

      this.setEnabled(enabled);
   }

   /**
    * Does nothing if a channel is already held. The channel is stored in secondary before lock()
    * is called, so the catch block can close it if locking fails. lock() blocks until the lock is
    * granted. Any failure closes the channel, clears secondary so a later call can retry, and
    * reports the path with the cause.
    */
   public final void lockFile() throws IOException {
      String path = (String) this.primary;
      if (this.secondary == null) {
         try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null) {
               parent.mkdirs();
            }

            FileChannel channel = new FileOutputStream(file).getChannel();
            this.secondary = channel;
            if (channel != null) {
               channel.lock();
            }
         } catch (Throwable t) {
            FileChannel channel = (FileChannel) this.secondary;
            if (channel != null) {
               channel.close();
            }

            this.secondary = null;
            DispatchOptions.reportError(StringParts.join("Unable to lock file: '", path, "'."), t);
         }
      }
   }

   /**
    * Returns null below API 29, since ContentCaptureSession exists only from that level. On newer
    * APIs it builds a virtual autofill id from the session in primary and the view in secondary.
    */
   public final AutofillId getAutofillId(long virtualId) {
      if (Build.VERSION.SDK_INT >= 29) {
         ContentCaptureSession session = GraphicsApiHelper.asContentCaptureSession(this.primary);
         AutofillIdHolder holder = ViewCompatHelper.getAutofillId((View) this.secondary);
         Objects.requireNonNull(holder);
         return ContentCaptureHelper.newAutofillId(session, AutofillIds.toAutofillId(holder.value), virtualId);
      }
      return null;
   }

   /**
    * Null input gives null, and a connection that is already an EditInputConnection is returned
    * unchanged. Anything else is wrapped around the helper's EditText.
    */
   public final EditInputConnection wrapInputConnection(InputConnection inputConnection) {
      EditTextHelper helper = (EditTextHelper) this.secondary;
      InputConnection wrapped;
      if (inputConnection == null) {
         wrapped = null;
      } else {
         EditTextHelperImpl impl = (EditTextHelperImpl) helper.impl;
         wrapped = !(inputConnection instanceof EditInputConnection)
               ? new EditInputConnection((EditText) impl.editText, inputConnection)
               : inputConnection;
      }

      return (EditInputConnection) wrapped;
   }

   /**
    * A result code of 0 hands the loaded typeface to the callback. Any other code is passed to the
    * callback as a failure. Both paths go through the executor rather than calling back on the
    * current thread.
    */
   public final void notifyFontLoaded(FontResult result) {
      TaskExecutor executor = (TaskExecutor) this.secondary;
      LocationMapper callback = (LocationMapper) this.primary;
      int resultCode = result.resultCode;
      if (resultCode == 0) {
         Typeface typeface = result.typeface;
         executor.execute(new FutureCallback(5, callback, typeface));
         return;
      }
      executor.execute(new CallbackRunnable(resultCode, 0, callback));
   }

   /**
    * Reference-counted release of a per-key write lock. Under the map monitor the count drops by
    * one; for example 2 becomes 1 and the entry stays in the map. At 1 the count reaches 0, the
    * entry is removed, checked against the one looked up, and recycled to the pool. Releasing a
    * key with a count below 1 throws instead of going negative.
    */
   public final void releaseLock(String safeKey) {
      WriteLock writeLock;
      synchronized (this) {
         writeLock = (WriteLock) ((HashMap) this.primary).get(safeKey);
         Checks.requireNonNull(writeLock, "Argument must not be null");
         int threads = writeLock.interestedThreads;
         if (threads < 1) {
            throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                  + ", interestedThreads: " + writeLock.interestedThreads);
         }
         if ((writeLock.interestedThreads = threads - 1) == 0) {
            WriteLock removed = (WriteLock) ((HashMap) this.primary).remove(safeKey);
            if (!removed.equals(writeLock)) {
               throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                     + ", but actually removed: " + removed + ", safeKey: " + safeKey);
            }
            ((LocationMapper) this.secondary).recycle(removed);
         }
      }
      // The unlock runs after the map monitor is left, and on the lock object fetched before any
      // removal, so it still happens when the entry was just recycled.
      writeLock.lock.unlock();
   }

   /**
    * Needs the table name from createMetadataTable first. All deletes share one transaction: if
    * any delete throws, setTransactionSuccessful is never reached and endTransaction rolls them
    * all back. SQL errors come out as DatabaseIOException.
    */
   public final void remove(Set names) throws DatabaseIOException {
      Objects.requireNonNull((String) this.secondary);

      try {
         SQLiteDatabase database = ((DatabaseProvider) this.primary).getWritableDatabase();
         database.beginTransactionNonExclusive();

         try {
            Iterator iterator = names.iterator();

            while (iterator.hasNext()) {
               String[] args = new String[]{(String) iterator.next()};
               database.delete((String) this.secondary, "name = ?", args);
            }

            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      } catch (SQLException e) {
         throw new DatabaseIOException(e);
      }
   }

   /**
    * replaceOrThrow replaces any row with the same name, since name is the table's primary key, so
    * repeated calls update rather than duplicate.
    */
   public final void set(long length, long lastTouchTimestamp, String name) throws DatabaseIOException {
      Objects.requireNonNull((String) this.secondary);

      try {
         SQLiteDatabase database = ((DatabaseProvider) this.primary).getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put("name", name);
         values.put("length", Long.valueOf(length));
         values.put("last_touch_timestamp", Long.valueOf(lastTouchTimestamp));
         database.replaceOrThrow((String) this.secondary, null, values);
      } catch (SQLException e) {
         throw new DatabaseIOException(e);
      }
   }

   /**
    * On first sight of a key the current time is stored as a string and used. Later calls reuse
    * the stored value instead of the clock. A missing or unparseable stored value, such as "abc",
    * becomes 0. The in-memory map is updated under the same monitor either way.
    */
   public final void touchKey(String key) {
      synchronized (this) {
         long timestamp = System.currentTimeMillis();
         String storedKey = buildKey(key);
         SharedPreferences preferences = (SharedPreferences) this.primary;
         if (!preferences.contains(storedKey)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(buildKey(key), String.valueOf(timestamp));
            editor.commit();
         } else {
            String stored = preferences.getString(buildKey(key), null);
            if (stored != null) {
               try {
                  timestamp = Long.parseLong(stored);
               } catch (NumberFormatException e) {
                  timestamp = 0L;
               }
            } else {
               timestamp = 0L;
            }
         }

         ((SimpleMap) this.secondary).put(key, timestamp);
      }
   }

   /**
    * Only a change of value goes further. Disabling records false on the watcher, while enabling
    * hands off to StateChecks.fail.
    */
   public final void setEnabled(boolean enabled) {
      EnabledWatcher watcher = (EnabledWatcher) ((EditTextHelperImpl) ((EditTextHelper) this.secondary).impl).textWatcher;
      if (watcher.enabled != enabled) {
         watcher.enabled = enabled;
         if (enabled) {
            StateChecks.fail();
            throw null;
         }
      }
   }

   /**
    * Scans every entry. Each type-1 entry replaces secondary, so the last one in the list wins,
    * and entries of other types leave it unchanged. An empty list or a list with no type-1 entries
    * keeps the previous value.
    */
   public final void updateFileStates(ArrayList entries) {
      for (int i = 0; i < entries.size(); ++i) {
         if (((RawEntry) entries.get(i)).type == 1) {
            RawEntry entry = (RawEntry) entries.get(i);
            ParsedEntry parsed = null;
            try {
               parsed = new ParsedEntry(entry);
            } catch (EntryFormatException e) {
               // an entry that cannot be parsed leaves the state cleared
            }

            this.secondary = parsed;
         }
      }
   }

   @Override
   public final void onComplete() {
      ((CompletionObserver) this.secondary).onComplete();
   }

   /**
    * Releases the currently active entry for this key, if any, with false before asking the
    * registry to finish this key.
    */
   @Override
   public final ApplyResult apply() {
      EntryRegistry registry = (EntryRegistry) this.primary;
      ActiveEntry entry = this.findActiveTask();
      if (entry != null) {
         registry.release(entry, false);
      }

      return registry.finish(this.secondary);
   }

   /**
    * Reports finished when there is no active entry or the entry has no processor, so an untracked
    * key never blocks.
    */
   @Override
   public final boolean isFinished() {
      ActiveEntry entry = this.findActiveTask();
      if (entry != null) {
         EventProcessor processor = entry.processor;
         if (processor != null) {
            return processor.isFinished();
         }
      }
      return true;
   }

   @Override
   public final void onSubscribe(DisposableHandle handle) {
      DisposableRefs.setOnce((SwitchingObserver) this.primary, handle);
   }

   /**
    * The compare-and-set from NOT_RUN to STARTED lets the delegate run at most once. Every later
    * call, or a call after another thread won the race, gets a cancelled future.
    */
   @Override
   public final ListenableFuture call() {
      AtomicReference state = (RunStateRef) this.primary;
      int marker = RunStateRef.marker;
      if (!state.compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
         CancelledFuture future = CancelledFuture.INSTANCE;
         if (future != null) {
            return future;
         }
         return new CancelledFuture();
      }
      return ((AsyncTaskCallable) this.secondary).call();
   }

   /**
    * Cancels through the registry only when the active entry has a processor. With no entry or no
    * processor this is a no-op.
    */
   @Override
   public final void cancel() {
      ActiveEntry entry = this.findActiveTask();
      if ((entry != null ? entry.processor : null) != null) {
         EntryRegistry.cancelEntry((EntryRegistry) this.primary, this.secondary);
      }
   }

   @Override
   public final DataReader createDataSource() {
      return new ContextDataSource((Context) this.primary, ((NetworkDataSourceFactory) this.secondary).createDataSource());
   }

   /**
    * Counts the call as succeeded or failed by its status before forwarding the close to the
    * wrapped listener, so the counters are updated even if the delegate throws.
    */
   @Override
   public final void onClosed(CallStatus status, RpcProgress progress, Headers trailers) {
      CallCounters counters = ((CallTracer) ((TracerHolder) this.secondary).tracer).counters;
      if (status.isOk()) {
         ((Counter) counters.succeeded).increment();
      } else {
         ((Counter) counters.failed).increment();
      }

      ((StreamListener) this.primary).onClosed(status, progress, trailers);
   }

   /**
    * Events are processed only while an active processor exists and is unfinished, inside the
    * current snapshot scope. That scope is restored in finally even if processing throws.
    * Otherwise the event is reported as handled by returning true.
    */
   @Override
   public final boolean handleEvent(PointerInput event) {
      ActiveEntry entry = this.findActiveTask();
      Function1 observer = null;
      EventProcessor processor;
      if (entry != null) {
         processor = entry.processor;
      } else {
         processor = null;
      }

      if (processor != null && !processor.isFinished()) {
         SnapshotState snapshot = SnapshotScopes.current();
         if (snapshot != null) {
            observer = snapshot.getReadObserver();
         }

         SnapshotState previous = SnapshotScopes.enter(snapshot);
         try {
            return processor.process(event);
         } finally {
            SnapshotScopes.exit(snapshot, previous, observer);
         }
      }

      return true;
   }

   @Override
   public final void onMessages(MessageSource source) {
      ((StreamListener) this.primary).onMessages(source);
   }

   /**
    * Forwards the names only when the origin is exactly "fiam", a non-null listener is registered
    * under it, and the set is non-null and non-empty. An empty origin is treated as not
    * registered.
    */
   @Override
   public final void registerEventNames(Set names) {
      ConnectorImpl connector = (ConnectorImpl) this.secondary;
      String origin = (String) this.primary;
      boolean registered;
      if (!origin.isEmpty()) {
         ConcurrentHashMap listeners = connector.listeners;
         registered = listeners.containsKey(origin) && listeners.get(origin) != null;
      } else {
         registered = false;
      }

      if (registered && origin.equals("fiam") && names != null && !names.isEmpty()) {
         ((AnalyticsListener) connector.listeners.get(origin)).registerEventNames(names);
      }
   }

   /**
    * Clears both value fields.
    */
   public final void reset() {
      this.primary = null;
      this.secondary = null;
   }

   @Override
   public final void onHeaders(Headers headers) {
      ((StreamListener) this.primary).onHeaders(headers);
   }

   @Override
   public final void onReady() {
      ((StreamListener) this.primary).onReady();
   }

   /**
    * The Boolean is unboxed, so a null value throws. When false, cached crash report files and the
    * reports, priority and native directories are deleted, unsentReportsHandled is completed, and
    * a finished task is returned. When true, the grant source is completed and the task in primary
    * continues on the background worker's executor.
    */
   @Override
   public final Task then(Object value) {
      Boolean enabled = (Boolean) value;
      CrashController controller = (CrashController) this.secondary;
      if (!enabled) {
         if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
         }

         FileStore store = controller.fileStore;
         ReportFileFilter filter = CrashController.REPORT_FILTER;
         for (File file : (List<File>) FileStore.safeList(((File) store.filesDir).listFiles(filter))) {
            file.delete();
         }

         FileStore persistenceStore = ((ReportPersistence) controller.reporter.persistence).fileStore;
         ReportPersistence.deleteFiles(FileStore.safeList(((File) persistenceStore.reportsDir).listFiles()));
         ReportPersistence.deleteFiles(FileStore.safeList(((File) persistenceStore.priorityDir).listFiles()));
         ReportPersistence.deleteFiles(FileStore.safeList(((File) persistenceStore.nativeDir).listFiles()));
         controller.unsentReportsHandled.complete(null);
         return TaskUtils.forResult(null);
      }

      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
         Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
      }

      boolean booleanValue = enabled;
      CollectionArbiter arbiter = controller.arbiter;
      if (booleanValue) {
         ((TaskSource) arbiter.grantSource).complete(null);
         return ((Task) this.primary).l((WorkerExecutor) controller.backgroundWorker.executor, new ContinuationTask(10, this));
      }

      ErrorLogger.logError("An invalid data collection token was used.");
      return null;
   }

   /**
    * Takes the bitmap out of the held BitmapDrawable and wraps it with the pool from primary, so
    * the bitmap encoder in secondary can encode it.
    */
   @Override
   public final boolean encode(Object resource, File file, OptionSet options) {
      ResourceHolder holder = (ResourceHolder) resource;
      BitmapEncoder encoder = (BitmapEncoder) this.secondary;
      Bitmap bitmap = ((BitmapDrawable) holder.get()).getBitmap();
      BitmapPool pool = (BitmapPool) this.primary;
      return encoder.encode(new BitmapResource(pool, bitmap), file, options);
   }

   /**
    * Clears the in-memory timestamps and the preferences together, under the same monitor touchKey
    * uses, so the two never disagree.
    */
   public final void clearAll() {
      synchronized (this) {
         ((SimpleMap) this.secondary).clear();
         ((SharedPreferences) this.primary).edit().clear().commit();
      }
   }

   @Override
   public final void onError(Throwable throwable) {
      ((CompletionObserver) this.secondary).onError(throwable);
   }

   public final void dispatchUpdate(UpdateSource source) {
      // acquires the source's monitor before posting the update
      synchronized (source) {
      }
      // The update is posted only when a handler was supplied; with a null handler nothing is
      // dispatched.
      Handler handler = (Handler) this.primary;
      if (handler != null) {
         handler.post(new DispatchRunnable(6, this, source));
      }
   }

   @Override
   public final int getEncodeStrategy(OptionSet options) {
      return 2;
   }

   /**
    * Requires the table name from createMetadataTable. The map is presized to the row count, and
    * each row becomes a length and timestamp entry keyed by name. The cursor is closed by
    * try-with-resources even when a row fails. SQL errors come out as DatabaseIOException.
    */
   public final HashMap readAll() throws DatabaseIOException {
      try {
         Objects.requireNonNull((String) this.secondary);
         try (Cursor cursor = ((DatabaseProvider) this.primary).getReadableDatabase().query((String) this.secondary, columns, null, null, null, null, null)) {
            HashMap<String, CacheEntryInfo> entries = new HashMap<>(cursor.getCount());
            while (cursor.moveToNext()) {
               String name = cursor.getString(0);
               Objects.requireNonNull(name);
               long length = cursor.getLong(1);
               long lastTouchTimestamp = cursor.getLong(2);
               entries.put(name, new CacheEntryInfo(length, lastTouchTimestamp));
            }
            return entries;
         }
      } catch (SQLException e) {
         throw new DatabaseIOException(e);
      }
   }

   /**
    * A NumberKeyListener or an already wrapped listener is returned as is, and null gives null.
    * Any other listener gets a WrappedKeyListener around it.
    */
   public final KeyListener wrapKeyListener(KeyListener listener) {
      if (!(listener instanceof NumberKeyListener)) {
         if (listener instanceof WrappedKeyListener) {
            return listener;
         }
         if (listener == null) {
            return null;
         }
         if (listener instanceof NumberKeyListener) {
            return listener;
         }
         return new WrappedKeyListener(listener);
      }
      return listener;
   }

   /**
    * Kind 21 uses the delegate's string and kind 27 names its delegate listener. Every other kind
    * falls back to Object.toString.
    */
   @Override
   public final String toString() {
      switch (this.kind) {
      case 21:
         return ((AsyncTaskCallable) this.secondary).toString();
      case 27: {
         ValueDescriber describer = ObjectHelpers.toStringHelper(this);
         describer.addValue((StreamListener) this.primary, "delegate");
         return describer.toString();
      }
      default:
         return super.toString();
      }
   }

   /**
    * Two-step lookup: secondary maps to a key in the registry, and that key maps to the active
    * entry. Returns null when either step finds nothing.
    */
   public final ActiveEntry findActiveTask() {
      EntryRegistry registry = (EntryRegistry) this.primary;
      EntryKey key = (EntryKey) registry.keys.get(this.secondary);
      if (key != null) {
         return (ActiveEntry) registry.entries.get(key);
      }
      return null;
   }

   /**
    * Builds an unmodifiable copy of the map on first call and caches it in secondary. Later
    * changes to the map do not show in the returned snapshot unless secondary is cleared.
    */
   public final Map getSnapshot() {
      Map snapshot;
      synchronized (this) {
         if (this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap<>((HashMap) this.primary));
         }
         snapshot = (Map) this.secondary;
      }
      return snapshot;
   }

   /**
    * The permission check result is cached in secondary after the first call (0 means granted). A
    * missing permission is logged at debug level on every call, not just the first.
    */
   public final boolean hasNetworkStatePermission(Context context) {
      if (this.secondary == null) {
         this.secondary = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
      }

      if (!(Boolean) this.secondary && Log.isLoggable("FirebaseInstanceId", 3)) {
         Log.d("FirebaseInstanceId", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
      }

      return (Boolean) this.secondary;
   }

   /**
    * Same caching as the network check but held in primary, so both checks can live on one holder.
    */
   public final boolean hasWakeLockPermission(Context context) {
      if (this.primary == null) {
         this.primary = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
      }

      if (!(Boolean) this.primary && Log.isLoggable("FirebaseInstanceId", 3)) {
         Log.d("FirebaseInstanceId", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
      }

      return (Boolean) this.primary;
   }

   /**
    * The table name is the prefix plus the uid in hex; for example uid 255 gives
    * "ExoPlayerCacheFileMetadataff". The name is set before the version check, so set, remove and
    * readAll work even when the table already exists. If the recorded version is not 1, the
    * version is written and the table is dropped and recreated in one transaction. Old rows are
    * discarded.
    */
   public final void createMetadataTable(long uid) throws DatabaseIOException {
      SQLiteOpenHelper helper = (DatabaseProvider) this.primary;

      try {
         String hexUid = Long.toHexString(uid);
         this.secondary = "ExoPlayerCacheFileMetadata" + hexUid;
         if (VersionTable.getVersion(helper.getReadableDatabase(), 2, hexUid) != 1) {
            SQLiteDatabase database = helper.getWritableDatabase();
            database.beginTransactionNonExclusive();

            try {
               VersionTable.setVersion(database, 2, hexUid);
               database.execSQL("DROP TABLE IF EXISTS " + (String) this.secondary);
               database.execSQL("CREATE TABLE " + (String) this.secondary
                     + " (name TEXT PRIMARY KEY NOT NULL,length INTEGER NOT NULL,last_touch_timestamp INTEGER NOT NULL)");
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
         }
      } catch (SQLException e) {
         throw new DatabaseIOException(e);
      }
   }

   public final boolean shouldSkip() {
      return false;
   }

   static {
      // The pool built with 7 supplies the lock objects that releaseLock recycles through
      // secondary's pool.
      columns = new String[]{"name", "length", "last_touch_timestamp"};
      lockPool = new ObjectPool(7);
   }
}
