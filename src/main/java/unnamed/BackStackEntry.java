/*
 * Wraps a NavigationEntry as a back-stack entry. The constructor copies the entry's navigator,
 * arguments, host state, view-model store, route and saved state, and builds a
 * SavedStateController around that entry. updateState is the only place the saved state is
 * restored, and it does so once. Every call to updateState also moves the lifecycle tracker to the
 * lower of hostState and maxLifecycle. copyArguments hands out a detached copy of the arguments.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

import kotlin.Pair;

public final class BackStackEntry {
   public final Bundle arguments;
   public final Destination navigator;
   public LifecycleState hostState;
   public LifecycleState maxLifecycle;
   public final NavigationEntry destination;
   public final LifecycleTracker lifecycleRegistry;
   public boolean savedStateRestored;
   public final Bundle savedState;
   public final SavedStateController savedStateController;
   public final String route;
   public final ViewModelStoreSource viewModelStore;
   public final EntryViewModel viewModel;
   public final SynchronizedLazy viewModelProvider;

   public BackStackEntry(NavigationEntry destination) {
      this.destination = destination;
      this.navigator = destination.navigator;
      this.arguments = destination.arguments;
      // hostState can be changed later through this public field, and updateState reads it again
      // on every call.
      this.hostState = destination.hostState;
      this.viewModelStore = destination.viewModelStore;
      this.route = destination.route;
      this.savedState = destination.savedState;
      SavedStateOwner owner = new SavedStateOwner(destination, new ReduceOp(13, destination));
      this.savedStateController = new SavedStateController(owner);
      SynchronizedLazy lazy = LiveDataFactory.lazyOf(new LazyFactory(12));
      this.lifecycleRegistry = new LifecycleTracker(destination, true);
      // maxLifecycle starts at INITIALIZED, so updateState cannot take the tracker past
      // INITIALIZED until the field is raised.
      this.maxLifecycle = LifecycleState.INITIALIZED;
      // The view model is taken from its lazy at once, while viewModelProvider below stays
      // unresolved until something reads it.
      this.viewModel = (EntryViewModel)lazy.getValue();
      this.viewModelProvider = LiveDataFactory.lazyOf(new LazyFactory(13));
   }

   /**
    * Returns null when there are no arguments. Otherwise it fills a fresh Bundle through putAll,
    * so adding or removing keys on the result leaves this.arguments alone. Values stored inside
    * the bundle are still shared.
    */
   public final Bundle copyArguments() {
      Bundle arguments = this.arguments;
      Bundle ret;
      if(arguments == null) {
         ret = null;
      } else {
         ret = BundleUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
         ret.putAll(arguments);
      }

      return ret;
   }

   /**
    * The first call attaches the controller and restores savedState, then later calls skip that
    * block. Every call then clamps the lifecycle by ordinal: with hostState at ordinal 4 and
    * maxLifecycle at 3, the tracker moves to maxLifecycle.
    */
   public final void updateState() {
      if(!this.savedStateRestored) {
         // Attaching and setting the flag come before restore, so the restore runs at most once
         // even if updateState is called again.
         this.savedStateController.attach();
         this.savedStateRestored = true;
         if(this.viewModelStore != null) {
            SavedStateSupport.install(this.destination);
         }

         this.savedStateController.restore(this.savedState);
      }

      if(this.hostState.ordinal() < this.maxLifecycle.ordinal()) {
         LifecycleTracker registry = this.lifecycleRegistry;
         LifecycleState state = this.hostState;
         // checkMainThread runs before every state change on both branches.
         registry.checkMainThread("setCurrentState");
         registry.moveToState(state);
      } else {
         LifecycleTracker registry = this.lifecycleRegistry;
         LifecycleState state = this.maxLifecycle;
         registry.checkMainThread("setCurrentState");
         registry.moveToState(state);
      }
   }

   @Override
   public final String toString() {
      // Produces the simple class name of NavigationEntry, then the route in parentheses, then "
      // destination=" and the navigator's string form.
      StringBuilder builder = new StringBuilder();
      builder.append(ClassUtils.kotlinClass(NavigationEntry.class).simpleName());
      builder.append("(" + this.route + ")");
      builder.append(" destination=");
      builder.append(this.navigator);
      return builder.toString();
   }
}
