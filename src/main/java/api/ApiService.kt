package api

import app.error.ApiError
import app.log.Logger
import app.retrofit.errors.ApiResult
import app.retrofit.errors.ResponseErrorMessages
import app.session.TrackerDispatcher
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import errors.ErrorEvents
import pt.bravitra.app.data.remote.exceptions.InvalidGrantException
import pt.bravitra.app.data.remote.exceptions.VersionControlException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.exceptions.base.BaseException
import pt.bravitra.app.data.remote.exceptions.base.GenericApiException
import pt.bravitra.app.data.remote.exceptions.http.BadRequestException
import pt.bravitra.app.data.remote.exceptions.http.ForbiddenException
import pt.bravitra.app.data.remote.exceptions.http.NoConnectionException
import pt.bravitra.app.data.remote.exceptions.http.NotFoundException
import pt.bravitra.app.data.remote.exceptions.http.ServerException
import pt.bravitra.app.data.remote.exceptions.http.UnauthorizedException
import pt.bravitra.app.data.remote.models.response.ApiErrorResponse
import pt.bravitra.app.data.remote.models.response.IdentityErrorResponse
import retrofit2.Response
import java.io.IOException

/**
 * Base of the services over the Retrofit endpoints: runs a call, hands back its body, and turns a
 * failed call into the app's exceptions. The backend's error body carries a code that each service
 * maps through the error hooks below; the identity server answers in the OAuth style instead.
 */
abstract class ApiService {

    lateinit var trackerDispatcher: TrackerDispatcher

    /**
     * Runs the call and returns its body. An error body with a code goes through [mapError]; an
     * OAuth invalid_grant becomes [InvalidGrantException]; other failures follow the HTTP status.
     */
    protected suspend fun <T> execute(block: suspend () -> Response<T>): T {
        val response = try {
            block()
        } catch (e: IOException) {
            throw NoConnectionException(ApiError(e.message ?: ""), e)
        }
        if (response.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            return response.body() as T
        }
        throw toException(response)
    }

    protected suspend fun <T> executeCall(block: suspend () -> Response<T>): T = execute(block)

    protected suspend fun <T> executeDirect(block: suspend () -> Response<T>): T = execute(block)

    protected suspend fun <T> call(block: suspend () -> Response<T>): T = execute(block)

    protected suspend fun <T> callRaw(block: suspend () -> Response<T>): T = execute(block)

    protected suspend fun <T> callAuthorized(block: suspend () -> Response<T>): T = execute(block)

    /**
     * As execute, but a failed call is logged and gives null.
     */
    protected suspend fun <T> executeSafely(block: suspend () -> Response<T>): T? = try {
        execute(block)
    } catch (e: BaseException) {
        Logger.logWarningThrowable(e)
        null
    }

    /**
     * As execute, with the outcome wrapped instead of thrown.
     */
    protected suspend fun <T> safeApiCall(block: suspend () -> Response<T>): ApiResult<T> = try {
        ApiResult.ApiResultSuccess(execute(block))
    } catch (e: BaseException) {
        ApiResult.ApiResultError(e)
    }

    /**
     * The services name their error hook in four ways; each hands on to the next, and the last one
     * keeps the backend's message and code.
     */
    protected open fun mapError(message: String, code: Int): ApiBaseException = toApiException(message, code)

    protected open fun toApiException(message: String, code: Int): ApiBaseException =
        createApiException(message, code)

    protected open fun createApiException(message: String, code: Int): ApiBaseException =
        createException(message, code)

    protected open fun createException(message: String, code: Int): ApiBaseException =
        GenericApiException(ApiError(message, code))

    private fun toException(response: Response<*>): BaseException {
        val body = response.errorBody()?.string().orEmpty()
        val error = parse(body, ApiErrorResponse::class.java)?.errors?.firstOrNull()
        val code = error?.statusCode
        // A refused app version opens the forced update, wherever the call was made.
        if (response.code() == UPGRADE_REQUIRED) return VersionControlException(ApiError(error?.message.orEmpty())).also { ErrorEvents.report(it) }
        if (error != null && code != null) {
            return mapError(error.message ?: ResponseErrorMessages.getErrorMessage(response), code)
        }
        val identityError = parse(body, IdentityErrorResponse::class.java)
        if (identityError?.error == INVALID_GRANT) {
            return InvalidGrantException(ApiError(identityError.errorDescription ?: INVALID_GRANT))
        }
        return when (response.code()) {
            400 -> BadRequestException()
            401 -> UnauthorizedException()
            403 -> ForbiddenException()
            404 -> NotFoundException()
            in 500..599 -> ServerException()
            else -> GenericApiException(ApiError(ResponseErrorMessages.getErrorMessage(response), response.code()))
        }
    }

    private fun <E> parse(body: String, type: Class<E>): E? = try {
        moshi.adapter(type).fromJson(body)
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val INVALID_GRANT = "invalid_grant"
        private const val UPGRADE_REQUIRED = 426
        private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }
}
