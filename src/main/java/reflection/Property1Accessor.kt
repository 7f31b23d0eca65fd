package reflection

import reflection.e_2

interface Property1Accessor<in T : Any, out V : Any> : Accessor<V>, r8.l_2<T, V> {

    val getter: Getter1<T, V>

    /**
     * The operator form allows accessor[receiver] to read the value for that receiver.
     */
    operator fun get(receiver: T): V

    interface Getter1<in T : Any, out V : Any> : e_2, r8.l_2<T, V>
}
