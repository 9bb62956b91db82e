/*
 * Kind 0 calls a() on the result of eh1.m, passes func an iu4 of its c, then calls a() on us6.h's
 * result when that is non-null. Any other kind loops without end, passing func the negation of
 * of.C for each event from scope.d.
 */
package unnamed

class FlowCollectLambda(val kind: Int, val func: (Any?) -> Any?) : suspend (eq6) -> Unit {

    override suspend operator fun invoke(scope: eq6) {
        when (kind) {
            0 -> {
                val down = eh1.m(scope)
                down.a()
                func(iu4(down.c))
                val up = us6.h(scope, o95.Main)
                up?.a()
            }
            else -> {
                // Reports every initial-pass event; never completes on its own.
                while (true) {
                    val event = scope.d(o95.Initial)
                    func(!of.C(event))
                }
            }
        }
    }
}
