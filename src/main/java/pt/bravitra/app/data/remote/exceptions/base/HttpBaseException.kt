/*
 * Open BaseException subtype built through the no-argument constructor, so it takes no ApiError.
 */
package pt.bravitra.app.data.remote.exceptions.base

open class HttpBaseException : BaseException()
