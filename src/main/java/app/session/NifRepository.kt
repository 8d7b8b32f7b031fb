/*
 * Validates a NIF through the service, returning success or throwing the service's error.
 */
package app.session

import api.NifService
import app.retrofit.errors.ApiResult
import pt.bravitra.app.data.remote.models.request.NifRequest

class NifRepository(private val service: NifService) {
    suspend fun submitNif(nif: String?): NifResult {
        // A null nif is sent as an empty string, and errors are thrown rather than returned.
        return when (val response = service.validateNif(NifRequest(nif.orEmpty()))) {
            is ApiResult.ApiResultSuccess -> NifResult.Success
            is ApiResult.ApiResultError -> throw response.exception
        }
    }
}
