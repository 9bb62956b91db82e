/*
 * Hands a tag and an array of names to a dispatcher and then, whether or not that throws, posts a
 * DeferredAction to the main thread. Construction adds the task to a shared list of active tasks.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class BatchDispatchTask extends ObservableTask {

   public final String[] names;
   public final ClickEvent owner;
   public final VideoStreamCache dispatcher;
   public final String tag;


   public BatchDispatchTask(ClickEvent owner, VideoStreamCache dispatcher, String tag, String[] names) {
      super(16);
      this.owner = owner;
      this.dispatcher = dispatcher;
      this.tag = tag;
      this.names = names;
      // The task is registered during construction, so it is tracked before execute ever runs.
      ServiceLocator.instance.taskTracker.activeTasks.add(this);
   }

   @Override
   public final void execute() {
      try {
         this.dispatcher.process(this.tag, this.names);
      } finally {
         // Posting in finally means the main-thread follow-up happens even when process throws.
         MainThread.handler.post(new DeferredAction(8, this));
      }

   }

   @Override
   public final ListenableFuture executeAsync() {
      ConfigFlag flag = ConfigFlags.ASYNC_EXECUTION_ENABLED;
      // Runs on the io executor only when the flag is on and the dispatcher is a
      // StreamingVideoCache. Otherwise it uses the superclass path.
      return (Boolean)FlagStore.instance.reader.get(flag) && this.dispatcher instanceof StreamingVideoCache ? BackgroundExecutors.io.submit(new TaskCallable(4, this)) : super.executeAsync();
   }
}
