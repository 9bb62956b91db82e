/*
 * A three-argument function object bound to FlowCollector.emit. invoke(collector, value,
 * continuation) calls collector.emit(value, continuation) and returns its result, which may be the
 * coroutine suspension marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitFunctionReference extends FunctionReferenceImpl implements Function3
{
    /**
     * Shared instance. The constructor arguments give the arity 3, the owner class, the name and
     * the JVM signature that the reference reports.
     */
    public static final EmitFunctionReference emitReference = new EmitFunctionReference(3, (Class)FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    
    public EmitFunctionReference(final int n, final Class clazz, final String s, final String s2, final int n2) {
        super(n, clazz, s, s2, n2);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        return ((FlowCollector)o).emit(o2, (Continuation)o3);
    }
}
