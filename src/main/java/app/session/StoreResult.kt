/*
 * Outcome of a store lookup: Success exposes the Store, and Failure keeps its exception private.
 */
package app.session

import pt.bravitra.app.data.remote.exceptions.base.BaseException
import pt.bravitra.app.data.remote.models.response.Store

sealed class StoreResult {
    class Success(val store: Store) : StoreResult()
    class Failure(private val exception: BaseException) : StoreResult()
}
