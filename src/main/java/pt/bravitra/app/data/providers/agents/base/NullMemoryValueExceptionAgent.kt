/*
 * Error with a fixed message which, unlike the others, appends nothing from the base message.
 */
package pt.bravitra.app.data.providers.agents.base

import pt.bravitra.app.data.remote.exceptions.base.BaseException

class NullMemoryValueExceptionAgent : BaseException() {
	override val message: String
		get() = "No memory value exception"
}
