/*
 * Joins the one-receiver accessor with Accessor and adds no members.
 */
package reflection

interface Property1<in T : Any, out V : Any> : Property1Accessor<T, V>, Accessor<V>
