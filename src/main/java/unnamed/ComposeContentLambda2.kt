/*
 * Emits Compose content for one of two cases picked by caseId. Case 0 emits a layout node that
 * wraps the stored content function, and any other caseId shows the content string through
 * TextJoiner.c. Both run only when composer.R accepts the flags; otherwise composer.U is called.
 */
package unnamed

import androidx.compose.ui.Modifier

class ComposeContentLambda2(@JvmField val caseId: Int, @JvmField val content: Any?): Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any?
    {
        val composer = composerArg as ml2
        val flags = (flagsArg as Number).toInt()
        if(caseId==0) {
            // Flags whose low two bits equal 2 pass false as the second argument; for example, 6
            // and 3 gives 2.
            if (composer.R(flags and 1, flags and 3 != 2)) {
                var icon = composer.O()
                // A new qm3(22) is built only when the stored value equals w01.a, so later
                // invocations reuse the one written back by k0.
                if (icon === w01.a) {
                    icon = qm3(22)
                    composer.k0(icon)
                }
                val element = ht(icon as Function1<Any?, Unit>, false)
                val state: hk6 = content as vj4
                // Emits a layout node carrying the element above and runs the stored content inside it
                val measurePolicy = kf0.d(iy1.e, false)
                val compositeKeyHash = sa1.o(composer)
                val locals = composer.l()
                val modifier: Modifier = ao2.A(composer, element)
                val factory = p01.b
                composer.e0()
                // The node is made from the factory only when composer.S is set; otherwise n0 is
                // called instead.
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.n0()
                }
                ResultUtils.P(composer, measurePolicy, p01.f)
                ResultUtils.P(composer, locals, p01.e)
                val setKeyHash = p01.g
                // The key hash is written only when composer.S is set or when the stored value
                // differs from compositeKeyHash.
                if (composer.S || composer.O() != compositeKeyHash) {
                    h91.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                ResultUtils.P(composer, modifier, p01.d)
                (state.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                composer.p(true)
            }
            else{composer.U()
            }
        } else {
            if (composer.R(flags and 1, flags and 3 != 2)) {
                val icon = (content as String)
                TextJoiner.c(icon, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            } else {
                composer.U()
            }
        }
        return Unit
    }
}
