package unnamed;

import java.util.HashMap;

/** Thread-safe registry of entries keyed by name. */
public final class EntryRegistry2 {
  // Maps keys to RegistryEntry instances.
  public final HashMap entries;

  public EntryRegistry2() {
    entries = new HashMap();
  }

  /** Creates and stores an entry for the given key unless one is already present. */
  public final void register(String key, DelegateHolder holder) {
    synchronized (this) {
      // First registration wins; later calls with the same key are ignored, even with a different
      // holder.
      if (!entries.containsKey(key)) {
        VersionInfo versionInfo;
        VersionInfo sdkVersionInfo = null;
        if (holder != null) {
          // Any failure reading version info is stored as null instead of failing the
          // registration.
          try {
            versionInfo = holder.delegate.getVersionInfo();
          } catch (Throwable e) {
            versionInfo = null;
          }
        } else {
          versionInfo = null;
        }
        if (holder != null) {
          try {
            sdkVersionInfo = holder.delegate.getSdkVersionInfo();
          } catch (Throwable e) {
          }
        }
        // When the flag is on, the entry only counts as verified if the holder passes its check.
        boolean verified = true;
        if (((Boolean) FlagConfig.instance.values.get(Flags.verifyHolders)).booleanValue()) {
          if (holder != null) {
            try {
              // Only DelegateException marks the entry unverified; any other exception leaves
              // register and stores no entry.
              holder.verify();
            } catch (DelegateException e) {
              verified = false;
            }
          } else {
            verified = false;
          }
        }
        entries.put(key, new RegistryEntry(key, versionInfo, sdkVersionInfo, verified));
      }
    }
  }

  /** Returns the entry stored for the given key, or null. */
  public final RegistryEntry lookup(String key) {
    RegistryEntry entry;
    // Uses the same lock as register, so lookups never race a put.
    synchronized (this) {
      entry = (RegistryEntry) entries.get(key);
    }
    return entry;
  }
}
