/*
 * Casts a value to this KClass when isInstance accepts it; otherwise, including for null, throws
 * ClassCastException.
 */
package reflection

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public fun <T : Any> KClass<T>.cast(value: Any?): T {
    return if (isInstance(value)) {
        value as T
    }
    else {
        throw ClassCastException("Value cannot be cast to $qualifiedName")
    }
}
