/*
 * Outcome of an invoice load: SuccessResult carries a MelmeVik, and FailureResult carries a
 * BaseException that callers can read from ErrorResult.
 */
package app.session

import pt.bravitra.app.data.remote.exceptions.base.BaseException
import pt.bravitra.app.data.remote.models.response.MelmeVik

sealed class InvoiceResult {
		class SuccessResult(val invoice: MelmeVik) : InvoiceResult()
		sealed class ErrorResult(val exception: BaseException): InvoiceResult(){
				class FailureResult(exception: BaseException) : ErrorResult(exception)
		}
}
