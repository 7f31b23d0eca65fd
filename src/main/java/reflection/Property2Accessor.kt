package reflection

import r8.p_2
import reflection.e_2

interface Property2Accessor<in D : Any, in E : Any, out V : Any> : Accessor<V>, p_2<D, E, V> {

    val getter: Getter2<D, E, V>

    /**
     * The operator form allows accessor(d, e), with both receivers in that order.
     */
    operator fun invoke(receiver1: D, receiver2: E): V

    interface Getter2<in D : Any, in E : Any, out V : Any> : e_2, p_2<D, E, V>
}
