/*
 * Base for objects that build a remote interface from a class loaded through another package's
 * context. loadRemote creates the object once from className through asInterface and caches it in
 * remote. getRemote returns that cached value unless the registry's creation options are enabled,
 * in which case it defers to fromHelper. Only the two-argument constructor adds the loader to a
 * shared registry list.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;

import java.util.ArrayList;

public abstract class DynamicLoader {

   public final String className;
   public Object remote;


   public DynamicLoader(Object remote, String className) {
      this.className = className;
      this.remote = remote;
      ((ArrayList)LoaderRegistry.getInstance().registrations.loaders).add(this);
   }

   public DynamicLoader(String className) {
      this.className = className;
   }

   public static void register(int value, String name) {
      new IntegerEntry(name, value, 1);
   }

   public abstract Object asInterface(IBinder binder);

   public Object loadRemote(Context context) throws CreatorException {
      // Only the first successful call loads the class; later calls return the cached remote.
      if (this.remote == null) {
         Preconditions2.checkNotNull(context);
         int versionCode = PlayServicesInfo.VERSION_CODE;
         Context remoteContext = null;
         try {
            // Flag 3 combines CONTEXT_INCLUDE_CODE and CONTEXT_IGNORE_SECURITY, so the returned
            // context's class loader can load that package's code.
            remoteContext = context.createPackageContext("com.google.android.gms", 3);
         } catch (PackageManager.NameNotFoundException e) {
            // left null; reported below
         }

         // A missing package leaves remoteContext null, and that case is reported as a
         // CreatorException rather than a NameNotFoundException.
         if (remoteContext == null) {
            throw new CreatorException("Could not get remote context.");
         }

         ClassLoader classLoader = remoteContext.getClassLoader();
         try {
            // The named class needs an accessible no-argument constructor and must produce an
            // IBinder. If it does not, the cast throws a ClassCastException, which is not wrapped.
            this.remote = this.asInterface((IBinder)classLoader.loadClass(this.className).newInstance());
         } catch (ClassNotFoundException e) {
            throw new CreatorException("Could not load creator class.", e);
         } catch (InstantiationException e) {
            throw new CreatorException("Could not instantiate creator.", e);
         } catch (IllegalAccessException e) {
            throw new CreatorException("Could not access creator.", e);
         }
      }

      return this.remote;
   }

   public Object getRemote() {
      CreationOptions options = LoaderRegistry.getInstance().options;
      synchronized(options) {
         // With options disabled, the cached remote is returned as it is, which is null if
         // loadRemote has never succeeded.
         if (!options.enabled) {
            return this.remote;
         }
      }

      return this.fromHelper((RemoteHelper)options.helper);
   }

   public abstract Object fromHelper(RemoteHelper helper);
}
