/*
 * Same shape as ListOutcome: SuccessResult holds an untyped list, and FailureResult holds a
 * BaseException that ErrorResult keeps private.
 */
package app.session

import pt.bravitra.app.data.remote.exceptions.base.BaseException

sealed class ListResult2 {
    class SuccessResult(val data: List<*>) : ListResult2()
    sealed class ErrorResult(private val exception: BaseException) : ListResult2() {
        class FailureResult(exception: BaseException) : ErrorResult(exception)
    }
}
