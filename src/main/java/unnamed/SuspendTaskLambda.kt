/*
 * Calls jy2.G0 on owner for kind 0 and jy2.H0 for any other kind; scope is unused.
 */
package unnamed

class SuspendTaskLambda(val owner: jy2, val kind: Int) : suspend (t91) -> Unit {

    override suspend operator fun invoke(scope: t91) {
        when (kind) {
            0 -> jy2.G0(owner)
            else -> jy2.H0(owner)
        }
    }
}
