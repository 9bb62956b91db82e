/*
 * Runs a fling for a tracker and reports a float result. The settle step chooses one of two
 * strategies by comparing the distance that the velocity alone reaches with the requested value.
 * Equality compares spec and velocityDecay by value but compares scopeProvider by identity.
 */
package unnamed

import kotlin.math.abs

class FlingAnimator(@JvmField val scopeProvider: CoroutineContextProvider,@JvmField val velocityDecay: ConfigHolder2,@JvmField val spec: ti6): cb2 {
     override fun equals(other: Any?): Boolean {
        if(other is FlingAnimator) {
            return if(other.spec==spec && other.velocityDecay==velocityDecay) {
                other.scopeProvider===scopeProvider
            } else{
                false
            }
        } else{
            return false
        }

    }

     override fun hashCode(): Int=(((spec.hashCode()*31)+velocityDecay.hashCode())*31)+scopeProvider.hashCode()

    override suspend fun o16.a(velocity: Float): Float = animateAndGetValue(this, velocity, mo2.M)

    suspend fun animateAndGetValue(w: WidgetTracker,value: Float,m: (Float)->Unit): Float
    {
        val i = animateWithCallback(w=w,value = value, callback = m)
        // Returns 0 when the result's a field is zero; otherwise it returns the float from b.b().
        return if((i.a as Number).toFloat()!=0F)(i.b.b() as Number).toFloat() else 0F
    }
    suspend fun animateWithCallback(w: WidgetTracker,value: Float,callback: (Float)->Unit): tm
    {
        val managedAsync = jd7.Z(of.e, kj1(this, value, callback, w, null)) as tm
        // The callback receives 0F after the async call returns and before its result is handed
        // back.
        callback(0F)
        return managedAsync
    }
    companion object {
        @JvmStatic
        suspend fun settleWithSpring(tf: FlingAnimator,w: WidgetTracker,value: Float,velocity: Float,callback: qf6): Any? {
            // A zero value or a zero velocity returns straight away without building either
            // strategy.
            if (abs(value) == 0F || abs(velocity) == 0F) return ResultUtils.a(value, velocity, 28)
            val decay=tf.velocityDecay

            val approachDistance = (l79(decay.a).p(an(0F), an(velocity)) as an).a
            // With value 100 and an approach distance of 150, tl7 is picked; with value 200 and
            // the same distance, LocationMapper is picked.
            return ((if (abs(approachDistance) >= abs(value)) {
                tl7(decay)
            } else {
                LocationMapper(26, tf.spec)
            }).d(w, value, velocity, callback) as tm).b

        }}}
