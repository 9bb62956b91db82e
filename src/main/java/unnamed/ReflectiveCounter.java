/*
 * Counts by delegating to a LongAdder that is found through reflection when the class loads. The
 * static block looks up the class, its add(long) method and a public no-argument constructor, and
 * checks that sum exists. Any exception, or the lack of such a constructor, is stored as
 * INIT_ERROR. Each new instance then either throws that same exception object or creates its own
 * adder, and increment calls add with a shared argument array.
 */
package unnamed;

import com.google.common.base.Throwables;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A counter backed by {@link java.util.concurrent.atomic.LongAdder}, which is looked up through reflection.
 * Creating an instance fails when that class is not available.
 */
public final class ReflectiveCounter implements Counter {

    public static final Logger LOGGER = Logger.getLogger(ReflectiveCounter.class.getName());
    public static Constructor ADDER_CONSTRUCTOR;
    public static Method ADD_METHOD;
    public static RuntimeException INIT_ERROR;
    /**
     * Boxed once and shared by every increment call, since add never changes its arguments.
     */
    public static final Object[] ONE_ARGS = {1L};

    public final Object adder;

    static {
        Constructor ctor = null;
        Method add = null;
        Throwable error = null;
        try {
            Class<?> addKlass = Class.forName("java.util.concurrent.atomic.LongAdder");
            add = addKlass.getMethod("add", long.class);
            // The result is unused; the lookup only makes initialization fail when sum is absent.
            addKlass.getMethod("sum");
            Constructor[] constructors = addKlass.getConstructors();
            int count = constructors.length;

            for (int index = 0; index < count; ++index) {
                Constructor c = constructors[index];
                if (c.getParameterTypes().length == 0) {
                    ctor = c;
                    break;
                }
            }
        } catch (Throwable t) {
            error = t;
            LOGGER.log(Level.FINE, "LongAdder can not be found via reflection, this is normal for JDK7 and below", error);
        }

        // A missing constructor throws nothing, so in that case INIT_ERROR wraps a null cause.
        if (error == null && ctor != null) {
            ADDER_CONSTRUCTOR = ctor;
            ADD_METHOD = add;
            INIT_ERROR = null;
        } else {
            ADDER_CONSTRUCTOR = null;
            ADD_METHOD = null;
            INIT_ERROR = new RuntimeException(error);
        }

    }

    public ReflectiveCounter() {
        RuntimeException initError = INIT_ERROR;
        if (initError != null) {
            throw initError;
        } else {
            try {
                this.adder = ADDER_CONSTRUCTOR.newInstance();
            } catch (InstantiationException e) {
                Throwables.propagate(e);
                // Throwables.propagate always throws, so this line is never reached; it ends the
                // path so the final adder field need not be assigned after the catch.
                throw null;
            } catch (IllegalAccessException e) {
                Throwables.propagate(e);
                throw null;
            } catch (InvocationTargetException e) {
                Throwables.propagate(e);
                throw null;
            }
        }
    }

    @Override
    public final void increment() {
        try {
            ADD_METHOD.invoke(this.adder, ONE_ARGS);
        } catch (IllegalAccessException e) {
            // Reflection failures are rethrown unchecked by propagate, so callers see no checked
            // exception.
            Throwables.propagate(e);
        } catch (InvocationTargetException e) {
            Throwables.propagate(e);
        }
    }

}
