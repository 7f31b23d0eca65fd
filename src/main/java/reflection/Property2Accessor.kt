/*
 * Property read from two receivers D and E; invoke from Function2 is redeclared as an operator,
 * and Getter2 takes the same two receivers.
 */
package reflection

import kotlin.reflect.KProperty

interface Property2Accessor<in D : Any, in E : Any, out V : Any> : Accessor<V>, Function2<D, E, V> {

    val getter: Getter2<D, E, V>

    override operator fun invoke(receiver1: D, receiver2: E): V

    interface Getter2<in D : Any, in E : Any, out V : Any> : KProperty.Getter<V>, Function2<D, E, V>
}
