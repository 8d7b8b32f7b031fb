/*
 * Sends this device's push token to the backend; success is read from the status code alone.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.remote.models.request.DeviceTokenRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceApi {
    @POST("v2/user/devices")
    suspend fun sendDeviceToken(@Body request: DeviceTokenRequest): Response<Unit>
}
