/*
 * Pairs an item's old and new values as a change payload.
 */
package adapters

data class Change(val oldData: Any?, val newData: Any?)
