package unnamed;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateTypeAdapter extends TypeAdapter {
   public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
      @Override
      public final TypeAdapter create(Gson gson, TypeToken typeToken) {
         Class rawType = typeToken.getRawType();
         return (TypeAdapter)(rawType == Date.class ? new SqlDateTypeAdapter(0) : null);
      }
   };
   public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

   private SqlDateTypeAdapter() {
   }

   public SqlDateTypeAdapter(int ignored) {
      this();
   }

   @Override
   public final Object read(JsonReader reader) {
      try {
         if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
         } else {
            String text = reader.nextString();
            Date date;
            synchronized(this) {
               TimeZone timeZone = this.format.getTimeZone();
               try {
                  date = new Date(this.format.parse(text).getTime());
               } catch (ParseException e) {
                  throw new JsonFormatException("Failed parsing '" + text + "' as SQL Date; at path " + reader.getPreviousPath(), 6, e);
               } finally {
                  this.format.setTimeZone(timeZone);
               }
            }
            return date;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void write(JsonOutput writer, Object value) {
      Date date = (Date)value;
      if (date == null) {
         writer.writeNull();
      } else {
         String text;
         synchronized(this) {
            text = this.format.format(date);
         }
         writer.writeString(text);
      }
   }

   // Rethrows checked exceptions from the reader without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
