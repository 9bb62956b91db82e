/*
 * Emits one box node around content, with its modifiers in a fixed order. First comes a layer from
 * wk9.w, added only when spacing converts to a positive pixel value. Next are a background from
 * up6.b's color and j59.o, both using the same shape, then semantics and a pointer input handler.
 * The semantics lambda and pointer handler are created only when O() returns w01.a, and are stored
 * with k0. The node is set up through e0, then k or n0, then the p01 setters, before content runs
 * with changed 0.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler

class ShapeBorderContent(
    val modifier: Modifier,
    val shape: y86,
    val color: Long,
    val borderWidth: Float,
    val spacing: Float,
    val content: fz0,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as x01
        val changed = (changedArg as Number).toInt()
        // shouldRun is false only when the 0x3 bits equal 2. Changed 2 or 6 gives false; 0, 1 or 3
        // gives true.
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as ml2
        if (composerImpl.R(forceFlag, shouldRun)) {
            val backgroundColor = up6.b(color, borderWidth, composerImpl)
            val density = composerImpl.j(e21.h)
            val elevation = spacing
            // spacing is converted with X on the density read from e21.h. A zero or negative
            // result adds no layer modifier.
            val elevationPx = (density as qo1).X(elevation)
            val shape = this.shape
            val companion = bf4.a
            val layerModifier: Modifier = if (elevationPx > 0.0f) {
                wk9.w(companion, 0.0f, 0.0f, 0.0f, elevationPx, 0.0f, 0L, shape, 124895)
            } else {
                companion
            }
            // Order matters: the incoming modifier comes first, then the layer, then the
            // background and j59.o, which share one shape.
            val clippedModifier = j59.o(yf3.n(modifier.then(layerModifier).then(companion), backgroundColor, shape), shape)
            var semanticsBlock = composerImpl.O()
            val empty = w01.a
            if (semanticsBlock === empty) {
                semanticsBlock = SemanticsLambda(28)
                composerImpl.k0(semanticsBlock)
            }
            val semanticsModifier = f46.a(clippedModifier, false, semanticsBlock as (Any?) -> Unit)
            val pointerKey = Unit
            var pointerHandler = composerImpl.O()
            if (pointerHandler === empty) {
                pointerHandler = PointerInputHandlers.SURFACE
                composerImpl.k0(pointerHandler)
            }
            val pointerModifier = bq6.a(semanticsModifier, pointerKey, pointerHandler as PointerInputEventHandler)
            val measurePolicy = kf0.d(iy1.e, true)
            val compositeKeyHash = sa1.o(composerImpl)
            val localMap = composerImpl.l()
            val materializedModifier = ao2.A(composerImpl, pointerModifier)
            val nodeConstructor = p01.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor)
            } else {
                composerImpl.n0()
            }
            kya.P(composerImpl, measurePolicy, p01.f)
            kya.P(composerImpl, localMap, p01.e)
            val setCompositeKeyHash = p01.g
            if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                h91.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            kya.P(composerImpl, materializedModifier, p01.d)
            content.invoke(composerImpl, 0)
            composerImpl.p(true)
        } else {
            composerImpl.U()
        }
        return Unit
    }
}
