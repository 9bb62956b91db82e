/*
 * Forwards proxy calls to a DateFormatter: it finds the method with the same name and parameter
 * types on the called method's declaring class, loaded through DateFormatter's class loader, and
 * invokes it on the delegate. Exceptions thrown by the target propagate unwrapped; other
 * reflection failures are logged and yield null.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final DateFormatter delegate;

    public ReflectiveInvocationHandler(DateFormatter dateFormatter) {
        this.delegate = dateFormatter;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        DateFormatter dateFormatter = this.delegate;
        try {
            try {
                Class<?> cls = Class.forName(method.getDeclaringClass().getName(), true, DateFormatter.class.getClassLoader());
                Class<?>[] parameterTypes = method.getParameterTypes();
                return cls.getDeclaredMethod(method.getName(), parameterTypes).invoke(dateFormatter, objArr);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            } catch (ReflectiveOperationException e2) {
                ErrorDialogManager.logError("Reflection failed for method ", method, e2);
                return null;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
