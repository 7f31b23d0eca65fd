/*
 * Joins the two-receiver accessor with Accessor and declares no members.
 */
package reflection

interface Property2<in D : Any, in E : Any, out V : Any>
    : Property2Accessor<D, E, V>, Accessor<V>
