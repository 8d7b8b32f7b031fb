/*
 * Fetches and dismisses communication banners by id, sending both requests through one fully
 * authenticated API instance and wrapping each in the call helper inherited from ApiService.
 */
package api

import pt.bravitra.app.data.remote.endpoints.CommunicationBannerApi
import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType

class CommunicationBannerService(serviceCreator: ApiServiceFactory) : ApiService() {

    private val bannerApi = serviceCreator.createService(
        CommunicationBannerApi::class.java,
        AuthenticationType.FULL_AUTHENTICATION
    )

    suspend fun getBanners(bannerId: Int) = call { bannerApi.getBanners(bannerId) }

    // The call's result is not passed on to the caller.
    suspend fun dismissBanner(bannerId: Int) {
        call { bannerApi.dismiss(bannerId) }
    }

}
