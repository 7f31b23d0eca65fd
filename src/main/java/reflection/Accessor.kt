/*
 * Narrows KCallable to a non-null result type V for the property accessors below.
 */
package reflection

import kotlin.reflect.KCallable

interface Accessor<out V : Any> : KCallable<V>
