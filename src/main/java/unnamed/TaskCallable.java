/*
 * Callable whose work is chosen by kind. Kind 0 wraps a callable and a target in a
 * DispatchRunnable and returns what the holder's executor gives back on submit. Any other kind
 * runs two work-database queries keyed by a name. The three Object fields are cast according to
 * kind, so the constructor arguments must match it.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
   public final Object owner;
   public final Object second;
   public final Object third;
   public final int kind;

   @Override
   public final Object call()
   {
      int kind = this.kind;
      Object third = this.third;
      Object second = this.second;
      Object owner = this.owner;
      switch (kind)
      {
      case 0:
         ExecutorHolder holder = (ExecutorHolder) owner;
         Callable callable = (Callable) second;
         FutureTarget target = (FutureTarget) third;
         return holder.executor.submit(new DispatchRunnable(22, callable, target));
      default:
         WorkEnvironment wrapper = (WorkEnvironment) owner;
         ArrayList results = (ArrayList) second;
         String workName = (String) third;
         WorkDatabase database = wrapper.workDatabase;
         WorkQueryDao dao = database.x();
         // Throws NullPointerException before querying if the DAO is null.
         dao.getClass();

         List<String> sqlResults = (List<String>) ComposeNodeSetters.runQuery(dao.database,
                 true, false, new DispatchFunction(workName, 24));
         // Rows from the first query go into the caller's list; only the second query's result is
         // returned.
         results.addAll(sqlResults);

         return database.w().query(workName);
      }
   }

   public TaskCallable(int kind, Object owner, Object second, Object third)
   {
      this.kind = kind;
      this.owner = owner;
      this.second = second;
      this.third = third;
   }
}
