/*
 * Models the outcome of a data load: either a list of Sections, or a Failure that keeps its
 * BaseException private.
 */
package app.session

import pt.bravitra.app.data.remote.exceptions.base.BaseException

sealed class DataResult {

    class Success(val data: List<Sections>) : DataResult()

    sealed class Failure(private val exception: BaseException) : DataResult() {

        class ExceptionFailure(exception: BaseException) : Failure(exception)
    }
}
