/*
 * Singleton thrown when a deep link yields no matched destinations.
 */
package pt.bravitra.app.presentation.base.navigations

object EmptyPathFoundException : Exception()
