/*
 * Singleton runtime exception signalling that expected flow data is absent.
 */
package pt.bravitra.app.presentation.base.flow

object NoFlowDataException : RuntimeException("No flow data exception")
