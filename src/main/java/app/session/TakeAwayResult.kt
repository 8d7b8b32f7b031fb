/*
 * Outcome of a take-away status request: Success carries the TakeAwayStatus, and Failure carries a
 * BaseException.
 */
package app.session

import pt.bravitra.app.data.local.models.takeaway.TakeAwayStatus
import pt.bravitra.app.data.remote.exceptions.base.BaseException

sealed class TakeAwayResult {
    class Success(val data: TakeAwayStatus) : TakeAwayResult()
    class Failure(val exception: BaseException) : TakeAwayResult()
}
