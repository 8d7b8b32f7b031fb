/*
 * Throwable that always carries an ApiError, optionally wraps a cause, and reports the ApiError's
 * message as its own message instead of Throwable's.
 */
package pt.bravitra.app.data.remote.exceptions.base

import app.error.ApiError

open class BaseException : Throwable {
    val error: ApiError

    constructor() : super() {
        error = ApiError("")
    }

    constructor(error: ApiError) : super() {
        this.error = error
    }

    constructor(
        error: ApiError,
        throwable: Throwable,
    ) : super(throwable) {
        this.error = error
    }

    /**
     * Overridden so callers reading message get the wrapped error's text.
     */
    override val message: String
        get() = error.message
}
