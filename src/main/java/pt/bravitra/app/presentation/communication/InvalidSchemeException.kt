/*
 * Singleton exception with no message or cause, used for an invalid scheme.
 */
package pt.bravitra.app.presentation.communication

internal object InvalidSchemeException: Exception()
