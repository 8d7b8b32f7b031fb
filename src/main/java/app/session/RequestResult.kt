/*
 * Request states: idle, loading, empty, or a failure carrying its BaseException.
 */
package app.session

import pt.bravitra.app.data.remote.exceptions.base.BaseException

sealed class RequestResult {
    object Idle : RequestResult()
    object Loading : RequestResult()
    object Empty : RequestResult()
    class Failure(val exception: BaseException) : RequestResult()
}
