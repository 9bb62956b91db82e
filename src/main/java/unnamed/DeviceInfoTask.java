/*
 * Runs one reflective read, chosen by type, and stores the result in the builder, mostly through
 * its DeviceSignals message. run dispatches on type to a reader that calls the reflected method
 * statically, with either no arguments or the environment's context. Each reader calls
 * prepareWrite before every setter, and most do the writes inside the builder's monitor. Five
 * results are cached in static volatile fields with double-checked locking, so the first task of
 * that type in the process makes the call and later tasks reuse the value. Several readers write a
 * default (-1, an empty string or 3) before the call, so that default stays if the call throws.
 */
package unnamed;

import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class DeviceInfoTask extends AbstractTask {

    /**
     * Cache for type 3 reads. Each static value and lock pair below is filled once per process and
     * shared by every instance.
     */
    public static volatile String cachedSecondString;
    public static final Object lockSecondString;

    /**
     * Cache for type 1 reads, filled under lockFirstString.
     */
    public static volatile String cachedFirstString;
    public static final Object lockFirstString;

    /**
     * Cache for type 4 reads, filled under lockThirdLong.
     */
    public static volatile Long cachedThirdLong;
    public static final Object lockThirdLong;

    /**
     * Cache for type 2 reads, filled under lockSecondLong.
     */
    public static volatile Long cachedSecondLong;
    public static final Object lockSecondLong;

    /**
     * Cache for type 0 reads, filled under lockFirstLong.
     */
    public static volatile Long cachedFirstLong;
    public static final Object lockFirstLong;

    static {
        lockSecondString = new Object();

        lockFirstString = new Object();

        lockThirdLong = new Object();

        lockSecondLong = new Object();

        lockFirstLong = new Object();
    }

    /**
     * Selects the branch in run. Values 0 to 12 each have their own case, and any other value
     * falls to the default branch.
     */
    public final int type;

    /**
     * Passes the given class name, method name and code to the superclass unchanged.
     */
    public DeviceInfoTask(TaskEnvironment environment, String className, String methodName, InfoBuilder builder, int sequence, int code, int type) {
        super(environment, className, methodName, builder, sequence, code);
        this.type = type;
    }

    /**
     * Passes empty class and method names, and derives the superclass code from type through
     * transformType.
     */
    public DeviceInfoTask(TaskEnvironment environment, InfoBuilder builder, int sequence, int type) {
        super(
                environment,
                "",
                "",
                builder,
                sequence,
                transformType(type)
        );

        this.type = type;
    }

    /**
     * Maps a type to the code given to the superclass. For example, 2 gives 22 and 13 gives 48,
     * while 0, 1, 8 and any value not listed give 44.
     */
    private static int transformType(int type) {
        if (type == 2) {
            return 22;
        } else if (type == 3) {
            return 1;
        } else if (type == 4) {
            return 33;
        } else if (type == 5) {
            return 89;
        } else if (type == 6) {
            return 49;
        } else if (type == 7) {
            return 5;
        } else if (type == 9) {
            return 12;
        } else if (type == 10) {
            return 3;
        } else if (type == 11) {
            return 73;
        } else if (type == 12) {
            return 51;
        } else if (type == 13) {
            return 48;
        }
        return 44;
    }

    /**
     * Type 5 has no cache, so every run repeats the reflective call.
     */
    private final void readThirdString() throws IllegalAccessException, InvocationTargetException {
        String value = (String) method.invoke(null, (Object[]) null);

        AbstractHolder holder = this.builder;
        synchronized (holder) {
            holder.prepareWrite();
            ((DeviceSignals) holder.message).setThirdString(value);
        }
    }

    /**
     * Type 7 calls the method with the context. The returned int array must have at least three
     * elements, or indexing throws ArrayIndexOutOfBoundsException.
     */
    private final void readArrayValues() throws IllegalAccessException, InvocationTargetException {
        final AbstractHolder holder = this.builder;

        // Both values are set to -1 before the call and outside the lock, so if the call throws
        // they hold -1 rather than an earlier value.
        holder.prepareWrite();
        ((DeviceSignals) holder.message).setArrayFirst(-1L);

        holder.prepareWrite();
        ((DeviceSignals) holder.message).setArraySecond(-1L);

        int[] values = (int[]) method.invoke(null, environment.context);

        synchronized (holder) {
            long first = values[0];
            holder.prepareWrite();
            ((DeviceSignals) holder.message).setArrayFirst(first);

            long second = values[1];
            holder.prepareWrite();
            ((DeviceSignals) holder.message).setArraySecond(second);

            int third = values[2];
            // Integer.MIN_VALUE marks the third value as absent; setArrayThird is then skipped and
            // the field keeps whatever it held.
            if (third != Integer.MIN_VALUE) {
                holder.prepareWrite();
                ((DeviceSignals) holder.message).setArrayThird(third);
            }
        }

    }

    /**
     * Type 0. Under double-checked locking, only the first caller to find the cache empty makes
     * the call. A null result leaves the cache empty, so the next run calls again, and unboxing it
     * below throws NullPointerException.
     */
    private final void readFirstLong() throws IllegalAccessException, InvocationTargetException {
        if (cachedFirstLong == null) {
            synchronized (lockFirstLong) {
                if (cachedFirstLong == null) {
                    cachedFirstLong = (Long) method.invoke(null, (Object[]) null);
                }
            }
        }

        AbstractHolder holder = this.builder;
        synchronized (holder) {
            long value = cachedFirstLong;
            holder.prepareWrite();
            ((DeviceSignals) holder.message).setFirstLong(value);
        }
    }

    /**
     * Type 1 uses the same caching scheme as readFirstLong, with its own cache field and lock.
     */
    private final void readFirstString() throws IllegalAccessException, InvocationTargetException {
        if (cachedFirstString == null) {
            synchronized (lockFirstString) {
                if (cachedFirstString == null) {
                    cachedFirstString = (String) method.invoke(null, (Object[]) null);
                }
            }
        }

        AbstractHolder holder = this.builder;
        synchronized (holder) {
            String value = cachedFirstString;
            holder.prepareWrite();
            ((DeviceSignals) holder.message).setFirstString(value);
        }
    }

    /**
     * Type 2 uses the same caching scheme as readFirstLong, with its own cache field and lock.
     */
    private final void readSecondLong() throws IllegalAccessException, InvocationTargetException {
        if (cachedSecondLong == null) {
            synchronized (lockSecondLong) {
                if (cachedSecondLong == null) {
                    cachedSecondLong = (Long) method.invoke(null, (Object[]) null);
                }
            }
        }

        AbstractHolder holder = this.builder;
        synchronized (holder) {
            long value = cachedSecondLong;
            holder.prepareWrite();
            ((DeviceSignals) holder.message).setSecondLong(value);
        }

    }

    /**
     * Type 3 first writes an empty string, so a failing call leaves the field empty. The value
     * then comes from the shared cache.
     */
    private final void readSecondString() throws IllegalAccessException, InvocationTargetException {
        final AbstractHolder holder = this.builder;
        holder.prepareWrite();
        ((DeviceSignals) holder.message).setSecondString("");
        if (cachedSecondString == null) {
            synchronized (lockSecondString) {
                if (cachedSecondString == null) {
                    cachedSecondString = (String) method.invoke(null, (Object[]) null);
                }
            }
        }

        AbstractHolder current = this.builder;
        synchronized (current) {
            String value = cachedSecondString;
            current.prepareWrite();
            ((DeviceSignals) current.message).setSecondString(value);
        }
    }

    /**
     * Type 10 passes the context and the Boolean stored under MAP_SIGNAL_OPTION. The returned
     * string is decoded into a map whose entries 0 and 1 supply the two values.
     */
    private final void readMapValues() throws IllegalAccessException, InvocationTargetException {
        FlagKey key = FlagDefinitions.MAP_SIGNAL_OPTION;
        Boolean option = (Boolean) FlagConfig.instance.store.get(key);
        String encoded = (String) method.invoke(null, environment.context, option);
        MapPair pair = new MapPair(25);
        // Both values default to -1 and stay so when decodeHashMap returns null. Unlike
        // readArrayValues, nothing is written at all if the call throws.
        pair.first = -1L;
        pair.second = -1L;

        HashMap map = CompatUtils.decodeHashMap(encoded);
        if (map != null) {
            // The int literals box to Integer, so these lookups match only Integer keys 0 and 1.
            pair.first = (Long) map.get(0);
            pair.second = (Long) map.get(1);
        }

        AbstractHolder holder = this.builder;
        synchronized (holder) {
            long first = pair.first;
            holder.prepareWrite();
            ((DeviceSignals) holder.message).setMapFirst(first);
            long second = pair.second;
            holder.prepareWrite();
            ((DeviceSignals) holder.message).setMapSecond(second);
        }

    }

    /**
     * Type 12 decodes like readMapValues but passes no arguments and sets no -1 defaults here. The
     * reflective call itself runs while holding the builder's lock.
     */
    private final void readPairValues() throws IllegalAccessException, InvocationTargetException {
        AbstractHolder holder = this.builder;
        synchronized (holder) {
            String encoded = (String) method.invoke(null, (Object[]) null);
            ParsedPair pair = new ParsedPair(25);

            HashMap map = CompatUtils.decodeHashMap(encoded);
            if (map != null) {
                pair.first = (Long) map.get(0);
                pair.second = (Long) map.get(1);
            }

            long first = pair.first;
            holder.prepareWrite();
            ((DeviceSignals) holder.message).setPairFirst(first);
            long second = pair.second;
            holder.prepareWrite();
            ((DeviceSignals) holder.message).setPairSecond(second);
        }

    }

    private final void readThirdLong() throws IllegalAccessException, InvocationTargetException {
        if (cachedThirdLong == null) {
            synchronized (lockThirdLong) {
                if (cachedThirdLong == null) {
                    cachedThirdLong = (Long) method.invoke(null, (Object[]) null);
                }
            }
        }

        AbstractHolder holder = this.builder;
        synchronized (holder) {
            long value = cachedThirdLong;
            holder.prepareWrite();
            ((DeviceSignals) holder.message).setThirdLong(value);
        }
    }

    /**
     * Flag cases store a Boolean as 2 for true and 1 for false, and 3 is what remains when no
     * answer is obtained.
     */
    @Override
    public final void run() throws IllegalAccessException, InvocationTargetException {
        switch (this.type) {
            case 0:
                this.readFirstLong();
                return;
            case 1:
                this.readFirstString();
                return;
            case 2:
                this.readSecondLong();
                return;
            case 3:
                this.readSecondString();
                return;
            case 4:
                this.readThirdLong();
                return;
            case 5:
                this.readThirdString();
                return;
            case 6: {
                AbstractHolder holder = this.builder;
                // Writing 3 first means a missing setting leaves 3 in place.
                holder.prepareWrite();
                ((DeviceSignals) holder.message).setSettingFlag(3);
                try {
                    int state = ((Boolean) method.invoke(null, environment.context)) ? 2 : 1;
                    holder.prepareWrite();
                    ((DeviceSignals) holder.message).setSettingFlag(state);
                } catch (InvocationTargetException e) {
                    // a missing setting leaves the default value in place
                    if (!(e.getTargetException() instanceof Settings.SettingNotFoundException)) {
                        // Any other failure is rethrown, leaving the flag at 3.
                        throw e;
                    }
                }
                return;
            }
            case 7:
                this.readArrayValues();
                return;
            case 8: {
                // Type 8 writes no default, so a failing call leaves the flag untouched and the
                // exception propagates.
                int state = ((Boolean) method.invoke(null, environment.context)) ? 2 : 1;
                AbstractHolder holder = this.builder;
                holder.prepareWrite();
                ((DeviceSignals) holder.message).setFirstFlag(state);
                return;
            }
            case 9: {
                AbstractHolder holder = this.builder;
                // -1 is written first and remains if the call throws.
                holder.prepareWrite();
                ((DeviceSignals) holder.message).setFourthLong(-1L);
                long value = (Long) method.invoke(null, environment.context);
                holder.prepareWrite();
                ((DeviceSignals) holder.message).setFourthLong(value);
                return;
            }
            case 10:
                this.readMapValues();
                return;
            case 11: {
                AbstractHolder holder = this.builder;
                try {
                    int state = ((Boolean) method.invoke(null, environment.context)) ? 2 : 1;
                    holder.prepareWrite();
                    ((DeviceSignals) holder.message).setSecondFlag(state);
                } catch (InvocationTargetException e) {
                    // Any exception thrown inside the invoked method records 3; an
                    // IllegalAccessException still propagates.
                    holder.prepareWrite();
                    ((DeviceSignals) holder.message).setSecondFlag(3);
                }
                return;
            }
            case 12:
                this.readPairValues();
                return;
            default: {
                // Types outside 0 to 12 set the builder's own state rather than a message field: 3
                // before the call, then 2 or 1 under the lock.
                InfoBuilder infoBuilder = this.builder;
                infoBuilder.setState(3);

                boolean enabled = (Boolean) method.invoke(null, environment.context);
                synchronized (infoBuilder) {
                    if (enabled) {
                        infoBuilder.setState(2);
                    } else {
                        infoBuilder.setState(1);
                    }
                }
                return;
            }
        }
    }
}
