package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectFunction extends ReflectElement {
    List getParameters();

    ReflectType getReturnType();

    List getTypeParameters();

    ReflectVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();

    Object call(Object ... args);

    Object callBy(Map args);
}
