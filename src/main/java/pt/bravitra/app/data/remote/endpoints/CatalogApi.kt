/*
 * Declares the catalogue calls that Retrofit turns into HTTP requests: one GET for the filter
 * criteria and five POSTs that each take a parameters object and answer with products, categories,
 * flyers or tags. Each call suspends and returns a Retrofit Response, so an HTTP error code
 * reaches the caller as an unsuccessful response rather than an exception, and the body may be
 * read only after checking success.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.local.models.products.Category
import pt.bravitra.app.data.remote.models.request.parameters.RecommendationsParameters
import pt.bravitra.app.data.remote.models.request.parameters.SearchCatalogParameters
import pt.bravitra.app.data.remote.models.request.parameters.SearchCategoriesParameters
import pt.bravitra.app.data.remote.models.request.parameters.SearchFlyersParameters
import pt.bravitra.app.data.remote.models.request.parameters.SearchTagsParameters
import pt.bravitra.app.data.remote.models.response.CatalogResponse
import pt.bravitra.app.data.remote.models.response.CriteriaResponse
import pt.bravitra.app.data.remote.models.response.Flyer
import pt.bravitra.app.data.remote.models.response.Tag
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Catalogue searches; the search parameters travel in the body. Paths are relative to the base URL.
 */
interface CatalogApi {
    /**
     * The only call here without a body; it answers with a list of criteria objects.
     */
    @GET("v2/user/catalog/criteria")
    suspend fun criteria(): Response<List<CriteriaResponse>>

    /**
     * Answers with the same CatalogResponse type as searchCatalog, though the parameters differ.
     */
    @POST("v2/user/catalog/recommendations")
    suspend fun recommendations(@Body parameters: RecommendationsParameters): Response<CatalogResponse>

    @POST("v2/user/catalog/search")
    suspend fun searchCatalog(@Body parameters: SearchCatalogParameters): Response<CatalogResponse>

    @POST("v2/user/catalog/categories")
    suspend fun searchCategories(@Body parameters: SearchCategoriesParameters): Response<List<Category>>

    @POST("v2/user/catalog/flyers")
    suspend fun searchFlyers(@Body parameters: SearchFlyersParameters): Response<List<Flyer>>

    @POST("v2/user/catalog/tags")
    suspend fun searchTags(@Body parameters: SearchTagsParameters): Response<List<Tag>>
}
