/*
 * Result of a NIF submission, where Success is the only case.
 */
package app.session

sealed class NifResult {
    object Success : NifResult()
}
