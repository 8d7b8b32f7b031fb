/*
 * The outer interface declares no calls itself; each nested interface is a service of its own and
 * must be created separately.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.remote.models.request.CardOwnerRequest
import pt.bravitra.app.data.remote.models.request.OnboardingUserLoginRequest
import pt.bravitra.app.data.remote.models.request.RegisterRequest
import pt.bravitra.app.data.remote.models.response.AvailableMelneRiaCardListResponse
import pt.bravitra.app.data.remote.models.response.CardOwnerResponse
import pt.bravitra.app.data.remote.models.response.OnboardingUserLoginResponse
import pt.bravitra.app.data.remote.models.response.SupportedCountriesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Sign-in, sign-up and the loyalty cards found for a new user.
 */
interface OnboardingApi {

    /**
     * Reads the supported countries and signs in; login's answer type is the same one sign-up's
     * register returns.
     */
    interface LoginApi {
        @GET("v2/identity/onboarding/countries")
        suspend fun getSupportedCountries(): Response<SupportedCountriesResponse>

        @POST("v2/identity/onboarding/login")
        suspend fun login(@Body request: OnboardingUserLoginRequest): Response<OnboardingUserLoginResponse>
    }

    /**
     * Sign-up posts a RegisterRequest and answers with the same OnboardingUserLoginResponse as
     * login.
     */
    interface SignUpApi {
        @POST("v2/identity/onboarding/register")
        suspend fun register(@Body request: RegisterRequest): Response<OnboardingUserLoginResponse>
    }

    /**
     * Lists the cards found for a new user and posts a card owner check, which answers with a
     * CardOwnerResponse.
     */
    interface MelneRiaApi {
        @GET("v2/identity/onboarding/melneria/cards")
        suspend fun getMelneRiaCards(): Response<AvailableMelneRiaCardListResponse>

        @POST("v2/identity/onboarding/melneria/owner")
        suspend fun verifyCardOwner(@Body request: CardOwnerRequest): Response<CardOwnerResponse>
    }
}
