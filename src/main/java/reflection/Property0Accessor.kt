package reflection

import reflection.e_2

interface Property0Accessor<out V : Any> : Accessor<V>, r8.a_2<V> {

    val getter: Getter0<V>

    /**
     * Reads the value directly, with no receiver needed.
     */
    fun get(): V

    interface Getter0<out V : Any> : e_2, r8.a_2<V>
}
