/*
 * Property read from one receiver of type T: through the get operator, as a Function1, or through
 * its Getter1.
 */
package reflection

import kotlin.reflect.KProperty

interface Property1Accessor<in T : Any, out V : Any> : Accessor<V>, Function1<T, V> {

    val getter: Getter1<T, V>

    operator fun get(receiver: T): V

    interface Getter1<in T : Any, out V : Any> : KProperty.Getter<V>, Function1<T, V>
}
