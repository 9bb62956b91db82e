/*
 * Converts between JSON arrays and Java arrays whose component class is fixed at construction.
 * Reading collects each element from the wrapped component adapter into a list, then copies the
 * list into a new array of that class. Writing walks the array reflectively and hands each element
 * to the element adapter. A JSON null maps to a Java null in both directions.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;

public final class ArrayAdapter extends TypeAdapterBase {
    public static final ArrayAdapterFactory FACTORY = new ArrayAdapterFactory();
    public final RuntimeTypeAdapter elementAdapter;
    public final Class<?> transitionNames;

    public ArrayAdapter(JsonContext context, TypeAdapterBase componentAdapter, Class<?> cls) {
        // Writes go through this wrapper with the component class, while reads call its delegate
        // directly.
        this.elementAdapter = new RuntimeTypeAdapter(context, componentAdapter, cls);
        this.transitionNames = cls;
    }

    @Override
    public final Object read(JsonTokenReader reader) {
        try {
            if (reader.peek() == JsonTokenType.NULL) {
                reader.nextNull();
                return null;
            }
            ArrayList arrayList = new ArrayList();
            reader.beginArray();
            while (reader.hasNext()) {
                arrayList.add(((TypeAdapterBase) this.elementAdapter.delegate).read(reader));
            }
            reader.endArray();
            int size = arrayList.size();
            Class<?> cls = this.transitionNames;
            // A primitive array such as int[] cannot be cast to Object[], so each boxed element is
            // set one by one; for example, [1,2] with int.class gives int[]{1,2}.
            if (!cls.isPrimitive()) {
                return arrayList.toArray((Object[]) Array.newInstance(cls, size));
            }
            Object newInstance = Array.newInstance(cls, size);
            for (int i = 0; i < size; i++) {
                Array.set(newInstance, i, arrayList.get(i));
            }
            return newInstance;
        } catch (Throwable thrown) {
            // Failures from the reader, checked ones included, leave read unchanged rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(JsonTokenWriter writer, Object obj) {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        writer.beginArray();
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            this.elementAdapter.write(writer, Array.get(obj, i));
        }
        writer.endArray();
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
