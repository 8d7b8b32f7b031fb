/*
 * A single shared BaseException instance, carrying no data or message.
 */
package pt.bravitra.app.data.managers

import pt.bravitra.app.data.remote.exceptions.base.BaseException

object NullStoreSetException : BaseException()
