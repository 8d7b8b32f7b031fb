/*
 * Three UI outcomes a screen can receive: a text message, an order's data, or an exception.
 */
package app.session

import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder
import pt.bravitra.app.data.remote.exceptions.base.BaseException

sealed class UiState {
    class MessageState(val message: String) : UiState()
    class DataState(val data: TakeAwayOrder) : UiState()
    class ErrorState(val exception: BaseException) : UiState()
}
