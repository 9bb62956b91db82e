/*
 * Task that calls the inherited reflected method statically with the environment context and an
 * enabled option captured at construction. It writes the long result into the shared message
 * builder.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class LongSetterTask extends AbstractTask {

    public final boolean enabled;

    public LongSetterTask(TaskEnvironment accessor, ResultBuilder subsystem, int value) {
        super(accessor, "NrTiKoqiGsnW0YmEvrYFxN8MEHR3HtreklnLu5ZS2/gdKln4kN9VtqKQ3DYD1lNw",
                "GRpsnBes2qRtyDPKutW4bBWph7anTp6FUrz2DgBHtv0=", subsystem, value, 61);
        this.enabled = accessor.options.enabled;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        long val = (long) method.invoke(null, environment.context, enabled);
        var ctx = super.builder;
        // The builder stays locked across prepareMutation and the write, so other tasks sharing it
        // cannot interleave between the two.
        synchronized (ctx) {
            ctx.prepareMutation();
            ((SignalMessage) ctx.message).setLongValue(val);
        }
    }
}
