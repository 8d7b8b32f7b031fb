/*
 * Outcome of a list load: Success carries the data, Failure the exception.
 */
package app.session

import pt.bravitra.app.data.remote.exceptions.base.BaseException

sealed class ListResult {
    class Success(val data: List<Any>) : ListResult()
    class Failure(val exception: BaseException) : ListResult()
}
