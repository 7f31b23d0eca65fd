/*
 * Joins the no-receiver accessor with Accessor and declares no members of its own.
 */
package reflection

interface Property0<out V : Any> : Property0Accessor<V>, Accessor<V>
