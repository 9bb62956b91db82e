/*
 * Holds one package's flag configuration, loads it lazily and kicks off background work. The
 * constructor resolves the package name, memoising it in the shared settings, and points a
 * ConfigCache at a file under the "phenotype" storage module named after that package.
 * loadCachedValue reads the file once under a double-checked lock, blocks on the component's
 * startup latch and schedules ConfigTask jobs on the component executor depending on the
 * snapshot's status and token. refreshAsync issues a remote request for the package and routes the
 * result, or a fallback through the cache, to a CompletionTask.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

import java.util.regex.Pattern;

public final class ConfigStore {
   public static final SerialQueue mainExecutor = new SerialQueue(25);
   /**
    * Default settings that every store can share. Because the resolved name is cached inside this
    * object, the first store built with it fixes the name for all later ones.
    */
   public static final LazyResult DEFAULT_SETTINGS;
   public final ConfigCache cacheStore;
   /**
    * Volatile so that the unlocked first read in loadCachedValue sees a snapshot fully published
    * by another thread.
    */
   public volatile ConfigSnapshot cachedValue;
   public final ConfigComponent component;
   public final boolean bypassCache;
   public final String name;
   public final KeySource keySource;
   public final UrlParams lock;
   public final String suffix;

   static {
      ConfigFunctions nameResolver = ConfigFunctions.NAME_RESOLVER;
      int keyMode = KeySource.DEFAULT_MODE;
      ValueParser parser = ValueParser.DEFAULT;
      DEFAULT_SETTINGS = new LazyResult(nameResolver, false, parser);
   }

   public ConfigStore(ConfigComponent component, LazyResult settings) {
      this.component = component;
      Context context = component.context;
      String resolvedName = settings.cachedValue;
      if (resolvedName == null) {
         // The name provider runs only when no name is cached yet. Its result is written back into
         // the shared settings object.
         resolvedName = (String)settings.nameProvider.apply(context);
         settings.cachedValue = resolvedName;
      }

      this.name = resolvedName;
      this.suffix = "";
      this.bypassCache = settings.enabled;
      this.keySource = settings.keySource;
      this.cachedValue = null;
      this.lock = new UrlParams(21);
      ConfigCache cache = new ConfigCache();
      cache.component = component;
      cache.packageName = this.name;
      Context storageContext = component.context;
      Pattern segmentPattern = PathPatterns.SEGMENT;
      StorageUriBuilder uriBuilder = new StorageUriBuilder(storageContext);
      uriBuilder.setModule("phenotype");
      String path = this.name;
      // The builder is sized to the name length plus 4 to hold the leading slash and the appended
      // text without growing.
      StringBuilder pathBuilder = new StringBuilder(String.valueOf(path).length() + 4);
      pathBuilder.append("/");
      pathBuilder.append(path);
      pathBuilder.append("");
      uriBuilder.setPath(pathBuilder.toString());
      cache.fileUri = uriBuilder.build();
      this.cacheStore = cache;
   }

   public final ConfigSnapshot loadCachedValue() {
      ConfigSnapshot current = this.cachedValue;
      // Fast path: once a snapshot is stored, later calls return it without taking the lock.
      if (current == null) {
         ConfigSnapshot loaded;
         synchronized (this) {
            // The value is read again inside the lock so that two threads racing past the null
            // check load the file only once.
            loaded = this.cachedValue;
            if (loaded == null) {
               // Disk writes are allowed for this thread only while the cache file loads, and the
               // finally block restores the previous policy even if the load throws.
               StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
               try {
                  loaded = this.cacheStore.load();
               } finally {
                  StrictMode.setThreadPolicy(policy);
               }

               int status = ((SnapshotInfo)loaded.metadata).status - 2;
               // Snapshots whose status is 17 or 18 skip the latch wait and all task scheduling.
               if (status != 15 && status != 16) {
                  ConfigComponent component = this.component;
                  // This blocks the calling thread until the component's startup latch opens.
                  component.startupLatch.await();
                  // When the cache is neither bypassed nor stale and the token is empty, the
                  // stored flags are discarded and an empty flag map with the same metadata is
                  // used instead. The kind-0 task still runs in the background.
                  if (!this.bypassCache && !this.cacheStore.needsRefresh() && ((String)loaded.token).isEmpty()) {
                     component.executor().execute(new ConfigTask(this, 0));
                     FlagMap emptyFlags = FlagMap.empty();
                     SnapshotInfo info = (SnapshotInfo)loaded.metadata;
                     loaded = new ConfigSnapshot(emptyFlags, info);
                  } else {
                     component.executor().execute(new ConfigTask(this, 3));
                     // The loaded flags are registered under this store's key source and package
                     // name before the snapshot is returned.
                     component.registry.register((FlagSet)loaded.flags, this.keySource, this.name);
                     if (!this.suffix.equals("")) {
                        component.executor().execute(new ConfigTask(this, 1));
                     }

                     if (this.cacheStore.needsRefresh()) {
                        component.executor().execute(new ConfigTask(this, 2));
                     }
                  }
               }

               // A status-17 snapshot is not kept when bypassCache is set, so the next call loads
               // again. In every other case the result is memoised.
               if (!this.bypassCache || ((SnapshotInfo)loaded.metadata).status != 17) {
                  this.cachedValue = loaded;
               }
            }
         }

         return loaded;
      } else {
         return current;
      }
   }

   public final void refreshAsync() {
      ConfigCache cache = this.cacheStore;
      ConfigComponent owner = (ConfigComponent)cache.component;
      ConfigService service = (ConfigService)owner.serviceSupplier.get();
      String packageName = (String)cache.packageName;
      service.getClass();
      // getClass() throws a NullPointerException if the service or the package name is null, which
      // stops before any request is sent.
      packageName.getClass();
      ApiClient client = service.client;
      RequestBuilder builder = Requests.builder();
      builder.handler = new RemoteOperation(packageName, 5);
      PendingResult call = client.call(0, builder.build());
      ResultMapper mapper = new ResultMapper(26);
      // The raw call is transformed on the calling thread, adapted, then mapped on the component
      // executor.
      AsyncResult mapped = FutureOps.map(ConfigService.adapt(call.transform(InlineExecutor.INSTANCE, mapper)), ConfigFunctions.RESULT_MAPPER, owner.executor());
      FallbackHandler fallback = new FallbackHandler(1, cache);
      ConfigComponent component = this.component;
      // Failures are recovered through the cache's fallback handler, and the CompletionTask runs
      // after either outcome, also on the component executor.
      FutureOps.recover(mapped, fallback, component.executor()).whenDone(new CompletionTask(this, mapped, 1), component.executor());
   }
}
