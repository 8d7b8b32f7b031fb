/*
 * Writes a LoginFlowData holding a consent to a Parcel and reads it back through its creator,
 * checking that the copy equals the original.
 */
package pt.bravitra.app.data.local.flows

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pt.bravitra.app.data.remote.models.response.Consent

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginFlowDataTest {
    @Test
    fun `the login flow keeps its accepted consent across screens`() {
        val data = LoginFlowData(
            phoneNumber = "912345678",
            consents = Consent("3", "TermsPrivacy", "https://p", "https://t", "Terms"),
            isNewUser = true,
        )
        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        // Writing leaves the position at the end; without this rewind, createFromParcel would read
        // past the written data.
        parcel.setDataPosition(0)

        assertEquals(data, LoginFlowData.createFromParcel(parcel))
        parcel.recycle()
    }
}
