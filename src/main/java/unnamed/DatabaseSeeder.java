/*
 * Room callback that seeds fixed rows when the database is first created, with kind picking which
 * table is filled. Kind 0 inserts a location with id 0 at coordinates 0,0 and no title or
 * subtitle, then points current_location row 0 at it. Any other kind inserts one default
 * notification_appearance row.
 */
package unnamed;

import android.content.ContentValues;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.collections.CollectionsKt;

public final class DatabaseSeeder extends RoomDatabase.Callback {
   
   public final int kind;
   
   public DatabaseSeeder(int kind) {
      super();
      this.kind = kind;
   }
   
   @Override
   public final void onCreate(SupportSQLiteDatabase db) {
      int kind = this.kind;
      db.getClass();
      switch (kind) {
         case 0:
         {
            ContentValues v = new ContentValues();
            v.put("id", 0);
            Double v2 = 0.0;
            v.put("latitude", v2);
            v.put("longitude", v2);
            v.putNull("title");
            v.putNull("subtitle");
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so an existing row 0 is
            // replaced.
            db.insert("location", 5, v);
            db.execSQL("INSERT OR REPLACE INTO current_location(id, location_id) VALUES (0, 0)");
            break;
         }
         default:
         {
            // joinToString with separator ", " and limit -1 joins all three values. The single
            // quotes make the last two values SQL string literals.
            String s = "INSERT INTO notification_appearance VALUES (" + CollectionsKt.joinToString(CollectionsKt.listOf(0, "'MATERIAL'",
                  "'Precipitation|FeelsLike|Wind'"), ", ", "", "", -1, "...", null) + ")";
            db.execSQL(s);
         }
      }
   }
}
