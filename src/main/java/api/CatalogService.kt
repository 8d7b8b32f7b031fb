/*
 * Wraps the catalog endpoints of CatalogApi in suspend functions, each sending one call through
 * the execute or executeCall helper inherited from ApiService. The fully authenticated api proxy
 * is built once at construction and shared by every method, and createException adds one
 * catalog-specific error code before deferring to the base class.
 */
package api

import app.error.ApiError
import app.network2.ApiServiceFactory
import pt.bravitra.app.data.remote.endpoints.CatalogApi
import pt.bravitra.app.data.remote.exceptions.PolicyNotFoundException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.models.request.parameters.RecommendationsParameters
import pt.bravitra.app.data.remote.models.request.parameters.SearchCatalogParameters
import pt.bravitra.app.data.remote.models.request.parameters.SearchCategoriesParameters
import pt.bravitra.app.data.remote.models.request.parameters.SearchFlyersParameters
import pt.bravitra.app.data.remote.models.request.parameters.SearchTagsParameters

class CatalogService(serviceCreator: ApiServiceFactory) : ApiService() {

    /**
     * Created once per service instance, so the authentication type chosen here applies to all
     * catalog calls below.
     */
    private val api: CatalogApi = serviceCreator.createService(
        CatalogApi::class.java,
        ApiServiceFactory.AuthenticationType.FULL_AUTHENTICATION
    )

    // Maps catalog-specific error codes to typed exceptions
    override fun createException(message: String, code: Int): ApiBaseException =
        when (code) {
            // For example, code 5002 with message m yields PolicyNotFoundException(ApiError(m)),
            // while any other code, such as 5003, goes to the base mapping.
            5002 -> PolicyNotFoundException(
                ApiError(
                    message
                )
            )
            else -> super.createException(message, code)
        }

    suspend fun getCriteria() = executeCall { api.criteria() }


    suspend fun getRecommendations(parameters: RecommendationsParameters) =
        execute { api.recommendations(parameters) }

    suspend fun searchCatalog(parameters: SearchCatalogParameters) = execute { api.searchCatalog(parameters) }

    suspend fun searchCategories(parameters: SearchCategoriesParameters) = execute { api.searchCategories(parameters) }

    suspend fun searchFlyers(parameters: SearchFlyersParameters) = execute { api.searchFlyers(parameters) }

    /**
     * Wraps the raw text in SearchTagsParameters, so callers pass only the string.
     */
    suspend fun searchTags(text: String) = executeCall { api.searchTags(SearchTagsParameters(text)) }
}
