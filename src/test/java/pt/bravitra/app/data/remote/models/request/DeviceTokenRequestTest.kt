/*
 * Checks the JSON form of DeviceTokenRequest: the token is written under handle, and a missing
 * events list reads back as empty.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceTokenRequestTest {
    private val adapter = Moshi.Builder().build().adapter(DeviceTokenRequest::class.java)

    @Test
    fun `the push token is sent as the handle and no events default to none`() {
        val request = DeviceTokenRequest(platform = DeviceTokenRequest.PLATFORM, token = "fcm-1")

        assertEquals("""{"platform":"android","handle":"fcm-1","egoiEvents":[]}""", adapter.toJson(request))
        // The JSON has no events key, so equality relies on it defaulting to an empty list.
        assertEquals(request, adapter.fromJson("""{"platform":"android","handle":"fcm-1"}"""))
    }
}
