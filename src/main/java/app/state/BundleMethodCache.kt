package app.state

import android.os.Bundle
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * Caches reflected methods by class so that reflection lookups
 * are not repeated.
 */
object BundleMethodCache {
    /**
     * Parameter types of the cached methods: a single [Bundle].
     */
    val bundleArgTypes = arrayOf(Bundle::class.java)
    /**
     * Cache that stores the reflected method by class.
     */
    val methodCache = androidx.collection.ArrayMap<KClass<out androidx.navigation.NavArgs>, Method>();
}
