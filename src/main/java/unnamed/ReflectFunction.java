/*
 * Reflective view of a callable: its parameters, return and type parameters, visibility and
 * modifier flags, with invocation by positional arguments or by a map of arguments.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;

public interface ReflectFunction extends KAnnotatedElement {
    List getParameters();

    KType getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();

    Object call(Object ... args);

    Object callBy(Map args);
}
