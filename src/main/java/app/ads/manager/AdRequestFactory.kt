package app.ads.manager

import k.c.b.c.a.f_2

/**
 * Creates the default ad request.
 */
object AdRequestFactory : () -> f_2 {
    /**
     * This matches () -> f_2, so the object can serve as a lazy initializer.
     */
    override fun invoke(): f_2 {
        return f_2(f_2.a())
    }
}
