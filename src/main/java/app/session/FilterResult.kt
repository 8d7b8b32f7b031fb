/*
 * Outcome of a filter load: SuccessResult carries FilterData, and FailureResult wraps a
 * BaseException that ErrorResult keeps private.
 */
package app.session

import pt.bravitra.app.data.remote.exceptions.base.BaseException
import pt.bravitra.app.presentation.common.search.models.FilterData

sealed class FilterResult {
		class SuccessResult(val data: FilterData) : FilterResult()
		sealed class ErrorResult(private val exception: BaseException) : FilterResult() {
				class FailureResult(exception: BaseException) : ErrorResult(exception)
		}
}
