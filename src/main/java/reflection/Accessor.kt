package reflection

import reflection.a_2

/**
 * Covariant in V, so an accessor of a subtype serves as its supertype.
 */
interface Accessor<out V : Any> : a_2<V>
