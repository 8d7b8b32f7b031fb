/*
 * Outcome of a list load: SuccessOutcome holds an untyped list, and FailureOutcome holds a
 * BaseException that ErrorOutcome keeps private.
 */
package app.session

import pt.bravitra.app.data.remote.exceptions.base.BaseException

sealed class ListOutcome {
		
		class SuccessOutcome(val data: List<*>) : ListOutcome()
		
		sealed class ErrorOutcome(private val exception: BaseException) : ListOutcome() {
				class FailureOutcome(exception: BaseException) : ErrorOutcome(exception)
		}
}
