/*
 * Property read without a receiver: through get(), as a Function0, or through its Getter0.
 */
package reflection

import kotlin.reflect.KProperty

interface Property0Accessor<out V : Any> : Accessor<V>, Function0<V> {

    val getter: Getter0<V>

    fun get(): V

    interface Getter0<out V : Any> : KProperty.Getter<V>, Function0<V>
}
