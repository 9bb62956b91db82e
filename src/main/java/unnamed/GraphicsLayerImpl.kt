/*
 * Stores the mutable properties of a layer and records each change as a bit in changedFlags. Most
 * setters ignore a write of an equal value; otherwise they OR in their own bit before storing. For
 * example, setting scaleX to 2f and then alpha to 0.5f leaves 0x5. rotationX, cameraDistance and
 * compositingStrategy have no such setter and are flagged only inside reset. The unit conversions
 * go through density or tf1.
 */
package unnamed

class GraphicsLayerImpl : mq2 {

    /**
     * Bit owners: 0x1 scaleX, 0x2 scaleY, 0x4 alpha, 0x10 translationX, 0x20 rotationZ, 0x40 and
     * 0x80 the shadow colors, 0x400 rotationX, 0x800 cameraDistance, 0x1000 transformOrigin,
     * 0x2000 shape, 0x4000 clip, 0x20000 renderEffect, 0x80000 compositingStrategy.
     */
    var changedFlags = 0

    var scaleX = 1f
        set(value) {
            if (field == value) return
            changedFlags = changedFlags or 0x1
            field = value
        }

    var scaleY = 1f
        set(value) {
            if (field == value) return
            changedFlags = changedFlags or 0x2
            field = value
        }

    var alpha = 1f
        set(value) {
            if (field == value) return
            changedFlags = changedFlags or 0x4
            field = value
        }

    var translationX = 0f
        set(value) {
            if (field == value) return
            changedFlags = changedFlags or 0x10
            field = value
        }

    var rotationZ = 0f
        set(value) {
            if (field == value) return
            changedFlags = changedFlags or 0x20
            field = value
        }
    var ambientShadowColor = nq2.a
        set(value) {
            if (!pu0.c(field, value)) {
                changedFlags = changedFlags or 0x40
                field = value
            }
        }
    var spotShadowColor = nq2.a
        set(value) {
            if (!pu0.c(field, value)) {
                changedFlags = changedFlags or 0x80
                field = value
            }
        }

    /**
     * These are plain fields, so a direct write here changes no bit.
     */
    var rotationX: Float = 0.0f
    var cameraDistance: Float = 8.0f
    var transformOrigin: Long = i37.b
        set(value) {
            if (!i37.a(field, value)) {
                changedFlags = changedFlags or 0x1000
                field = value
            }
        }
    var shape: y86 = n9b.d
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x2000
                field = value
            }
        }

    var clip = false
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x4000
                field = value
            }
        }

    var renderEffect: gd0? = null
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x20000
                field = value
            }
        }
    var size = 9205357640488583168L

    var outline: sz4? = null

    var density: qo1 = ao2.a()

    var compositingStrategy: Int = 3

    override fun b0(l: Long): Int {
        throw NullPointerException()
    }

    override fun g0(f: Float): Int {
        return tf1.i(this, f)
    }

    override fun K(f: Float): Long {
        return tf1.n(this, Q(f))
    }

    /**
     * Q and O divide by density.b() while X multiplies by it, so X(Q(f)) returns f apart from
     * float rounding.
     */
    override fun Q(f: Float): Float {
        return f / density.b()
    }

    override fun l0(l: Long): Long {
        return tf1.m(l, this)
    }

    override fun O(i: Int): Float {
        return i / density.b()
    }

    override fun U(): Float {
        return density.U()
    }

    override fun n0(l: Long): Float {
        return tf1.l(l, this)
    }

    override fun w(l: Long): Float {
        return tf1.j(l, this)
    }

    override fun b(): Float {
        return density.b()
    }

    override fun q(l: Long): Long {
        return tf1.k(l, this)
    }

    override fun X(f: Float): Float {
        return density.b() * f
    }

    var layoutDirection = xh3.Ltr

    /**
     * Restores the defaults through the setters, which may OR in bits, then clears changedFlags
     * last, so a reset layer reports zero changes.
     */
    fun reset() {
        scaleX = 1f
        scaleY = 1f
        alpha = 1f
        translationX = 0f
        rotationZ = 0f
        ambientShadowColor = nq2.a
        spotShadowColor = nq2.a
        if (rotationX != 0f) {
            changedFlags = changedFlags or 0x400
            rotationX = 0f
        }
        if (cameraDistance != 8.0f) {
            changedFlags = changedFlags or 0x800
            cameraDistance = 8.0f
        }
        transformOrigin = i37.b
        shape = n9b.d
        clip = false
        renderEffect = null
        if (compositingStrategy != 3) {
            changedFlags = changedFlags or 0x80000
            compositingStrategy = 3
        }
        size = 9205357640488583168L
        outline = null
        changedFlags = 0
    }
}
