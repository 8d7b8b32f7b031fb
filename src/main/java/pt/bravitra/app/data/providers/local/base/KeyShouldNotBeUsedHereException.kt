/*
 * Bare Throwable subtype, so handlers catching Exception never catch it.
 */
package pt.bravitra.app.data.providers.local.base

class KeyShouldNotBeUsedHereException : Throwable()
