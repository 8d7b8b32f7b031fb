/*
 * The outcome of an electronic-invoices call: a success with untyped data, or an error holding its
 * BaseException.
 */
package app.session

import pt.bravitra.app.data.remote.exceptions.base.BaseException

sealed class ElectronicInvoicesResult {
    class SuccessResult(val data: Any) : ElectronicInvoicesResult()

    sealed class ErrorResult(val exception: BaseException) : ElectronicInvoicesResult() {
        class FailureResult(exception: BaseException) : ErrorResult(exception)
    }
}
