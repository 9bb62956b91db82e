/*
 * Takes a connection and deletes cached rows older than maxAge relative to now. Kind 0 uses the
 * air quality table; any other kind uses the weather cache table. Each call prepares one
 * statement, binds now and maxAge, steps it once, closes it and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteExpiredRecords implements Function1 {

   public final int kind;
   public final long maxAge;
   public final long now;

   public DeleteExpiredRecords(int kind, long now, long maxAge) {
      this.kind = kind;
      this.now = now;
      this.maxAge = maxAge;
   }

   @Override
   public final Object invoke(Object arg) {
      try {
         int kind = this.kind;
         long maxAge = this.maxAge;
         long now = this.now;
         ValueHolder connection;
         SqlStatement statement;
         switch(kind) {
            case 0:
               connection = (ValueHolder)arg;
               // A row is deleted when now minus its time exceeds maxAge. With now 10000 and
               // maxAge 3600, a row with time 6000 is deleted and one with time 6400 is kept,
               // because a difference of exactly 3600 is not greater.
               statement = connection.prepare("DELETE FROM air_quality_index WHERE ? - time > ?");
               try {
                  // Bind positions are 1-based and follow the order of the ? marks: position 1 is
                  // now and position 2 is maxAge.
                  statement.bindLong(1, now);
                  statement.bindLong(2, maxAge);
                  statement.step();
               } finally {
                  // Closing in finally releases the statement even if step fails.
                  statement.close();
               }

               return Unit.INSTANCE;
            default:
               connection = (ValueHolder)arg;
               statement = connection.prepare("DELETE FROM weatherCache WHERE ? - time > ?");
               try {
                  statement.bindLong(1, now);
                  statement.bindLong(2, maxAge);
                  statement.step();
               } finally {
                  statement.close();
               }

               return Unit.INSTANCE;
         }
      } catch (Throwable thrown) {
         throw DeleteExpiredRecords.<RuntimeException>sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions unchanged, since invoke() cannot declare them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
